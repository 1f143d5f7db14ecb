/*
 * Holds one returned url string, readable through its getter and with no setter.
 */
package com.daltabex.http.result;

public class LdInvestingResult {
	
	/** 返回同步的url */
	private String url;

	public String getUrl() {
		return url;
	}

}
