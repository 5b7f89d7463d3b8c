/* Stand-in for the Umeng feedback SDK's reply (not served by any registry): one message's text. */
package com.umeng.fb.model;

public class Reply {
	private final String content;

	public Reply(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
