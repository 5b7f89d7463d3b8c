/*
 * Tests just the success flag of a SOAP response, setting rescode to "200" when the first property
 * of the first result object is not the text "false". The list is replaced by an empty one on each
 * paser call and left unfilled; setCoauthorList is the only other way to give it contents.
 */
package com.telrodor.data;

import com.telrodor.data.entity.UserLicenseValidationsEntity;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetUserLicenseQualificationPhotoPaser extends SoapDataPaser{

	private ArrayList<UserLicenseValidationsEntity> coauthorList;

	private String rescode = "0";
	@Override
	public void paser(SoapSerializationEnvelope response) {
		coauthorList = new ArrayList<UserLicenseValidationsEntity>();
		SoapObject result = (SoapObject)response.bodyIn;
		SoapObject resultquery = (SoapObject)result.getProperty(0);
		// On failure rescode keeps its earlier value.
		if(!resultquery.getProperty(0).toString().equals("false")){
			rescode = "200";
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
