/*
 * Queues all network work on one background HandlerThread, so requests posted to the same client
 * run in post order and never overlap. sendHttpReq runs an AsyncHttpRequest there directly.
 * sendSoapReq runs callSoap, which names the method from its id, copies the properties into the
 * request and reports each step to the handler.
 */
package com.telrodor.net;

import android.os.Handler;
import android.os.HandlerThread;

import com.telrodor.activity.BaseActivity;
import com.telrodor.common.SoapRes;

import java.io.IOException;
import java.util.Properties;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Runs the app's requests one at a time on a worker thread that has a Looper: JSON posts
 * (HttpInvoker) and SOAP calls, whose handlers post their callbacks back to the thread that built
 * them.
 */
public class NetClient {
	private final Handler worker;

	public NetClient() {
		// Each instance starts its own thread and queue, so requests given to different instances
		// are not ordered against each other.
		HandlerThread thread = new HandlerThread("GBApp-net");
		thread.start();
		worker = new Handler(thread.getLooper());
	}

	public void sendHttpReq(final HttpInvoker request, final BaseActivity fromActivity) {
		worker.post(new Runnable() {
			@Override
			public void run() {
				new AsyncHttpRequest(request, fromActivity).run();
			}
		});
	}

	public void sendSoapReq(final String url, final int methodId, final Properties props,
			final AsyncSoapResponseHandler handler) {
		worker.post(new Runnable() {
			@Override
			public void run() {
				callSoap(url, methodId, props, handler);
			}
		});
	}

	/** start, then the parsed reply or a failure, then finish. */
	static void callSoap(String url, int methodId, Properties props, AsyncSoapResponseHandler handler) {
		handler.sendStartMessage();
		try {
			String method = SoapRes.methodName(methodId);
			// An unknown id becomes an IOException, so it reaches the handler as a failure.
			if (method == null) {
				throw new IOException("no SOAP method for request " + methodId);
			}
			SoapObject request = new SoapObject(SoapRes.NAMESPACE, method);
			// stringPropertyNames skips entries whose key or value is not a String, so only those
			// pairs are sent.
			for (String key : props.stringPropertyNames()) {
				request.addProperty(key, props.getProperty(key));
			}
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
			envelope.setOutputSoapObject(request);
			new HttpTransportSE(url).call(SoapRes.NAMESPACE + method, envelope);
			if (!(envelope.bodyIn instanceof SoapObject)) {
				// Any other body is thrown, so the catch below passes it to sendFailureMessage
				// instead of sending a response.
				throw (IOException) envelope.bodyIn;
			}
			handler.sendResponseMessage(methodId, envelope);
		} catch (Exception e) {
			handler.sendFailureMessage(e, e.toString());
		} finally {
			handler.sendFinishMessage();
		}
	}
}
