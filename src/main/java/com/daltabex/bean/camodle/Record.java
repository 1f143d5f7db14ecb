/*
 * Holds a reply made of error text, an int result code and a ResultObject payload whose list
 * carries RecordList entries, built all at once or empty and then filled through setters.
 */
package com.daltabex.bean.camodle;

import java.io.Serializable;

public class Record implements Serializable{
	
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
	public Record(String errInfo, int result, ResultObject resultObject) {
		super();
		this.errInfo = errInfo;
		this.result = result;
		this.resultObject = resultObject;
	}
	public Record() {
		super();
	}
	/**
	 * The payload's own toString is pulled in here, so the whole nested list prints, and a null
	 * payload prints as null.
	 */
	@Override
	public String toString() {
		return "Record [errInfo=" + errInfo + ", result=" + result
				+ ", resultObject=" + resultObject + "]";
	}
	
	
}
