/*
 * Holds a response made of an errInfo string, an int result code and one ResultObject from this
 * package. Building it empty leaves errInfo and resultObject null and result 0; the three-argument
 * constructor sets all three values in one step.
 */
package com.daltabex.bean.reflectmodle;

import java.io.Serializable;

public class IsBind implements Serializable{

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

	public IsBind(String errInfo, int result, ResultObject resultObject) {
		super();
		this.errInfo = errInfo;
		this.result = result;
		this.resultObject = resultObject;
	}

	public IsBind() {
		super();
	}

	/**
	 * With errInfo null, result 1 and resultObject null, this prints IsBind [errInfo=null,
	 * result=1, resultObject=null].
	 */
	@Override
	public String toString() {
		return "IsBind [errInfo=" + errInfo + ", result=" + result
				+ ", resultObject=" + resultObject + "]";
	}
	
}
