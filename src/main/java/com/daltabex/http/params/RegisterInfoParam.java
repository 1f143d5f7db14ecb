/*
 * Stores a user name and password in fields u and p at construction.
 */
package com.daltabex.http.params;

public class RegisterInfoParam {

	/**
	 * 用户id
	 */
	private String u;
	
	/**
	 * 密码
	 */
	private String p;
	
	public RegisterInfoParam(String userName,String password){
		this.u = userName;
		this.p = password;
	}
}
