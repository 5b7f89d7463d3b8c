/*
 * Builds one behaviour record as JSON and sends it by HTTP POST to Config.BEHAVIORURL, then logs
 * the response body. formatJson merges per-event values from a UserBehaviorEntity with the
 * class-wide static fields into a RequestDetail object. It wraps that object with a random Key and
 * an AccessLicense. The wrapped object is then serialized again as the string value of a top-level
 * "jsonString" key. setValue drops null and empty strings, so absent values leave their key out
 * entirely.
 */
package com.telrodor.app.userbehavior;

import android.text.TextUtils;

import com.telrodor.Config;
import com.telrodor.util.Logs;
import com.telrodor.util.NetworkUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BehaviorPost {
	
	/**
	 * Shared by every post. While any of these fields is null, setValue leaves its key out of the
	 * request.
	 */
	public static String application = "50";
	public static String channel;
	public static String deviceId;
	public static String deviceInfo;
	public static String oSInfo;
	public static String platform = "2";
	
	/**
	 * Does blocking network I/O and returns only after the whole response has been read, so it
	 * belongs off the main thread. JSONException is logged and rethrown; IOException is not
	 * caught, and HttpURLConnection.getInputStream raises it for error statuses.
	 */
	public void postBehavior(UserBehaviorEntity enity) throws JSONException, IOException {
		try {
			URL url = new URL(Config.BEHAVIORURL);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// setDoOutput(true) must come before getOutputStream, or the request body cannot be
			// written.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json");
			conn.setRequestProperty("Accept", "application/json");
			conn.setRequestMethod("POST");
			String str = formatJson(enity,false);
			
			byte[] outputBytes = str.getBytes("UTF-8");
			OutputStream os = conn.getOutputStream();
			os.write(outputBytes);
			os.flush();
			os.close();

			// The response is read with the platform default charset, and its lines are joined
			// with no separator before logging.
			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
			StringBuffer sb = new StringBuffer();
			String output;
			while ((output = br.readLine()) != null) {
				sb.append(output);
			}
			br.close();
			Logs.d("UserBehavior:" + sb);

		} catch (JSONException ex) {
			Logs.i("UserBehavior JSONException:" + ex.toString());
			throw ex;
		} 
	}
	private String formatJson(UserBehaviorEntity enity,boolean isSave) throws JSONException{
		/* {"jsonString": "{\"Key\":\"9bb32551-c1d6-488f-97bd-3b1c5bd359ab\",\"RequestDetail\":{\"DeviceId\": \"\", \"Agent\": \"\", \"Type\": \"16\", \"Activity\": \"com.telrodor.activity.HomePageActivity\", \"ActivityCategory\": \"\", \"Application\": \"50\", \"ClientVersion\": \"\", \"Channel\": \"\", \"Platform\": \"2\",\"DeviceLocalTimeZone\":\"8\", \"OSInfo\": \"\", \"Event\": \"\"}, \"AccessLicense\":{\"AccessKey\": \"YOUR_ACCESS_KEY\", \"SecretKey\": \"YOUR_SECRET_KEY\"}}"} */
		JSONObject requestDetail = new JSONObject();
		setValue(requestDetail,"Activity",enity.getActivity());
		setValue(requestDetail,"ActivityCategory",enity.getActivityCategory());
		setValue(requestDetail,"Agent",enity.getAgent());
		setValue(requestDetail,"Application",application);
		setValue(requestDetail,"Channel",channel);
		setValue(requestDetail,"ClientVersion",enity.getClientVersion()); 
		setValue(requestDetail,"CustomizedField1",enity.getCustomizedField1());
		setValue(requestDetail,"CustomizedField2",enity.getCustomizedField2());
		setValue(requestDetail,"CustomizedField3",enity.getCustomizedField3());
		setValue(requestDetail,"CustomizedField4",enity.getCustomizedField4());
		setValue(requestDetail,"CustomizedField5",enity.getCustomizedField5());
		setValue(requestDetail,"CustomizedField6",enity.getCustomizedField6());
		setValue(requestDetail,"CustomizedField7",enity.getCustomizedField7());
		setValue(requestDetail,"CustomizedField8",enity.getCustomizedField8());
		setValue(requestDetail,"DeviceId",deviceId);
		setValue(requestDetail,"DeviceInfo",deviceInfo);
		setValue(requestDetail,"DeviceLocalTime",enity.getDeviceLocalTime());
		setValue(requestDetail,"Event",enity.getEvent());
		// An entity without an IP address gets the device's current address from NetworkUtil.
		if (!TextUtils.isEmpty(enity.getIpAddress())) {
			setValue(requestDetail,"IpAddress",enity.getIpAddress());
		}else{
			setValue(requestDetail,"IpAddress",NetworkUtil.getIPAddress(true));
		}
		
		setValue(requestDetail,"Key",enity.getMainKey());
		setValue(requestDetail,"LoginSessionIdentity",enity.getLoginSessionIdentity());
		setValue(requestDetail,"OSInfo",oSInfo);
		setValue(requestDetail,"CultureInfo",enity.getCultureInfo() );
		setValue(requestDetail,"DeviceLocalTimeZone",enity.getDeviceLocalTimeZone());
		setValue(requestDetail,"Platform",platform);
		setValue(requestDetail,"Refer",enity.getRefer()); 
		setValue(requestDetail,"RequestData",enity.getRequestData());
		// setValue skips null and empty values, so ServiceVersion and UserKey never reach the
		// output.
		setValue(requestDetail,"ServiceVersion",null);
		setValue(requestDetail,"Tag",enity.getTag());
		setValue(requestDetail,"Target",enity.getTarget());
		// Type comes from the entity's mainType, which defaults to "16" there.
		setValue(requestDetail,"Type",enity.getMainType());
		setValue(requestDetail,"UserIdentity",enity.getUserIdentity());  
		setValue(requestDetail,"UserKey","");
		
		JSONObject accessLicense = new JSONObject();
		setValue(accessLicense,"AccessKey","YOUR_ACCESS_KEY");
		setValue(accessLicense,"SecretKey","YOUR_SECRET_KEY");
		
		JSONObject jsonString = new JSONObject();
		// A fresh random UUID is made per call, so two posts of the same entity carry different
		// outer keys.
		setValue(jsonString,"Key",UUID.randomUUID().toString());
		setValue(jsonString,"RequestDetail",requestDetail);
		setValue(jsonString,"AccessLicense",accessLicense);
	 
		
		JSONObject jsonFinal = new JSONObject();
		// The inner object goes in as text, not as a nested object, so the body looks like
		// {"jsonString":"{\"Key\":...}"} with its quotes escaped.
		setValue(jsonFinal,"jsonString",jsonString.toString());
		// The escaped slash of the inner text loses one backslash, \\\/ becoming \\/, which
		// reads back the same; escaped quotes and backslashes stay as they are.
		String results = jsonFinal.toString().replace("\\\\\\/", "\\\\/");//去掉多余的反斜杠
		return results;
	}
	/**
	 * Strings are stored only when TextUtils.isEmpty is false. Any other non-null value, such as a
	 * JSONObject, is stored as-is; put replaces an earlier value under the same key.
	 */
	private void setValue(JSONObject obj,String pros,Object target) throws JSONException{
		
		if(target!=null){
			if(target instanceof String){
				if(!TextUtils.isEmpty(target.toString())){
					obj.put(pros, target);
				} 
			}else{
				obj.put(pros, target);
			}
		}
	}
}
