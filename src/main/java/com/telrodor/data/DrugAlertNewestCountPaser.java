/*
 * Stores the text of the getDrugAlertCountResult property as count, which getCount returns; it
 * stays null until paser runs.
 */
package com.telrodor.data;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class DrugAlertNewestCountPaser extends SoapDataPaser{

	private String count;

	@Override
	public void paser(SoapSerializationEnvelope response) {
		SoapObject mResult = (SoapObject) response.bodyIn;
		Object titlelist = mResult.getProperty("getDrugAlertCountResult");
		count=titlelist.toString();
	}

	public String getCount() {
		return count;
	}
}
