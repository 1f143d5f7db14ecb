/*
 * Holds error text, an int result code and a descmodle ResultObject of project fields, built all
 * at once or empty and then filled through setters.
 */
package com.daltabex.bean.descmodle;

import java.io.Serializable;

public class Description implements Serializable{
	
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
	public Description(String errInfo, int result, ResultObject resultObject) {
		super();
		this.errInfo = errInfo;
		this.result = result;
		this.resultObject = resultObject;
	}
	public Description() {
		super();
	}
	/**
	 * The nested ResultObject prints every one of its fields here, so this string can grow long; a
	 * null payload prints as null.
	 */
	@Override
	public String toString() {
		return "Description [errInfo=" + errInfo + ", result=" + result
				+ ", resultObject=" + resultObject + "]";
	}
	
}
