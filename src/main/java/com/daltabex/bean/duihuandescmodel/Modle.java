/*
 * Serializable holder for a list of Product entries in resultObject, filled through the
 * one-argument constructor or through the setter after the no-argument one.
 */
package com.daltabex.bean.duihuandescmodel;

import java.io.Serializable;
import java.util.List;

public class Modle implements Serializable{
	private List<Product> resultObject;

	public List<Product> getResultObject() {
		return resultObject;
	}
	
	public void setResultObject(List<Product> resultObject) {
		this.resultObject = resultObject;
	}
	
	public Modle(List<Product> resultObject) {
		super();
		this.resultObject = resultObject;
	}

	public Modle() {
		super();
	}

	@Override
	public String toString() {
		return "Modle [resultObject=" + resultObject + "]";
	}
	
	
}
