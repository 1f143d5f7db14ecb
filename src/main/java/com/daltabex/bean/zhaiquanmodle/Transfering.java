/*
 * Serializable record of one entry with a project name, a loan amount, a discount amount, a
 * creation date and a percent, all kept as strings. It has both an all-fields constructor and an
 * empty one, so it can be filled either at once or through setters.
 */
package com.daltabex.bean.zhaiquanmodle;

import java.io.Serializable;

public class Transfering implements Serializable{

	private String projectName;

	/**
	 * The amount is text; no parsing or range check happens here.
	 */
	private String loanAmount;

	/**
	 * Stored as text like the loan amount; nothing here relates it to that amount.
	 */
	private String discountAmount;

	private String createDate;

	/**
	 * Percent is kept as text, so any numeric use needs a conversion by the caller.
	 */
	private String percent;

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

	public String getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getPercent() {
		return percent;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	/**
	 * Arguments run name, loan amount, discount, date, percent; swapping two of these strings
	 * compiles silently, so callers must keep this order.
	 */
	public Transfering(String projectName, String loanAmount,
			String discountAmount, String createDate, String percent) {
		super();
		this.projectName = projectName;
		this.loanAmount = loanAmount;
		this.discountAmount = discountAmount;
		this.createDate = createDate;
		this.percent = percent;
	}

	/**
	 * Leaves every field null for later filling through the setters.
	 */
	public Transfering() {
		super();
	}

	/**
	 * Prints all five fields in declaration order.
	 */
	@Override
	public String toString() {
		return "Transfering [projectName=" + projectName + ", loanAmount="
				+ loanAmount + ", discountAmount=" + discountAmount
				+ ", createDate=" + createDate + ", percent=" + percent + "]";
	}
	

}
