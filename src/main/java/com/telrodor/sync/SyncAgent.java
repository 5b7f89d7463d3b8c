/*
 * Turns a JSON web service response into local table writes. The constructor looks up the
 * SyncConfig registered under the id, and its SyncHelper opens that config's database. start
 * parses the response, takes the row array from extractList and passes each row to the helper.
 * Failures are logged, not rethrown.
 */
package com.telrodor.sync;

import android.content.ContentValues;

import com.telrodor.util.Logs;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyncAgent {
	SyncConfig syncConfig;
	String response;
	SyncHelper syncHelper;

	public SyncAgent(String soapID, String jsonStr) {
		syncConfig = SyncConfig.soapId_syncConfig.get(soapID);
		syncHelper = SyncHelper.getWorkInstance(syncConfig);
		this.response = jsonStr;
	}

	public void start() {
		JSONObject overall;
		JSONArray res;
		try {
			overall = new JSONObject(response);
			res = extractList(overall);
			if (res == null)
				throw new IllegalStateException("array result get a null value");
			if (res.length() == 0)
				return;
			parseListContent(res);
		} catch (Exception e) {
			// JSONException also part of Exception
			Logs.i("syn wrong " + e.getMessage());
			e.printStackTrace();
		}
		
		Logs.i("syn finish");
	}

	/**
	 * The base version always throws, so start only logs an error unless a subclass returns the
	 * array.
	 */
	protected JSONArray extractList(JSONObject overallResult) {
		throw new IllegalStateException("not implemented");
	}

	// 对拆分后的 数据格式 开始插入数据库操作
	private boolean parseListContent(JSONArray itemList) {
		boolean returnVal = true;
		try {
			for (int i = 0; i < itemList.length(); i++) {
				JSONObject item = itemList.getJSONObject(i);
				ContentValues one = new ContentValues();
				for (String name : syncConfig.webservice_fields) {
					if (item.has(name)) {
						Object value = item.get(name);
						// JSON null becomes an empty string; absent fields are left out, and a row
						// with none of them is skipped.
						one.put(name, value == null || value == JSONObject.NULL ? "" : value.toString());
					}
				}
				if (one.size() != 0) {
					syncHelper.work(one);
				}
			}
		} catch (Exception e) {
			returnVal = false;
			e.printStackTrace();
		} finally {
			// Closes the database the helper opened, even after a failed row.
			syncHelper.unregisterWorkState();
		}

		return returnVal;
	}

}
