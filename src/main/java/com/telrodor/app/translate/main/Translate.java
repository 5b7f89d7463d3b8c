/*
 * Sends text to a translation web service over HTTP and returns the translated string: sendRequest
 * builds a GET URL with the text URL-encoded and both languages set to auto, getUrlContent
 * downloads the response body as one string, and getContent parses it as JSON.
 */
package com.telrodor.app.translate.main;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Translate
{
	public String sendRequest(String text) throws Exception 
	{
		//这里输入你的key就行
		String url = "http://openapi.baidu.com/public/2.0/bmt/translate?client_id=YOUR_CLIENT_ID&q=" + URLEncoder.encode(text) + "&from=auto&to=auto";
		String data = getUrlContent(url);
		data=getContent(data);
		return data;
	}
	
    public String getUrlContent(String u) throws IOException {
       URL url = null;
       try {
         url = new URL(u);
       } 
       catch (MalformedURLException e) {
         e.printStackTrace();
       }
       // No charset is given, so bytes are decoded with the platform default; characters are
       // appended one at a time, and a read error keeps whatever was read so far.
       Reader br = new InputStreamReader(new BufferedInputStream(url.openStream()));
       int i = -1;
       String back = "";
       try {
			while((i = br.read()) != -1){
				back += (char)i;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
       return back;
    }
    /**
     * Returns an empty string for an empty body or any body containing error_code; otherwise a
     * body like {"trans_result":[{"dst":"x"}]} yields x.
     */
    public String getContent(String data) throws JSONException{
    	String content = "";
    	if(data.length() > 0){
    		if(!TextUtils.isEmpty(data)){
    			if(!data.contains("error_code")){
		    		JSONObject json = new JSONObject(data);
		    		JSONArray array = json.getJSONArray("trans_result");
		    		// The translation ("dst") of the first result.
		    		content = array.getJSONObject(0).getString("dst");
					
    			}
    		}
    	}
    	return content;
    }
}
