/*
 * Accepts a SOAP response without reading it, leaving all inherited state unchanged.
 */
package com.telrodor.data;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class SendMailData extends SoapDataPaser{

	@Override
	public void paser(SoapSerializationEnvelope response) {
	}
}
