/*
 * Casts the SOAP response body and fetches GetEventInfoResult as a SoapObject, throwing
 * ClassCastException if either value has another type.
 */
package com.telrodor.data;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class UpdatePayInfo extends SoapDataPaser {
	
	@Override
	public void paser(SoapSerializationEnvelope resultSOAP) {
		SoapObject body = (SoapObject) resultSOAP.bodyIn;
		SoapObject detail = (SoapObject) body.getProperty("GetEventInfoResult");


	}

}
