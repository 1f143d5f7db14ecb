/*
 * Response envelope for the investment records: an error text, an int status and a ResultObject
 * whose list holds the CaDesc entries. The records are reached as getResultObject().getList().
 */
package com.daltabex.bean.cadescmodle;

import java.io.Serializable;

public class Obj implements Serializable {
	private String errInfo;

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

	public Obj(String errInfo, int result, ResultObject resultObject) {
		super();
		this.errInfo = errInfo;
		this.result = result;
		this.resultObject = resultObject;
	}
	/**
	 * With the no-argument constructor, result stays 0 while resultObject and errInfo stay null
	 * until the setters run.
	 */
	private int result;
	private ResultObject resultObject;
	
	public Obj() {
		super();
	}

	@Override
	public String toString() {
		return "Record [errInfo=" + errInfo + ", result=" + result
				+ ", resultObject=" + resultObject + "]";
	}
	
	
}
