/*
 * Envelope of an investment-list response: error text, an integer result code and a list of
 * InvestRecord entries, all bound by Gson through their field names.
 */
package com.daltabex.bean.myinvestrecord;

import java.io.Serializable;
import java.util.List;

public class MyInvest implements Serializable{
	String errInfo;
	int result;
	/**
	 * Null, not empty, when the response lacks the key; with no no-argument constructor, Gson sets
	 * this field directly.
	 */
	List<InvestRecord> resultObject;

	public MyInvest(String errInfo, int result, List<InvestRecord> resultObject) {
		this.errInfo = errInfo;
		this.result = result;
		this.resultObject = resultObject;
	}

	@Override
	public String toString() {
		return "MyInvest{" +
				"errInfo='" + errInfo + '\'' +
				", result=" + result +
				", resultObject=" + resultObject +
				'}';
	}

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

	public List<InvestRecord> getResultObject() {
		return resultObject;
	}
	public void setResultObject(List<InvestRecord> resultObject) {
		this.resultObject = resultObject;
	}
}
