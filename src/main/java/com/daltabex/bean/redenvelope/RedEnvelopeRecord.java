/*
 * Holds a response made of an errInfo string, an int result code and one ResultObject from this
 * package, which sorts RedEnvelope entries into three lists. The only constructor takes all three
 * values.
 */
package com.daltabex.bean.redenvelope;

import java.io.Serializable;

public class RedEnvelopeRecord implements Serializable {
	String errInfo;
	int result;
	ResultObject resultObject;

	/**
	 * errInfo is wrapped in single quotes, so a null value prints as 'null'.
	 */
	@Override
	public String toString() {
		return "RedEnvelopeRecord{" +
				"errInfo='" + errInfo + '\'' +
				", result=" + result +
				", resultObject=" + resultObject +
				'}';
	}

	public RedEnvelopeRecord(String errInfo, int result, ResultObject resultObject) {
		this.errInfo = errInfo;
		this.result = result;
		this.resultObject = resultObject;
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

	public ResultObject getResultObject() {
		return resultObject;
	}

	public void setResultObject(ResultObject resultObject) {
		this.resultObject = resultObject;
	}
}
