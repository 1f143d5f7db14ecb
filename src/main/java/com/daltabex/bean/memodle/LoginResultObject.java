package com.daltabex.bean.memodle;

import java.io.Serializable;

/**
 * 登录返回: u 用户名, m 手机号, userId 用户id
 */
public class LoginResultObject implements Serializable {
	private String u;
	private String m;
	private String userId;

	public String getU() {
		return u;
	}

	public String getM() {
		return m;
	}

	public String getUserId() {
		return userId;
	}
}
