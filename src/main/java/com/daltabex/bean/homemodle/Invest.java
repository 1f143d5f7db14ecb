package com.daltabex.bean.homemodle;

import java.io.Serializable;
import java.util.List;

/**
 * Shares its simple name with com.daltabex.bean.investmodle.Invest. This one holds a list of
 * InvestList, the other a single ResultObject, so the import decides which one is meant.
 */
public class Invest implements Serializable{

	private String errInfo;
	private int result;
	private List<InvestList> resultObject;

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

	public List<InvestList> getResultObject() {
		return resultObject;
	}

	public void setResultObject(List<InvestList> resultObject) {
		this.resultObject = resultObject;
	}

	public Invest(String errInfo, int result,
                  List<InvestList> resultObject) {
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
