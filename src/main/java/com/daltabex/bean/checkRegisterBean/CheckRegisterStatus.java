/*
 * Wraps a status query reply: an int result code, an error text and the nested ResultObject from
 * this package.
 */
package com.daltabex.bean.checkRegisterBean;

/**
 * 联动开户状态查询的返回
 */
public class CheckRegisterStatus {
	private int result;
	private String errInfo;
	private ResultObject resultObject;

	public int getResult() {
		return result;
	}

	public String getErrInfo() {
		return errInfo;
	}

	public ResultObject getResultObject() {
		return resultObject;
	}
}
