/*
 * Holds a response made of an int result code, an errInfo string and a list of SlideSlip entries
 * kept in a field named resultObject. The only constructor takes result first and errInfo second,
 * the reverse of the response holders in the other packages.
 */
package com.daltabex.bean.slidingmenu;

import java.io.Serializable;
import java.util.List;

public class ResultObject implements Serializable{

	int result;
	String errInfo;
	List<SlideSlip> resultObject;

	public ResultObject(int result, String errInfo, List<SlideSlip> resultObject) {
		this.result = result;
		this.errInfo = errInfo;
		this.resultObject = resultObject;
	}

	@Override
	public String toString() {
		return "ResultObject{" +
				"result=" + result +
				", errInfo='" + errInfo + '\'' +
				", resultObject=" + resultObject +
				'}';
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getErrInfo() {
		return errInfo;
	}

	public void setErrInfo(String errInfo) {
		this.errInfo = errInfo;
	}

	/**
	 * Returns the list itself, not a copy.
	 */
	public List<SlideSlip> getResultObject() {
		return resultObject;
	}

	public void setResultObject(List<SlideSlip> resultObject) {
		this.resultObject = resultObject;
	}
}
