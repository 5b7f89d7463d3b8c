/*
 * Sends vo.requestDataMap to vo.requestUrl as a blocking post and hands the reply text to
 * vo.jsonParser. Any exception is logged and becomes null.
 */
package com.telrodor.net.async;

import com.telrodor.net.sync.PostRequest;
import com.telrodor.util.Logs;

/** Posts a RequestVo and parses the reply with its parser. */
public class NetUtil {
	/** The parsed reply, or null when the post or the parse fails. */
	public static Object post(RequestVo vo) {
		try {
			return vo.jsonParser.parseJSON(PostRequest.postRequest(vo.requestUrl, vo.requestDataMap));
		} catch (Exception e) {
			Logs.e("post " + vo.requestUrl + " failed: " + e);
			return null;
		}
	}
}
