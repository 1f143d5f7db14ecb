/*
 * Top-level envelope of a response parsed by Gson: error text, an integer result code and one
 * nested ResultObject, each bound by its field name.
 */
package com.daltabex.bean.moremodle;

import java.io.Serializable;

public class More implements Serializable{
	String errInfo;
	/**
	 * A primitive, so a response without this key yields 0 rather than null.
	 */
	int result;
	ResultObject resultObject;
	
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
	public More(String errInfo, int result, ResultObject resultObject) {
		super();
		this.errInfo = errInfo;
		this.result = result;
		this.resultObject = resultObject;
	}
	public More() {
		super();
	}
	@Override
	public String toString() {
		return "More [errInfo=" + errInfo + ", result=" + result
				+ ", resultObject=" + resultObject + "]";
	}
}
