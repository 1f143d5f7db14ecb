package com.daltabex.bean.investmodle;

import java.io.Serializable;

/**
 * Unlike com.daltabex.bean.homemodle.Invest, resultObject here is one ResultObject from this package
 * rather than a list. The two classes share a simple name, so imports decide which one is meant.
 */
public class Invest implements Serializable{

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

	public Invest(String errInfo, int result, ResultObject resultObject) {
		super();
		this.errInfo = errInfo;
		this.result = result;
		this.resultObject = resultObject;
	}

	public Invest() {
		super();
	}

	@Override
	public String toString() {
		return "Invest [errInfo=" + errInfo + ", result=" + result
				+ ", resultObject=" + resultObject + "]";
	}

}
