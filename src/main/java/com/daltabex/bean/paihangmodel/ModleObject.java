/*
 * Holds a response made of an errInfo string, an int result code and one ResultObject holding two
 * Product lists. Build it in one step with the three-argument constructor, or build it empty and
 * fill it through the setters.
 */
package com.daltabex.bean.paihangmodel;

import java.io.Serializable;

public class ModleObject implements Serializable {
	
	String errInfo;
	
	int result;
	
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



	public ModleObject(String errInfo, int result, ResultObject resultObject) {
		super();
		this.errInfo = errInfo;
		this.result = result;
		this.resultObject = resultObject;
	}



	/**
	 * Leaves errInfo null, result 0 and resultObject null until the setters run.
	 */
	public ModleObject() {
		super();
	}



	@Override
	public String toString() {
		return "ModleObject [errInfo=" + errInfo + ", result=" + result
				+ ", resultObject=" + resultObject + "]";
	}



	/**
	 * This field is package-private, so other classes in this package can read it without the
	 * getter.
	 */
	ResultObject resultObject;

}
