/*
 * Serializable reply that carries an error text, an integer result code and a list of Information
 * items. Unlike the other reply holders it has only the all-fields constructor, so there is no
 * no-argument one.
 */
package com.daltabex.bean.xiaoxi;

import java.io.Serializable;
import java.util.List;

public class Xiaoxi implements Serializable {

	private String errInfo;
	private int result;
	/**
	 * The constructor and setter keep the caller's list reference, so later changes to that list
	 * show up through the getter.
	 */
	private List<Information> resultObject;


	public Xiaoxi(String errInfo, int result, List<Information> resultObject) {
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

	public List<Information> getResultObject() {
		return resultObject;
	}

	public void setResultObject(List<Information> resultObject) {
		this.resultObject = resultObject;
	}


	/**
	 * Prints errInfo in single quotes, and each list element through its own toString.
	 */
	@Override
	public String toString() {
		return "Xiaoxi{" +
				"errInfo='" + errInfo + '\'' +
				", result=" + result +
				", resultObject=" + resultObject +
				'}';
	}
}
