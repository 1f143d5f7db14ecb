/*
 * Wraps a single ResultObject from this package. The no-arg constructor leaves it null, the other
 * constructor sets it, and toString prints it inside Modle [resultObject=...].
 */
package com.daltabex.bean.scoredescmodel;

import java.io.Serializable;

public class Modle implements Serializable {

	ResultObject resultObject;

	public ResultObject getResultObject() {
		return resultObject;
	}

	public void setResultObject(ResultObject resultObject) {
		this.resultObject = resultObject;
	}

	@Override
	public String toString() {
		return "Modle [resultObject=" + resultObject + "]";
	}

	public Modle(ResultObject resultObject) {
		super();
		this.resultObject = resultObject;
	}

	public Modle() {
		super();
	}

}
