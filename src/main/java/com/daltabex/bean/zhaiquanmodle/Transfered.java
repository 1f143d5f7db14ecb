/*
 * Serializable record of one entry with a project name, a loan amount and a creation date, all
 * kept as the strings given. There is no no-argument constructor, so every instance is built with
 * all three values.
 */
package com.daltabex.bean.zhaiquanmodle;

import java.io.Serializable;

public class Transfered implements Serializable{

	private String projectName;

	/**
	 * The amount is text; nothing here parses or checks it, so any arithmetic needs the caller to
	 * convert it first.
	 */
	private String loanAmount;

	/**
	 * Date kept as text in whatever format it was given.
	 */
	private String createDate;

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * The three values are taken in the order name, amount, date, and are stored without checks.
	 */
	public Transfered(String projectName, String loanAmount, String createDate) {
		super();
		this.projectName = projectName;
		this.loanAmount = loanAmount;
		this.createDate = createDate;
	}

	@Override
	public String toString() {
		return "Transfered [projectName=" + projectName + ", loanAmount="
				+ loanAmount + ", createDate=" + createDate + "]";
	}
	

}
