/*
 * Builds one HTML page from a NewsEntity and loads it into the WebView. Title, date and source are
 * escaped, so a title "A & B" shows as written. The content goes in as raw HTML, and any null
 * field becomes empty.
 */
package com.telrodor.app.news1;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

/** Renders an article page: its title, date and source above its HTML content. */
public class HtmlContract {
	static void updateWebContent(WebView web, NewsEntity news, View header, View rootView) {
		String html = "<html><head><meta charset=\"utf-8\"/></head><body><h2>" + encode(news.getTitle())
				+ "</h2><p style=\"color:#888888\">" + encode(news.getDate()) + "&nbsp;&nbsp;"
				+ encode(news.getSource()) + "</p>" + (news.getContent() == null ? "" : news.getContent())
				+ "</body></html>";
		// A null base URL makes the page load as about:blank; utf-8 matches the meta charset in
		// the page.
		web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}

	private static String encode(String text) {
		return text == null ? "" : TextUtils.htmlEncode(text);
	}
}
