/*
 * Sends the doctor profile held in SharedPreferencesMgr to the UpdateDoctorInfo service and passes
 * the parsed reply back to the calling activity. The request body is built as Properties, mapped
 * to JSON and posted, and the reply arrives in the onSuccess override of an anonymous HttpInvoker.
 * A Registration_updateActivity receives the entity together with the success flag and error text.
 * Any other BaseActivity saves the entity and then runs the optional CallBackInvoker.
 */
package com.telrodor.net.invoke;

import android.widget.Toast;

import com.telrodor.Config;
import com.telrodor.activity.BaseActivity;
import com.telrodor.activity.Registration_updateActivity;
import com.telrodor.common.Constant;
import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.common.Util;
import com.telrodor.data.entity.LoginEntity;
import com.telrodor.net.HttpInvoker;

import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class IntfInvoker {

	/**
	 * callBackInvoker may be null. It is called only on the path for activities other than
	 * Registration_updateActivity, and there it is called whether or not the update succeeded.
	 */
	public static void intf_updateDoctorInfo(final BaseActivity acty, final CallBackInvoker callBackInvoker) {
		Properties props = new Properties();
		props.setProperty("AccountName", SharedPreferencesMgr.getUserName());
		props.setProperty("ContactNumber", SharedPreferencesMgr.getContactNb());
		props.setProperty("GeographyThirdPartyId", SharedPreferencesMgr.getGeo());
		props.setProperty("CustomerId", SharedPreferencesMgr.getUserID());
		props.setProperty("BigDepartmentName", SharedPreferencesMgr.getBigDepartments());
		props.setProperty("DetailDepartmentName", SharedPreferencesMgr.getDept());
		props.setProperty("Email", SharedPreferencesMgr.getEmail());
		// DepartmentKey and Sponsors are always sent as empty strings, whatever is stored locally.
		props.setProperty("DepartmentKey", "");
		props.setProperty("HospitalThirdPartyId", SharedPreferencesMgr.getHospitalThirdPartyId());
		props.setProperty("Job", SharedPreferencesMgr.getJob());
		props.setProperty("HospitalName", SharedPreferencesMgr.getHospitalName());
		props.setProperty("OfficeTel", SharedPreferencesMgr.getOfficeTel());
		props.setProperty("ProfessionalTitle", SharedPreferencesMgr.getProfile());
		props.setProperty("Sponsors", "");
		props.setProperty("UserName", SharedPreferencesMgr.getGBName());
		try
		{
		    String postUrl = Util.postUrl(Config.URL, Constant.JiboService, "UpdateDoctorInfo");
			HttpInvoker.requestHttp(new HttpInvoker(-1,
					HttpInvoker.getMappedJson(props), postUrl) {
				@Override
				public void onSuccess(int reqid, String reqRoot,
						String content) {
					boolean isSuc = false;
					String erroMsg = "";
					LoginEntity rData = new LoginEntity();
					try {
						// Every JSON null value becomes an empty string literal before parsing, so
						// null fields read back as empty strings.
						content = content.replaceAll(":\\s*null\\s*(?=[,}\\]])", ":\"\"");
						JSONObject json = new JSONObject(content);
						// Success requires IsSuccess to be present with the string value "true". A
						// missing key, "false" or any other text counts as failure.
						if (json.has("IsSuccess")
								&& json.getString("IsSuccess").equals("true")) {
							isSuc = true;
						} else {
							isSuc = false;
						}

						if (isSuc) {
							// If Data or any field read below is missing, a JSONException is
							// thrown and the catch replaces rData with a fresh entity, so no
							// partly filled entity is passed on.
							JSONObject data1 = json.getJSONObject("Data");
							rData.setNickName(data1.getString("UserName"));
							rData.setRegisteredName(data1
									.getString("AccountName"));
							rData.setEmail(data1.getString("Email"));
							rData.setContactNumber(data1
									.getString("ContactNumber"));
							// Region and city come from local preferences and not from the reply.
							rData.setHospitalRegion(SharedPreferencesMgr
									.getHospitalRegion());
							rData.setHospitalCity(SharedPreferencesMgr
									.getCity());
							rData.setHospitalName(data1
									.getString("HospitalName"));
							rData.setBigDepartments(data1
									.getString("BigDepartmentName"));
							rData.setDepartment(data1
									.getString("DetailDepartmentName"));
							rData.setJob(data1.getString("Job"));
							rData.setProfessional_title(data1
									.getString("ProfessionalTitle"));
							rData.setExtension(data1.getString("OfficeTel"));
							rData.setGeokey(data1.getString("GeographyKey"));
							rData.setCustomerId(data1.getString("CustomerId"));
						} else {
							// If ExceptionInfo is absent, this throws and erroMsg stays "".
							erroMsg = json.getString("ExceptionInfo");
						}

					} catch (JSONException e) {
						e.printStackTrace();
						// A reply that does not parse is a failure, and nothing of it is saved.
						isSuc = false;
						rData = new LoginEntity();
					}
					if(acty instanceof Registration_updateActivity){
						((Registration_updateActivity)acty).updateUserInfoLocally(rData, isSuc, "", erroMsg);
					}
					else {
						// The entity is saved even when isSuc is false, and in that case it is
						// empty. The callback then runs.
						acty.saveLoginInfoToLocal(rData);
						
						if (callBackInvoker!=null) {
							callBackInvoker.call();
						}
					}

				}
			}, null);
		} catch (Exception ex)
		{   
		    // Reached if building the URL or starting the request throws. The activity's dialog is
		    // closed so the screen is not left waiting.
		    Toast.makeText(acty, "", Toast.LENGTH_SHORT).show();
		    acty.dialog.cancel();
			acty.dialog.dismiss();
			ex.printStackTrace();
		}

	}
	
	
	public static abstract class CallBackInvoker
	{
	    public abstract void call();
	}
}
