/*
 * Stand-in for the ksoap2 library (org.ksoap2): a SOAP 1.1 envelope. write() prints the outgoing
 * SoapObject; parse() reads a reply into bodyIn: the first Body child as a SoapObject tree (text
 * elements become SoapPrimitive, empty ones an empty SoapObject, xsi:nil ones null) or a SoapFault.
 */
package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;

public class SoapSerializationEnvelope {
	/**
	 * Only SOAP 1.1 is supported, unlike ksoap2, whose envelope constructor takes the SOAP
	 * version.
	 */
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public Object bodyOut;
	public Object bodyIn;

	public void setOutputSoapObject(SoapObject request) {
		bodyOut = request;
	}

	public String write() {
		SoapObject out = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"")
				.append(ENV).append("\"><soap:Body><").append(out.getName()).append(" xmlns=\"")
				.append(out.getNamespace()).append("\">");
		PropertyInfo p = new PropertyInfo();
		for (int i = 0; i < out.getPropertyCount(); i++) {
			out.getPropertyInfo(i, p);
			// A nested SoapObject value is written as its escaped toString text, unlike ksoap2,
			// which writes it as child elements.
			sb.append('<').append(p.name).append('>').append(escape(String.valueOf(p.value)))
					.append("</").append(p.name).append('>');
		}
		return sb.append("</").append(out.getName()).append("></soap:Body></soap:Envelope>").toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public void parse(InputStream in) throws IOException {
		try {
			XmlPullParser p = Xml.newPullParser();
			p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			p.setInput(in, "UTF-8");
			while (!(p.next() == XmlPullParser.START_TAG && "Body".equals(p.getName()))) {
				if (p.getEventType() == XmlPullParser.END_DOCUMENT) {
					throw new IOException("no SOAP Body");
				}
			}
			while (p.next() != XmlPullParser.START_TAG) {
				if (p.getEventType() == XmlPullParser.END_TAG) {
					throw new IOException("empty SOAP Body");
				}
			}
			if ("Fault".equals(p.getName())) {
				Object fault = read(p);
				bodyIn = new SoapFault(fault instanceof SoapObject
						? ((SoapObject) fault).getPropertySafelyAsString("faultstring") : String.valueOf(fault));
			} else {
				bodyIn = read(p);
			}
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	private static Object read(XmlPullParser p) throws Exception {
		String namespace = p.getNamespace(), name = p.getName();
		boolean nil = "true".equals(p.getAttributeValue(XSI, "nil"));
		SoapObject obj = null;
		StringBuilder text = new StringBuilder();
		while (p.next() != XmlPullParser.END_TAG) {
			if (p.getEventType() == XmlPullParser.START_TAG) {
				if (obj == null) {
					obj = new SoapObject(namespace, name);
				}
				String child = p.getName();
				obj.addProperty(child, read(p));
			} else if (p.getEventType() == XmlPullParser.TEXT) {
				text.append(p.getText());
			}
		}
		if (nil) {
			return null;
		}
		if (obj == null && text.toString().trim().length() > 0) {
			return new SoapPrimitive(namespace, name, text.toString());
		}
		return obj != null ? obj : new SoapObject(namespace, name);
	}
}
