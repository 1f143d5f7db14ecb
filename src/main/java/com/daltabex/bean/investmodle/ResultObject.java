/*
 * Holds one project's detail: contact number, two balance figures, loan rate, identifier, maximum
 * and minimum amounts and name, all as strings; the seven-argument constructor fills everything
 * except tel, which only setTel assigns.
 */
package com.daltabex.bean.investmodle;

import java.io.Serializable;

public class ResultObject implements Serializable{

	/**
	 * Stays null after either constructor until setTel is called.
	 */
	private String tel;
	private String amountBalance;
	private String balance;
	private String loanRate;
	private String projectID;
	/**
	 * Max and min are text, so checking an amount against them needs parsing; for example, 50
	 * compared as a string with a minimum of 100 sorts after it, since the character 5 follows 1.
	 */
	private String projectMaxNum;
	private String projectMinNum;
	private String projectName;

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAmountBalance() {
		return amountBalance;
	}

	public void setAmountBalance(String amountBalance) {
		this.amountBalance = amountBalance;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getLoanRate() {
		return loanRate;
	}

	public void setLoanRate(String loanRate) {
		this.loanRate = loanRate;
	}

	public String getProjectID() {
		return projectID;
	}

	public void setProjectID(String projectID) {
		this.projectID = projectID;
	}

	public String getProjectMaxNum() {
		return projectMaxNum;
	}

	public void setProjectMaxNum(String projectMaxNum) {
		this.projectMaxNum = projectMaxNum;
	}

	public String getProjectMinNum() {
		return projectMinNum;
	}

	public void setProjectMinNum(String projectMinNum) {
		this.projectMinNum = projectMinNum;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}


	/**
	 * Parameter order differs from field order, since tel is left out and amountBalance comes
	 * first; all are Strings, so a misplaced argument compiles silently.
	 */
	public ResultObject(String amountBalance,
			String balance, String loanRate, String projectID,
			String projectMaxNum, String projectMinNum, String projectName) {
		super();
		this.amountBalance = amountBalance;
		this.balance = balance;
		this.loanRate = loanRate;
		this.projectID = projectID;
		this.projectMaxNum = projectMaxNum;
		this.projectMinNum = projectMinNum;
		this.projectName = projectName;
	}

	public ResultObject() {
		super();
	}

	@Override
	public String toString() {
		// Lists tel last although it is declared first.
		return "ResultObject [amountBalance=" + amountBalance
				+ ", balance=" + balance + ", loanRate=" + loanRate
				+ ", projectID=" + projectID + ", projectMaxNum="
				+ projectMaxNum + ", projectMinNum=" + projectMinNum
				+ ", projectName=" + projectName + ", tel=" + tel + "]";
	}



}
