/*
 * Wraps a single user id in field u, set at construction.
 */
package com.daltabex.http.params;

public class UserCenterParam {

	/**
	 * 用户id
	 */
	private String u;
	
	public UserCenterParam(String userId){
		this.u  = userId;
	}
	
}
