/*
 * Shows the user's three verification statuses and starts each verification: phone, practice
 * certificate and medical licence. onResume asks the server for the status list, and onReqResponse
 * matches each returned entry by its type string to one status view, keeping its comment text in a
 * field and its key in SharedPreferencesMgr. A tap on a verify button reloads the profile from
 * shared preferences and checks the required fields. It then either shows a prompt from
 * createDialog, sends the phone request or opens UploadPhotoActivity, and it always requeries the
 * statuses afterwards. A tap on a status view copies that entry's stored comment into the
 * description view.
 */
package com.telrodor.app.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.api.android.GBApp.R;
import com.telrodor.activity.BaseActivity;
import com.telrodor.activity.Registration_updateActivity;
import com.telrodor.common.DeviceInfo;
import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.common.SoapRes;
import com.telrodor.common.Util;
import com.telrodor.data.GetUserLicensePhonePaser;
import com.telrodor.data.GetUserLicenseValidationsPaser;
import com.telrodor.data.entity.LoginEntity;
import com.telrodor.data.entity.UserLicenseValidationsEntity;
import com.telrodor.net.BaseResponseHandler;

import java.util.List;
import java.util.Properties;

public class Validation extends BaseActivity implements View.OnClickListener {
	/**
	 * The same handler instance is passed to both sendRequest calls in this class.
	 */
	BaseResponseHandler baseHandler = new BaseResponseHandler(Validation.this,
			true);
	/**
	 * Rebuilt by loadData on every verify tap, so profile edits made in the update screen are seen
	 * on the next tap.
	 */
	private LoginEntity rData;

	private Button phoneBt, certificateBt, medicalLicenceBt,
			check_certificate_statu;
	private TextView check_phone_statu, check_licence_statu, description;
	/**
	 * Checked only once, in init; later requests do not consult it.
	 */
	private boolean isNetWork;

	/**
	 * Compared with the stored per-document flags in onClick; it is the same literal that
	 * onReqResponse treats as the valid state.
	 */
	private String valid = "Valid";
	/**
	 * Filled from the validation comments of the last status response; while unset, tapping a
	 * status view shows the generic rule text instead.
	 */
	private String qualificationDescribe, practiceDescribe, phoneDescribe;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.registration_validation);

		init();
	}

	/**
	 * context is assigned first because createDialog and the intents use it, and findview must run
	 * before any response handler touches the status views.
	 */
	private void init() {
		context = this;
		findview();
		loadData();
		isNetWork = new DeviceInfo(context).isNetWorkEnable();
		// The offline dialog's confirm button retries getValidation, and its cancel button closes
		// the screen.
		if (!isNetWork) {
			createDialog("getNetWork", "").show();
		}

	}
	/**
	 * Sends only the user name. It is called from onResume, after every verify tap and from the
	 * offline dialog's retry, so the status views are refreshed each time.
	 */
	public void getValidation() {
		Properties propertyInfo = new Properties();
		propertyInfo.put("userId", SharedPreferencesMgr.getUserName());
		sendRequest(SoapRes.URLValidation, 709, propertyInfo, baseHandler);
	}
	/**
	 * Only some of these fields are checked in onClick: nickname, region, city, hospital, both
	 * departments and, for the phone only, the extension.
	 */
	private void loadData() {
		rData = new LoginEntity();
		rData.setRegisteredName(SharedPreferencesMgr.getUserName()); // 用户名
		rData.setNickName(SharedPreferencesMgr.getGBName()); // 昵称
		rData.setEmail(SharedPreferencesMgr.getEmail()); // 邮箱
		rData.setContactNumber(SharedPreferencesMgr.getContactNb()); // 联系电话
		rData.setLicenseNumber(SharedPreferencesMgr.getLicenseNumber()); // 执业证编号
		rData.setHospitalRegion(SharedPreferencesMgr.getRegion()); // 地区
		rData.setHospitalCity(SharedPreferencesMgr.getCity()); // 城市
		rData.setHospitalName(SharedPreferencesMgr.getHospitalName()); // 医院名称
		rData.setBigDepartments(SharedPreferencesMgr.getBigDepartments()); // 大科室(主要科室)
		rData.setDepartment(SharedPreferencesMgr.getDept()); // 科室
		rData.setJob(SharedPreferencesMgr.getJob()); // 职位
		rData.setExtension(SharedPreferencesMgr.getExtension());
		rData.setProfessional_title(SharedPreferencesMgr.getProfile());
		rData.setInviteCode(SharedPreferencesMgr.getInviteCode());
	}

	/**
	 * The three action buttons and the three status views all route taps to onClick; the
	 * description view has no listener.
	 */
	private void findview() {
		phoneBt = (Button) findViewById(R.id.phoneBt);
		phoneBt.setOnClickListener(this);
		certificateBt = (Button) findViewById(R.id.certificateBt);
		certificateBt.setOnClickListener(this);
		medicalLicenceBt = (Button) findViewById(R.id.medical_licenceBt);
		medicalLicenceBt.setOnClickListener(this);
		check_phone_statu = (TextView) findViewById(R.id.check_phone_statu);
		check_phone_statu.setOnClickListener(this);
		check_certificate_statu = (Button) findViewById(R.id.check_certificate_statu);
		check_certificate_statu.setOnClickListener(this);
		check_licence_statu = (TextView) findViewById(R.id.check_licence_statu);
		check_licence_statu.setOnClickListener(this);
		description = (TextView) findViewById(R.id.statu_description);

	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.phoneBt:// 验证手机号
			loadData();
			// An already valid phone only gets a prompt; no request is sent.
			if (valid.equals(SharedPreferencesMgr.getCheckedPhone())) {
				createDialog("haveCheckedPhone", "").show();
			} else if (TextUtils.isEmpty(rData.getNickName())
					|| TextUtils.isEmpty(rData.getHospitalRegion())
					|| TextUtils.isEmpty(rData.getHospitalCity())
					|| TextUtils.isEmpty(rData.getHospitalName())
					|| TextUtils.isEmpty(rData.getBigDepartments())
					|| TextUtils.isEmpty(rData.getDepartment())
					|| TextUtils.isEmpty(rData.getExtension())) {
				// Reached when any of the seven required fields is empty; TextUtils.isEmpty treats
				// null and "" alike.
				createDialog("uncompletCheckedPhone", "").show();
			} else {
				Properties propertyInfo = new Properties();
				// Fallback for when no key has been saved; a saved key comes from the
				// DoctorServeHospital entry of an earlier status response.
				String key = "00000000-0000-0000-0000-000000000000";
				if (!TextUtils.isEmpty(SharedPreferencesMgr
						.getCheckedPhoneKey())) {
					key = SharedPreferencesMgr.getCheckedPhoneKey();
				}
				propertyInfo.put("userId", SharedPreferencesMgr.getUserName());
				propertyInfo.put("key", key);
				// Only userId and key carry data; every other field of this request is sent as an
				// empty string.
				propertyInfo.put("hospitalId", "");
				propertyInfo.put("hospitalName", "");
				propertyInfo.put("geographyTierKey", "");
				propertyInfo.put("departmentKey", "");
				propertyInfo.put("officeTel", "");
				propertyInfo.put("technicalTitle", "");
				propertyInfo.put("operatorIdentity", "");
				sendRequest(SoapRes.URLValidation, 708, propertyInfo,
						Validation.this.baseHandler);
				// The status view switches to checking before any reply arrives; the next status
				// response overwrites it.
				check_phone_statu.setText(R.string.checking);
				check_phone_statu.setBackgroundResource(R.drawable.validation_1);
			}
			// Runs for every outcome of this branch, including the two dialog branches, so the
			// status views are always refreshed.
			getValidation();
			break;
		case R.id.check_phone_statu: // 手机验证状态
			// With no comment from the server yet, the generic rule text is shown instead.
			if(!Util.isEmpty(phoneDescribe)){
				description.setText(phoneDescribe);
			}else{
				description.setText(R.string.validation_rule);
			}
			break;
		// Same checks as the phone branch except the extension; a full profile goes straight to
		// the photo upload screen.
		case R.id.certificateBt: // 执业证验证
			loadData();
			if (valid.equals(SharedPreferencesMgr.getCheckedCertificate())) {
				createDialog("checkedCertificate", "certificate").show();
			} else if (TextUtils.isEmpty(rData.getNickName())
					|| TextUtils.isEmpty(rData.getHospitalRegion())
					|| TextUtils.isEmpty(rData.getHospitalCity())
					|| TextUtils.isEmpty(rData.getHospitalName())
					|| TextUtils.isEmpty(rData.getBigDepartments())
					|| TextUtils.isEmpty(rData.getDepartment())) {
				createDialog("unCertificate", "certificate").show();// 提示补充信息
			} else {
				toPhotoPage("certificate");
			}
			// toPhotoPage has already called finish(), but the status query is still sent.
			getValidation();
			break;
		case R.id.check_certificate_statu:// 执业证验证状态
			if(!Util.isEmpty(practiceDescribe)){
				description.setText(practiceDescribe);
			}else{
				description.setText(R.string.validation_rule);
			}
			break;
		// Mirrors the certificate branch with type "licence"; its status view is the one fed by
		// DoctorQualificationLicense entries.
		case R.id.medical_licenceBt:// 医疗证验证
			loadData();
			if (valid.equals(SharedPreferencesMgr.getCheckedLicence())) {
				createDialog("checkedCertificate", "licence").show();
			} else if (TextUtils.isEmpty(rData.getNickName())
					|| TextUtils.isEmpty(rData.getHospitalRegion())
					|| TextUtils.isEmpty(rData.getHospitalCity())
					|| TextUtils.isEmpty(rData.getHospitalName())
					|| TextUtils.isEmpty(rData.getBigDepartments())
					|| TextUtils.isEmpty(rData.getDepartment())) {
				createDialog("unCertificate", "licence").show();// 提示补充信息
			} else {
				toPhotoPage("licence");
			}
			getValidation();
			break;
		case R.id.check_licence_statu:// 医疗证验证状态
			if(!Util.isEmpty(qualificationDescribe)){
				description.setText(qualificationDescribe);
			}else{
				description.setText(R.string.validation_rule);
			}		
			break;
		}

	}

	/**
	 * Passes the document kind to the upload screen in the intent's type field and closes this
	 * screen.
	 */
	public void toPhotoPage(String type) {
		Intent it = new Intent(context, UploadPhotoActivity.class);
		if (type == "certificate") {
			it.setType("certificate");
		} else if (type == "licence") {
			it.setType("licence");
		}
		startActivity(it);
		finish();
	}

	/**
	 * Flattens the profile into request properties; sign is always empty and the file data comes
	 * from the two fields below.
	 */
	private Properties dataToProperties(LoginEntity data) {
		Properties info = new Properties();
		info.put("gbUserName", data.getRegisteredName());
		info.put("UserName", data.getNickName());
		info.put("Email", data.getEmail());
		info.put("ContactNumber", data.getContactNumber());
		info.put("LicenseNumber", data.getLicenseNumber());
		info.put("HospitalName", data.getHospitalName());
		info.put("HospitalRegion", data.getHospitalRegion());
		info.put("HospitalCity", data.getHospitalCity());
		info.put("bigDepartments", data.getBigDepartments());
		info.put("Department", data.getDepartment());
		info.put("job", data.getJob());
		info.put("professional_title", data.getProfessional_title());
		info.put("inviteCode", data.getInviteCode());
		// Properties is a Hashtable, so each put and setProperty here throws on a null value.
		info.setProperty("sign", "");
		info.setProperty("fileBase64", fileBase64);
		info.setProperty("contentType", contentType);
		return info;
	}

	private String qualificationState;// 医疗资格证
	private String practiceState;// 执业证
	private String phoneState;// 执业手机号状态

	private String fileBase64;// 照片base64

	private String contentType;

	{
		// The instance initializer runs before the constructor body, so the three states start as
		// "" rather than null.
		qualificationState = "";
		practiceState = "";
		phoneState = "";
	}

	/**
	 * Dispatches by the parser class of the reply: the status list updates the views, and a phone
	 * reply confirms the submission.
	 */
	@Override
	public void onReqResponse(Object o, int methodId) {
		// A null response object is treated as a network failure and offers the retry dialog.
		if (null != o) {
			if (o instanceof GetUserLicenseValidationsPaser) {
				GetUserLicenseValidationsPaser codePaser = (GetUserLicenseValidationsPaser) o;
				String rescode = codePaser.getRescode();

				// Only a "200" rescode is processed; any other code leaves every view unchanged.
				if ("200".equals(rescode)) {
					List<UserLicenseValidationsEntity> list = codePaser
							.getCoauthorList();
					// Entries of any other type are ignored. If two entries share a type, the
					// later one overwrites the earlier one's state, comment and key.
					for (UserLicenseValidationsEntity userLicenseValidationsEntity : list) {
						if ("DoctorQualificationLicense"
								.equals(userLicenseValidationsEntity
										.getValiType())) {// 医疗资格证
							// The state picks the text and background: for example "Valid" gives
							// check_ok with validation_2, and an unknown or null state falls to
							// unchecked with validation.
							qualificationState = userLicenseValidationsEntity
									.getValidatedState();
							SharedPreferencesMgr
									.setCheckedLicenceKey(userLicenseValidationsEntity
											.getValiKey());
							qualificationDescribe = userLicenseValidationsEntity.getValidationComments();
							if ("Validating".equals(qualificationState)) {
								check_licence_statu
										.setText(R.string.checking);
								check_licence_statu
										.setBackgroundResource(R.drawable.validation_1);
							} else if ("Valid".equals(qualificationState)) {
								check_licence_statu
										.setText(R.string.check_ok);
								check_licence_statu
										.setBackgroundResource(R.drawable.validation_2);
							} else if ("Invalid".equals(qualificationState)) {
								check_licence_statu
										.setText(R.string.check_false);
								check_licence_statu
										.setBackgroundResource(R.drawable.validation_3);
							} else {
								check_licence_statu
										.setText(R.string.unchecked);
								check_licence_statu
										.setBackgroundResource(R.drawable.validation);
							}
						} else if ("DoctorPracticeLicenses"
								.equals(userLicenseValidationsEntity
										.getValiType())) {// 执业证
							// Practice licence entries drive check_certificate_statu and save
							// their key as the certificate key.
							practiceState = userLicenseValidationsEntity
									.getValidatedState();
							SharedPreferencesMgr
									.setCheckedCertificateKey(userLicenseValidationsEntity
											.getValiKey());
							practiceDescribe = userLicenseValidationsEntity.getValidationComments();
							if ("Validating".equals(practiceState)) {
								check_certificate_statu
										.setText(R.string.checking);
								check_certificate_statu
										.setBackgroundResource(R.drawable.validation_1);
							} else if ("Valid".equals(practiceState)) {
								check_certificate_statu
										.setText(R.string.check_ok);
								check_certificate_statu
										.setBackgroundResource(R.drawable.validation_2);
							} else if ("Invalid".equals(practiceState)) {
								check_certificate_statu
										.setText(R.string.check_false);
								check_certificate_statu
										.setBackgroundResource(R.drawable.validation_3);
							} else {
								check_certificate_statu
										.setText(R.string.unchecked);
								check_certificate_statu
										.setBackgroundResource(R.drawable.validation);
							}
						} else if ("DoctorServeHospital"
								.equals(userLicenseValidationsEntity
										.getValiType())) {
							// Hospital service entries drive the phone status view.
							phoneState = userLicenseValidationsEntity
									.getValidatedState();
							phoneDescribe = userLicenseValidationsEntity.getValidationComments();
							// 保存验证手机的key
							SharedPreferencesMgr
									.setCheckedPhoneKey(userLicenseValidationsEntity
											.getValiKey());
							// Same four-way state mapping as the other two document types.
							if ("Validating".equals(phoneState)) {
								check_phone_statu.setText(R.string.checking);
								check_phone_statu
										.setBackgroundResource(R.drawable.validation_1);
							} else if ("Valid".equals(phoneState)) {
								check_phone_statu.setText(R.string.check_ok);
								check_phone_statu
										.setBackgroundResource(R.drawable.validation_2);
							} else if ("Invalid".equals(phoneState)) {
								check_phone_statu.setText(R.string.check_false);
								check_phone_statu
										.setBackgroundResource(R.drawable.validation_3);
							} else {
								check_phone_statu.setText(R.string.unchecked);
								check_phone_statu
										.setBackgroundResource(R.drawable.validation);
							}
						}
					}
				}
			} else if (o instanceof GetUserLicensePhonePaser) {
				// Reply to the phone submission; on "200" it shows the waiting-for-review prompt,
				// otherwise nothing.
				GetUserLicensePhonePaser codePaser = (GetUserLicensePhonePaser) o;
				String rescode = codePaser.getRescode();
				if ("200".equals(rescode)) {
					createDialog("postCheckedCertificate", "").show();
				}
			}
		} else {
			createDialog("getNetWork", "").show();
		}
	}

	/**
	 * Builds a prompt from a message tag and a document type. A tag not handled by a branch that
	 * creates the dialog reaches the final else, which adds a "later" button. For example,
	 * "haveCheckedPhone" sets its message and modify button, misses every later test and ends in
	 * that fallback, so its dialog has two buttons.
	 */
	protected Dialog createDialog(String msg, final String type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		AlertDialog alertDialog = null;
		builder.setTitle(R.string.generalprompt);
		builder.setIcon(R.drawable.icon);
		// Not followed by create(); the dialog is built by the fallback branch further down.
		if (msg.equals("haveCheckedPhone")) {
			builder.setMessage(R.string.checkedphone);
			builder.setPositiveButton(R.string.gotomodify,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent it = new Intent(context,
									Registration_updateActivity.class);
							startActivity(it);
						}
					});
		}
		// The uncompleted-profile prompt offers the update screen or dismissal.
		if (msg.equals("uncompletCheckedPhone")) {
			builder.setMessage(R.string.not_completed_phone);
			builder.setPositiveButton(R.string.addInfo,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent it = new Intent(context,
									Registration_updateActivity.class);
							startActivity(it);
						}
					});
			builder.setNeutralButton(R.string.later,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			alertDialog = builder.create();
		} else if (msg.equals("postCheckedPhone")) {
			builder.setMessage(R.string.wait_check);
			builder.setPositiveButton(R.string.sure,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			alertDialog = builder.create();
		} else {
			// Sets the re-upload message and button, then also falls through to the fallback,
			// which adds a "later" button.
			if (msg.equals("checkedCertificate")) {
				// Only the two type literals set a message; any other type leaves the dialog
				// without one.
				if (type == "certificate") {
					builder.setMessage(R.string.checked_certificate);
				} else if (type == "licence") {
					builder.setMessage(R.string.checked_medical);
				}

				builder.setPositiveButton(R.string.uplode_again,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								toPhotoPage(type);
							}
						});
			}
			// The profile-incomplete prompt for documents, which can still upload directly through
			// toPhotoPage.
			if (msg.equals("unCertificate")) {
				builder.setMessage(R.string.add_message);
				builder.setPositiveButton(R.string.addInfo,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Intent it = new Intent(context,
										Registration_updateActivity.class);
								startActivity(it);
							}
						});
				builder.setNeutralButton(R.string.post_direct,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {// 直接提交
								toPhotoPage(type);
								dialog.dismiss();
							}
						});
				alertDialog = builder.create();
			} else if (msg.equals("postCheckedCertificate")) {
				builder.setMessage(R.string.wait_check);
				builder.setPositiveButton(R.string.sure,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				alertDialog = builder.create();
			} else if (msg.equals("getNetWork")) {
				builder.setMessage(R.string.networknotavailable);
				builder.setPositiveButton(R.string.sure,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								getValidation();
								dialog.dismiss();
							}
						});
				builder.setNeutralButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								finish();
								dialog.dismiss();
							}
						});
				alertDialog = builder.create();
			} else {
				builder.setNeutralButton(R.string.later,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				alertDialog = builder.create();
			}
		}

		// Non-null for every tag, because each path ends in a create() call.
		return alertDialog;

	}
	@Override
	public void onResume() {
		super.onResume();
		getValidation();
	}
}
