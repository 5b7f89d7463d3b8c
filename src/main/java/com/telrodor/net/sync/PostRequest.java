/*
 * Wraps a request detail in the fixed envelope and sends it through AsyncHttpRequest.postRequest,
 * returning the reply text. postRequest uses a map as the detail directly, while postRequestByList
 * nests the converted maps in an array. Both go through post, so the envelope is built in one
 * place.
 */
package com.telrodor.net.sync;

import com.telrodor.net.AsyncHttpRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Blocking JSON posts in the service envelope {"Key":…,"RequestDetail":{…},"Refer":null,
 * "SessionInfo":null}; each returns the reply body.
 */
public class PostRequest {
	private static final String EMPTY_KEY = "00000000-0000-0000-0000-000000000000";

	public static String postRequest(String url, Map<String, Object> map) throws Exception {
		return post(url, new JSONObject(map));
	}

	/** The records go in RequestDetail as the array "Preferences". */
	public static String postRequestByList(String url, List<Map<String, Object>> list) throws Exception {
		JSONArray array = new JSONArray();
		for (Map<String, Object> map : list) {
			array.put(new JSONObject(map));
		}
		return post(url, new JSONObject().put("Preferences", array));
	}

	private static String post(String postUrl, JSONObject detail) throws Exception {
		JSONObject json = new JSONObject().put("Key", EMPTY_KEY).put("RequestDetail", detail)
				.put("Refer", JSONObject.NULL).put("SessionInfo", JSONObject.NULL);
		return AsyncHttpRequest.postRequest(postUrl, json, false);
	}
}
