/*
 * Holds one server reply as an error text, an integer result code and a nested ResultObject, all
 * set through the constructors or setters. It is Serializable, so a filled instance can be put
 * into a Bundle or Intent, but that also needs the ResultObject it holds to be serializable.
 */
package com.daltabex.bean.usercentermodel;

import java.io.Serializable;

public class UserCenter implements Serializable{
	private String errInfo;
	private int result;
	private ResultObject resultObject;
	public String getErrInfo() {
		return errInfo;
	}
	public void setErrInfo(String errInfo) {
		this.errInfo = errInfo;
	}
	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public ResultObject getResultObject() {
		return resultObject;
	}
	public void setResultObject(ResultObject resultObject) {
		this.resultObject = resultObject;
	}
	/**
	 * Stores the three values as given, with no checks, so a null errInfo or resultObject is kept.
	 */
	public UserCenter(String errInfo, int result, ResultObject resultObject) {
		super();
		this.errInfo = errInfo;
		this.result = result;
		this.resultObject = resultObject;
	}
	/**
	 * Leaves the fields at their defaults: null text and object, result 0.
	 */
	public UserCenter() {
		super();
	}
	@Override
	public String toString() {
		return "UserCenter [errInfo=" + errInfo + ", result=" + result
				+ ", resultObject=" + resultObject + "]";
	}

}
