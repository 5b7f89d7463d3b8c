/*
 * Parses license validation records from a SOAP response into UserLicenseValidationsEntity objects
 * and writes each record's validated state into SharedPreferencesMgr. Each child of the data node
 * is classified by the wrapper property it carries: DoctorPracticeLicense, DoctorServeHospital, or
 * neither, which is treated as a qualification license. Field values pass through check, so blanks
 * and the nullTag marker become "". rescode turns "200" once the success flag is not "false" and
 * the data node is non-empty, even if every child is then skipped.
 */
package com.telrodor.data;

import android.text.TextUtils;

import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.data.entity.UserLicenseValidationsEntity;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetUserLicenseValidationsPaser extends SoapDataPaser{

	private ArrayList<UserLicenseValidationsEntity> coauthorList;

	private String rescode = "0";
	@Override
	public void paser(SoapSerializationEnvelope response) {
		coauthorList = new ArrayList<UserLicenseValidationsEntity>();
		SoapObject result = (SoapObject)response.bodyIn;
		SoapObject resultquery = (SoapObject)result.getProperty(0);
		if(!resultquery.getProperty(0).toString().equals("false")){
			//products success
			SoapObject DoctorPracticeLicenseValidations = (SoapObject)resultquery.getProperty(1);
			if (!nullTag.equals(DoctorPracticeLicenseValidations.toString())) {
				rescode = "200";
				if (DoctorPracticeLicenseValidations!=null) {
					for (int i = 0; i < DoctorPracticeLicenseValidations.getPropertyCount(); i++) {
						SoapObject licenseValidationObject0 = (SoapObject) DoctorPracticeLicenseValidations.getProperty(i);
						// Empty children are skipped, so the list may hold fewer entries than the
						// data node has children.
						if (nullTag.equals(licenseValidationObject0.toString())) {
							continue;
						}
						// practice licence and serve hospital entries wrap their data in a child object
						SoapObject licenseValidationObject = licenseValidationObject0;
						if (!TextUtils.isEmpty(licenseValidationObject0.getPropertySafelyAsString("DoctorPracticeLicense"))|| !TextUtils.isEmpty(licenseValidationObject0.getPropertySafelyAsString("DoctorServeHospital"))) {
							// The wrapped record is taken as the first child; the type test below
							// still reads the outer object.
							licenseValidationObject = (SoapObject) licenseValidationObject0.getProperty(0);
						}
						
						UserLicenseValidationsEntity coauthor = new UserLicenseValidationsEntity();
						String vs=check(licenseValidationObject.getPropertySafelyAsString("ValidatedState"));
						coauthor.setValidatedState(vs);
						
						// The first test wins: a record with both wrappers counts as a practice
						// license, and its state goes to setCheckedCertificate.
						if (!TextUtils.isEmpty(licenseValidationObject0.getPropertySafelyAsString("DoctorPracticeLicense"))){
							SharedPreferencesMgr.setCheckedCertificate(vs);
							coauthor.setValiType("DoctorPracticeLicenses");
						}else{
						if (!TextUtils.isEmpty(licenseValidationObject0.getPropertySafelyAsString("DoctorServeHospital"))){
							coauthor.setValiType("DoctorServeHospital");
							SharedPreferencesMgr.setCheckedPhone(vs);
						}else{
							// Anything without either wrapper counts as a qualification license;
							// with several such records, the last one's state is the one left in
							// preferences.
							SharedPreferencesMgr.setCheckedLicence(vs);
							coauthor.setValiType("DoctorQualificationLicense");
						}						
						}
						// Key, hospital and comment fields come from the inner object, as
						// ValidatedState does.
						coauthor.setValiKey(check(licenseValidationObject.getPropertySafelyAsString("Key")));
						coauthor.setHospitalId(check(licenseValidationObject.getPropertySafelyAsString("HospitalId")));
						coauthor.setHospitalName(check(licenseValidationObject.getPropertySafelyAsString("HospitalName")));
						coauthor.setValidationComments(check(licenseValidationObject.getPropertySafelyAsString("ValidationComments")));
							
						coauthorList.add(coauthor);
					}
				}
			}
			} 		
			}
	/**
	 * @return the coauthorList
	 */
	public ArrayList<UserLicenseValidationsEntity> getCoauthorList() {
		return coauthorList;
	}

	/**
	 * @param coauthorList the coauthorList to set
	 */
	public void setCoauthorList(
			ArrayList<UserLicenseValidationsEntity> coauthorList) {
		this.coauthorList = coauthorList;
	}

	/**
	 * @return the rescode
	 */
	public String getRescode() {
		return rescode;
	}

}
