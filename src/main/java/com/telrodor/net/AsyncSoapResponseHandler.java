/*
 * Routes SOAP request outcomes to callbacks on the thread that created the handler. If that thread
 * has a Looper, the send methods queue messages on an Android Handler and handleMessage runs
 * there; otherwise handleMessage runs at once on the sending thread. sendResponseMessage turns an
 * envelope into a parsed result by method id and sends a success or a failure message.
 * handleMessage unpacks that message and passes it to onSuccess or onFailure.
 */
package com.telrodor.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telrodor.base.src.request.impl.soap.AsyncResponseHandler;
import com.telrodor.data.SoapDataPaser;
import com.telrodor.data.SoapPaserFactory;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class AsyncSoapResponseHandler extends AsyncResponseHandler{
	
	private static final int SUCCESS_MESSAGE = 0;
    private static final int FAILURE_MESSAGE = 1;
    private static final int START_MESSAGE = 2;
    private static final int FINISH_MESSAGE = 3;
    private static final int RELOAD_MESSAGE = 4;
    
    private Handler handler;
    public AsyncSoapResponseHandler() {
        // Without a Looper no Handler is made, and sendMessage and obtainMessage fall back to
        // direct calls and plain Message objects.
        if (Looper.myLooper() != null) {
            handler = new Handler(){
                @Override
                public void handleMessage(Message msg){
                    AsyncSoapResponseHandler.this.handleMessage(msg);
                }
            };
        }
    }
    public void onStart() {}
    
    public void onFinish() {}

	@Override
	public void onSuccess(Object content) {
		
	}
	
	/**
	 * Forwards to the one-argument onSuccess, so a subclass may override either form.
	 */
	public void onSuccess(Object content,int reqId) {
		onSuccess(content);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		 
	}
	
	protected void sendSuccessMessage(Object responseBody,int methodId) {
		// The method id is boxed into the array. handleMessage casts the first element to
		// SoapDataPaser and the second to Integer, so the body must be a SoapDataPaser.
		sendMessage(obtainMessage(SUCCESS_MESSAGE, new Object[] { responseBody ,methodId}));
	}
    public void sendFailureMessage(Throwable e, String responseBody) {
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[] { e, responseBody }));
    }
    protected void sendStartMessage() {
        sendMessage(obtainMessage(START_MESSAGE, null));
    }
    protected void sendFinishMessage() {
        sendMessage(obtainMessage(FINISH_MESSAGE, null));
    }
    
    protected void handleSuccessMessage(SoapDataPaser responseBody,int methodId) {
        onSuccess(responseBody,methodId);
    }
	
	@Override
	protected void handleFailureMessage(Throwable e, String responseBody) {
		 onFailure(e, responseBody);
	}
	@Override
	protected void handleMessage(Message msg) {
		   switch(msg.what) {
           case SUCCESS_MESSAGE: 
	            Object[] rep = (Object[])msg.obj;
	            handleSuccessMessage((SoapDataPaser) rep[0],((Integer)rep[1]).intValue()); 
	            break;
           case FAILURE_MESSAGE: 
               Object[] repsonse = (Object[])msg.obj;
               handleFailureMessage((Throwable)repsonse[0], (String)repsonse[1]);
               break;
           case START_MESSAGE: 
               onStart();
               break;
           case FINISH_MESSAGE: 
               onFinish();
               break;
           case RELOAD_MESSAGE: 
        	   onReload();
        	   break;
           }
	}
	
	public void onReload() {
	}
	
	protected void sendMessage(Message msg) {
        if(handler != null) {
        	handler.sendMessage(msg);
        } else {
            handleMessage(msg); 
        }
    } 
	protected Message obtainMessage(int responseMessage, Object response) {
        Message msg = null;
        if(handler != null){
            msg = handler.obtainMessage(responseMessage, response);
        }else{
            msg = new Message();
            msg.what = responseMessage;
            msg.obj = response;
        }
        return msg;
    }
	void sendResponseMessage(int methodId,SoapSerializationEnvelope response) throws Exception {
		// A null parse result sends a failure with a null throwable and the text "paser class not
		// found".
		Object o = SoapPaserFactory.paserData(methodId,response);
		if(o==null)
			sendFailureMessage(null, "paser class not found");
		else
			sendSuccessMessage(o,methodId);
    }
	public void sendReloadMessage(String responseBody) {
        // onReload takes no arguments, so this payload is not read when the message is handled.
        sendMessage(obtainMessage(RELOAD_MESSAGE, new Object[] { null, responseBody }));
    }
	
	

}
