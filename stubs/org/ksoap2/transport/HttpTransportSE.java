/* Stand-in for the ksoap2 library (org.ksoap2): posts an envelope over HTTP and reads the reply. */
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/** A fault reply (HTTP 500) is read too; it ends as a SoapFault in bodyIn. */
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		// No connect or read timeout is set, unlike ksoap2, which applies a default timeout.
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setDoOutput(true);
		con.setRequestMethod("POST");
		con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		con.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		OutputStream os = con.getOutputStream();
		os.write(envelope.write().getBytes("UTF-8"));
		os.close();
		int code = con.getResponseCode();
		InputStream in = code >= 400 ? con.getErrorStream() : con.getInputStream();
		if (in == null) {
			throw new IOException("HTTP " + code);
		}
		try {
			envelope.parse(in);
		} finally {
			in.close();
			con.disconnect();
		}
	}
}
