/*
 * Wraps one response: an error text, an integer result code and a single ModelObject holding the
 * grouped product entries; the no-argument constructor leaves all three unset, so result reads 0
 * and the others null until set.
 */
package com.daltabex.bean.home1modle;

import java.io.Serializable;

public class ModelBase implements Serializable{

	private String errInfo;
	private int result;
	private ModelObject resultObject;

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

	public ModelObject getResultObject() {
		return resultObject;
	}

	public void setResultObject(ModelObject resultObject) {
		this.resultObject = resultObject;
	}

	public ModelBase(String errInfo, int result, ModelObject resultObject) {
		super();
		this.errInfo = errInfo;
		this.result = result;
		this.resultObject = resultObject;
	}

	public ModelBase() {
		super();
	}

	@Override
	public String toString() {
		// Embeds resultObject through its own toString, so the output nests the product groups.
		return "ModelBase [errInfo=" + errInfo + ", result=" + result + ", resultObject=" + resultObject + "]";
	}

}
