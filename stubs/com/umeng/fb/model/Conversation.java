/*
 * Stand-in for the Umeng feedback SDK's conversation (not served by any registry): the replies,
 * oldest first, kept in the agent's shared preferences.
 */
package com.umeng.fb.model;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Conversation {
	private final SharedPreferences store;
	private final List<Reply> replies = new ArrayList<Reply>();

	public Conversation(SharedPreferences store) {
		this.store = store;
		try {
			JSONArray array = new JSONArray(store.getString("replies", "[]"));
			for (int i = 0; i < array.length(); i++) {
				replies.add(new Reply(array.getString(i)));
			}
		} catch (JSONException e) {
			replies.clear();
		}
	}

	public List<Reply> getReplyList() {
		return replies;
	}

	public void addUserReply(String content) {
		replies.add(new Reply(content));
		save();
	}

	private void save() {
		JSONArray array = new JSONArray();
		for (Reply reply : replies) {
			array.put(reply.getContent());
		}
		store.edit().putString("replies", array.toString()).commit();
	}
}
