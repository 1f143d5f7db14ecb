/*
 * Holds three text fields of a project that Gson fills by field name when it reads the m key of
 * ResultObject; absent keys leave fields null, and Serializable lets the object travel with its
 * parent.
 */
package com.daltabex.bean.moremodle;

import java.io.Serializable;

public class Xiangmu implements Serializable{
	String moneyPurpose;
	String projectDec;
	String repaySource;
	
	public String getMoneyPurpose() {
		return moneyPurpose;
	}
	public void setMoneyPurpose(String moneyPurpose) {
		this.moneyPurpose = moneyPurpose;
	}
	public String getProjectDec() {
		return projectDec;
	}
	public void setProjectDec(String projectDec) {
		this.projectDec = projectDec;
	}
	public String getRepaySource() {
		return repaySource;
	}
	public void setRepaySource(String repaySource) {
		this.repaySource = repaySource;
	}
	public Xiangmu(String moneyPurpose, String projectDec, String repaySource) {
		super();
		this.moneyPurpose = moneyPurpose;
		this.projectDec = projectDec;
		this.repaySource = repaySource;
	}
	/**
	 * Gson calls this no-argument constructor, when present, to create the instance before it sets
	 * the fields.
	 */
	public Xiangmu() {
		super();
	}
	@Override
	public String toString() {
		return "Xiangmu [moneyPurpose=" + moneyPurpose + ", projectDec="
				+ projectDec + ", repaySource=" + repaySource + "]";
	}
	
}
