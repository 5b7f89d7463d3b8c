/*
 * Reads UpdateCustomerPasswordResult from the response body and records whether its text is
 * exactly "true".
 */
package com.telrodor.data;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class UpdatePasswordPaser extends SoapDataPaser {
	private boolean isSuccess;

	@Override
	public void paser(SoapSerializationEnvelope resultSOAP) {
		SoapObject body = (SoapObject) resultSOAP.bodyIn;
		Object detail = body
				.getProperty("UpdateCustomerPasswordResult");


		// Only lowercase "true" counts, so "True" or "1" gives false.
		if (detail.toString().equals("true")) {
			isSuccess = true;
		} else {
			isSuccess = false;
		}
		// This is set even when the result is false: it marks a finished parse, not a changed
		// password.
		bSuccess = true;
	}

	public boolean getIsSuccess() {
		return isSuccess;
	}
}
