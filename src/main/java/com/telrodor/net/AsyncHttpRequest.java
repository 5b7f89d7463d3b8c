/*
 * Sends one JSON POST described by an HttpInvoker and reports the outcome to that invoker's
 * response handler. Run on a thread, request calls onStart and posts the body. In its finally
 * block it calls onFailure if the post threw, onSuccess if a non-empty reply came back, and
 * onFinish in every case. With toFormat set, formatJson first wraps the payload in a fixed
 * envelope; failures are also logged and may be shown as a toast.
 */
package com.telrodor.net;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.telrodor.util.ActivityPool;
import com.telrodor.util.Logs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncHttpRequest implements Runnable{
	
	public AsyncHttpRequest(HttpInvoker params,Context context){
		this.params=params;
		this.context=context;
		
	}
	
	HttpInvoker params;
	private Context context;
	
	public String post(boolean toFormat) throws Exception {
		return postRequest(params.url,params.jsondata,toFormat);
	}
	
	/**
	 * Writes the body as UTF-8 only when it is non-null, reads the whole reply and returns it. Any
	 * exception, including the one getInputStream raises for an HTTP error status, is logged and
	 * rethrown.
	 */
	public static String postRequest(String postUrl,Object jsonData,boolean toFormat) throws Exception {
		try{
			URL url = new URL(postUrl);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/json");
			con.setRequestProperty("Accept", "application/json");
			con.setRequestMethod("POST");
			
			String out ;
			if(toFormat){
				out = formatJson(jsonData);
				Logs.d("Post######0=" + out);
			}else out=jsonData.toString();
			
			if( out!= null){
				byte[] outputBytes = out.getBytes("UTF-8");
				OutputStream os = con.getOutputStream();
				os.write(outputBytes);   
				os.flush();
				os.close();
			}
			
			BufferedReader in = new BufferedReader(
					new InputStreamReader(con.getInputStream()));
			String line = null;
			StringBuffer content = new StringBuffer();
			// readLine drops line breaks, so a multi-line reply comes back joined into one line.
			while ((line = in.readLine()) != null) {
				content.append(line);
			}
			in.close();
			String result=content.toString();
			Logs.d("Post:"+result);
			return result;
			
		}catch (Exception e){
			Logs.i("Post JSONException:"+e.toString());
			throw e;
		}
	}
	/**
	 * @param object  request的
	 * @return {"Key":"00000000-0000-0000-0000-000000000000","RequestDetail":{"key":"value","key2":"value"},"Refer":null,"SessionInfo":null}

	 */
	private static String formatJson(Object object) throws JSONException {
		// A Map has its entries put into a JSONObject, and a String is used as is, so it must
		// already be the members without outer braces. A null object yields null, so postRequest
		// sends no body.
		if(object == null )return null ;
		String requestDetail =null;
		if(object instanceof java.util.Map){
			JSONObject jsonobject = new JSONObject(); 
			Map<String,Object> map =(Map<String,Object>)object;
			Iterator<String> iter = map.keySet().iterator(); 
			while (iter.hasNext()) {
			String key = iter.next();
			setValue(jsonobject, key , map.get(key));
			} 
			requestDetail=jsonobject.toString();
			// Strips the outer braces: a map {a=1} gives "a":1, so RequestDetail becomes {"a":1}.
			requestDetail=requestDetail.substring(1, requestDetail.length() - 1);
		}else if(object instanceof String){
			requestDetail=object.toString();
		}
		String json = "{\"Key\":\"00000000-0000-0000-0000-000000000000\",\"RequestDetail\":{"+requestDetail.toString()+"},\"Refer\":null,\"SessionInfo\":null}";   
		return json;
	}
	
	private static void setValue(JSONObject jsonObject ,String key ,Object value) throws JSONException {
		jsonObject.put(key, value);
		return ;
	}
	@Override
	public void run() {
		request();
	}
	public void request() {
		String response = null;
		ResponseAdapter responseHandler = params.responseHandler;
		boolean hasFailed = false;
		Exception ex = null;
		try {
			if (responseHandler != null) {
				responseHandler.onStart();
			}
			response = post(params.toFormat);
		}
		catch (Exception e) {
			ex = e;
			// When the log call returns text, it is shown as a short centered toast, falling back
			// to the activity on screen if no context was given.
			String strException = Logs.log(e, context,params.url, String.valueOf(params.jsondata));
			if(strException!=null){
				if(context==null){
					context =ActivityPool.getActivityOnScreen();
				}
				if(context!=null){
					Toast toast = Toast.makeText(context, strException, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.show();
				}
			}
			hasFailed = true;
			e.printStackTrace();
		}finally {
			if (hasFailed && responseHandler != null)
				responseHandler.onFailure(-1, ex, null);
			// An empty or null reply with no exception reaches neither onSuccess nor onFailure,
			// only onFinish.
			if (!TextUtils.isEmpty(response) && responseHandler != null)
				responseHandler.onSuccess(params.getId(),String.valueOf(params.jsondata), response);
			if (responseHandler != null) {
				responseHandler.onFinish();
			}
		}
	}

	
	
}
