/*
 * Holds a response made of an errInfo string, an int result code and a list of RecordList entries,
 * carried directly as resultObject. There is no no-arg constructor, so code that builds one passes
 * all three values at once.
 */
package com.daltabex.bean.recordmodle;

import java.io.Serializable;
import java.util.List;

public class Record implements Serializable {
	
	private String errInfo;
	private int result;
	private List<RecordList> resultObject;

	public Record(String errInfo, int result, List<RecordList> resultObject) {
		super();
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

	/**
	 * Returns the held list reference, so the caller shares it with this object.
	 */
	public List<RecordList> getResultObject() {
		return resultObject;
	}

	public void setResultObject(List<RecordList> resultObject) {
		this.resultObject = resultObject;
	}

	@Override
	public String toString() {
		return "Record{" +
				"errInfo='" + errInfo + '\'' +
				", result=" + result +
				", resultObject=" + resultObject +
				'}';
	}
}
