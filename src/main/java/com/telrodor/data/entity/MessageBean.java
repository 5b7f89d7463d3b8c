/*
 * Bean whose deadline and message text are package-private, so they can be reached directly within
 * com.telrodor.data.entity or through the getters and setters.
 */
package com.telrodor.data.entity;

public class MessageBean {
	String deadline;
	String msgContent;
	
	public String getDeadline() {
		return deadline;
	}
	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}
	public String getMsgContent() {
		return msgContent;
	}
	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

}
