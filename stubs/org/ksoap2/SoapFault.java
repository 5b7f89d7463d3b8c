/* Stand-in for the ksoap2 library (org.ksoap2): a SOAP fault reply, left in bodyIn. */
package org.ksoap2;

import java.io.IOException;

/**
 * Unlike ksoap2, this stub carries no faultcode, faultactor or detail.
 */
public class SoapFault extends IOException {
	public String faultstring;

	public SoapFault(String faultstring) {
		super(faultstring);
		this.faultstring = faultstring;
	}
}
