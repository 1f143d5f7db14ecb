/*
 * Holds error text, an int result code and a ResultObject of Conpon entries, built all at once or
 * empty and then filled through setters.
 */
package com.daltabex.bean.conponmodle;

import java.io.Serializable;

public class Modle implements Serializable{
	
	private String errInfo;
	/**
	 * With no access modifier, result and resultObject are package-private, so other classes in
	 * this package can read or set them without the accessors.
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
	public Modle(String errInfo, int result, ResultObject resultObject) {
		super();
		this.errInfo = errInfo;
		this.result = result;
		this.resultObject = resultObject;
	}
	public Modle() {
		super();
	}
	@Override
	public String toString() {
		return "Modle [errInfo=" + errInfo + ", result=" + result
				+ ", resultObject=" + resultObject + "]";
	}
	
	
}
