/*
 * One message with an id, a date, content and a status. The status is a string, so checking read
 * state means comparing text.
 */
package com.daltabex.bean.xiaoxi;

import java.io.Serializable;

/**
 * 消息
 */
public class Information implements Serializable {
	private String id;
	private String date;
	private String content;
	private String status; // 0 未读 / 1 已读

	public String getId() {
		return id;
	}

	public String getDate() {
		return date;
	}

	public String getContent() {
		return content;
	}

	public String getStatus() {
		return status;
	}
}
