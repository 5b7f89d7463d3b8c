/*
 * Stand-in for the Umeng feedback SDK's agent, which no registry serves. It keeps the user info and
 * the conversation on the device (shared preferences "umeng_fb"); there is no feedback service to
 * send them to, so sync() stores the user info there.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackAgent {
	private final Context context;
	private UserInfo userInfo;

	public FeedbackAgent(Context context) {
		this.context = context.getApplicationContext();
	}

	static SharedPreferences store(Context context) {
		return context.getSharedPreferences("umeng_fb", Context.MODE_PRIVATE);
	}

	/** The user info set last, else the stored one; null when there is none. */
	public UserInfo getUserInfo() {
		if (userInfo == null) {
			String text = store(context).getString("user_info", null);
			if (text != null) {
				try {
					JSONObject json = new JSONObject(text);
					Map<String, String> remark = new HashMap<String, String>();
					for (Iterator<String> keys = json.keys(); keys.hasNext();) {
						String key = keys.next();
						remark.put(key, json.getString(key));
					}
					userInfo = new UserInfo();
					userInfo.setRemark(remark);
				} catch (JSONException e) {
					userInfo = null;
				}
			}
		}
		return userInfo;
	}

	public void setUserInfo(UserInfo info) {
		userInfo = info;
	}

	/** The stored conversation as it is now (replies are stored as they are added). */
	public Conversation getDefaultConversation() {
		return new Conversation(store(context));
	}

	/** Stores the user info. */
	public void sync() {
		if (userInfo != null) {
			store(context).edit().putString("user_info", new JSONObject(userInfo.getRemark()).toString())
					.commit();
		}
	}

	public void startFeedbackActivity() {
		context.startActivity(new Intent(context, ConversationActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
