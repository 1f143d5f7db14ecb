/*
 * Holds a response made of an errInfo string, an int result code and one ModelObject wrapping a
 * ModelCoupon list. No constructor is declared, so Java supplies a no-arg one, and the fields
 * start as null, 0 and null until the setters run.
 */
package com.daltabex.bean.rewardmodle;

public class ModelBase {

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

	@Override
	public String toString() {
		return "ModelBase [errInfo=" + errInfo + ", result=" + result
				+ ", resultObject=" + resultObject + "]";
	}

}
