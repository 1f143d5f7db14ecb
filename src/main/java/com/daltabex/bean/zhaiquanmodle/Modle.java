/*
 * Serializable reply for the transfer screens: an error text, an integer result code and a
 * ResultObject that bundles three record lists. It offers both an all-fields constructor and an
 * empty one that leaves every field at its default.
 */
package com.daltabex.bean.zhaiquanmodle;

import java.io.Serializable;

public class Modle implements Serializable{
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
	 * Stores the values as given; a null resultObject is kept and must be checked by readers.
	 */
	public Modle(String errInfo, int result, ResultObject resultObject) {
		super();
		this.errInfo = errInfo;
		this.result = result;
		this.resultObject = resultObject;
	}
	public Modle() {
		super();
	}
	/**
	 * The nested ResultObject is printed through its own toString.
	 */
	@Override
	public String toString() {
		return "Modle [errInfo=" + errInfo + ", result=" + result
				+ ", resultObject=" + resultObject + "]";
	}
	
	
}
