/*
 * Describes one investment record: its amount, dates, id, income figures, status fields, loan
 * terms and project details, each kept as a String. Values come in through the 23-argument
 * constructor, through setters on an empty instance, or straight into the package-private fields.
 * They come out through the getters or toString. ResultObject in this package holds a list of
 * these records, and Obj wraps that with an error text and a status.
 */
package com.daltabex.bean.cadescmodle;

import java.io.Serializable;

public class CaDesc implements Serializable {
	/**
	 * All 23 fields are Strings, including the amounts, rates, percentages and dates. Comparing
	 * them as text orders them character by character, so "9" sorts after "10" because '9' is
	 * greater than '1'. Parse them before comparing or calculating.
	 */
	String amount;
	String createDate;
	String id;
	String income;
	String investIncome;
	String investStatus;
	String investStatusDesc;
	String investStatusLabel;
	/**
	 * isAbort is text, not a boolean, so test it with equals. Using == compares references and can
	 * fail for equal strings.
	 */
	String isAbort;
	String loadId;
	String loanAmount;
	String loanIncome;
	String loanPeriod;
	String loanRate;
	String projectBalance;
	String projectEndDate;
	String projectMaxNum;
	String projectMinNum;
	String projectName;
	/**
	 * Like the other numeric fields, this holds raw text. Double.parseDouble throws
	 * NumberFormatException on text that is not a number and NullPointerException when the field
	 * was never set.
	 */
	String projectPercent;
	String projectStartDate;
	String repaymentWay;
	String userCreditLevel;

	/**
	 * Each getter returns the String reference as stored. Strings are immutable, so callers cannot
	 * change the record through it.
	 */
	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getInvestIncome() {
		return investIncome;
	}

	public void setInvestIncome(String investIncome) {
		this.investIncome = investIncome;
	}

	public String getInvestStatus() {
		return investStatus;
	}

	public void setInvestStatus(String investStatus) {
		this.investStatus = investStatus;
	}

	public String getInvestStatusDesc() {
		return investStatusDesc;
	}

	public void setInvestStatusDesc(String investStatusDesc) {
		this.investStatusDesc = investStatusDesc;
	}

	public String getInvestStatusLabel() {
		return investStatusLabel;
	}

	public void setInvestStatusLabel(String investStatusLabel) {
		this.investStatusLabel = investStatusLabel;
	}

	/**
	 * Returns null on an instance built with the no-argument constructor and never set. Put the
	 * literal first when calling equals on it, so a null here does not throw NullPointerException.
	 */
	public String getIsAbort() {
		return isAbort;
	}

	public void setIsAbort(String isAbort) {
		this.isAbort = isAbort;
	}

	public String getLoadId() {
		return loadId;
	}

	public void setLoadId(String loadId) {
		this.loadId = loadId;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getLoanIncome() {
		return loanIncome;
	}

	public void setLoanIncome(String loanIncome) {
		this.loanIncome = loanIncome;
	}

	public String getLoanPeriod() {
		return loanPeriod;
	}

	public void setLoanPeriod(String loanPeriod) {
		this.loanPeriod = loanPeriod;
	}

	public String getLoanRate() {
		return loanRate;
	}

	public void setLoanRate(String loanRate) {
		this.loanRate = loanRate;
	}

	public String getProjectBalance() {
		return projectBalance;
	}

	public void setProjectBalance(String projectBalance) {
		this.projectBalance = projectBalance;
	}

	public String getProjectEndDate() {
		return projectEndDate;
	}

	public void setProjectEndDate(String projectEndDate) {
		this.projectEndDate = projectEndDate;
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

	public String getProjectPercent() {
		return projectPercent;
	}

	public void setProjectPercent(String projectPercent) {
		this.projectPercent = projectPercent;
	}

	public String getProjectStartDate() {
		return projectStartDate;
	}

	public void setProjectStartDate(String projectStartDate) {
		this.projectStartDate = projectStartDate;
	}

	public String getRepaymentWay() {
		return repaymentWay;
	}

	public void setRepaymentWay(String repaymentWay) {
		this.repaymentWay = repaymentWay;
	}

	public String getUserCreditLevel() {
		return userCreditLevel;
	}

	public void setUserCreditLevel(String userCreditLevel) {
		this.userCreditLevel = userCreditLevel;
	}

	/**
	 * Takes all 23 values positionally, in field declaration order. Every parameter is a String,
	 * so swapping two arguments, say loanAmount and loanIncome, still compiles and silently stores
	 * each value in the other's field.
	 */
	public CaDesc(String amount, String createDate, String id, String income,
                  String investIncome, String investStatus,
                  String investStatusDesc, String investStatusLabel,
                  String isAbort, String loadId, String loanAmount,
                  String loanIncome, String loanPeriod, String loanRate,
                  String projectBalance, String projectEndDate,
                  String projectMaxNum, String projectMinNum,
                  String projectName, String projectPercent,
                  String projectStartDate, String repaymentWay,
                  String userCreditLevel) {
		// Calls Object's constructor, which the compiler would insert anyway. It has no effect on
		// the fields.
		super();
		this.amount = amount;
		this.createDate = createDate;
		this.id = id;
		this.income = income;
		this.investIncome = investIncome;
		this.investStatus = investStatus;
		this.investStatusDesc = investStatusDesc;
		this.investStatusLabel = investStatusLabel;
		this.isAbort = isAbort;
		this.loadId = loadId;
		this.loanAmount = loanAmount;
		this.loanIncome = loanIncome;
		this.loanPeriod = loanPeriod;
		this.loanRate = loanRate;
		this.projectBalance = projectBalance;
		this.projectEndDate = projectEndDate;
		this.projectMaxNum = projectMaxNum;
		this.projectMinNum = projectMinNum;
		this.projectName = projectName;
		this.projectPercent = projectPercent;
		this.projectStartDate = projectStartDate;
		this.repaymentWay = repaymentWay;
		this.userCreditLevel = userCreditLevel;
	}

	/**
	 * Leaves every field null, so the object is filled afterwards by setters or direct field
	 * writes. The getters return null until then.
	 */
	public CaDesc() {
		super();
	}

	@Override
	public String toString() {
		// Prints the fields in declaration order without quotes, so a null field and the text
		// "null" look the same in the output.
		return "CaDesc [amount=" + amount + ", createDate=" + createDate
				+ ", id=" + id + ", income=" + income + ", investIncome="
				+ investIncome + ", investStatus=" + investStatus
				+ ", investStatusDesc=" + investStatusDesc
				+ ", investStatusLabel=" + investStatusLabel + ", isAbort="
				+ isAbort + ", loadId=" + loadId + ", loanAmount=" + loanAmount
				+ ", loanIncome=" + loanIncome + ", loanPeriod=" + loanPeriod
				+ ", loanRate=" + loanRate + ", projectBalance="
				+ projectBalance + ", projectEndDate=" + projectEndDate
				+ ", projectMaxNum=" + projectMaxNum + ", projectMinNum="
				+ projectMinNum + ", projectName=" + projectName
				+ ", projectPercent=" + projectPercent + ", projectStartDate="
				+ projectStartDate + ", repaymentWay=" + repaymentWay
				+ ", userCreditLevel=" + userCreditLevel + "]";
	}

}
