/*
 * Immutable holder of a user's mobile, username, password and user id, set once by the
 * constructor.
 */
package com.daltabex.bean.model;

/**
 * 登录用户 (本地保存)
 */
public class User {
	private String mobile;
	private String username;
	private String password;
	private String userId;

	public User(String mobile, String username, String password, String userId) {
		this.mobile = mobile;
		this.username = username;
		this.password = password;
		this.userId = userId;
	}

	public String getMobile() {
		return mobile;
	}

	/**
	 * BaseWebViewActivity appends this value as the user parameter to web page URLs.
	 */
	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getUserId() {
		return userId;
	}
}
