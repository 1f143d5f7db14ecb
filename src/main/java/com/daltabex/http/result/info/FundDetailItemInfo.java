/*
 * Holds one fund-record row with a title, income amount, balance and operation time, all Strings
 * with getter and setter pairs. Its time field is named operationTime, not earningTime or
 * freezingTime. Display code shared with those rows therefore cannot use a single accessor name.
 */
package com.daltabex.http.result.info;

/**
 * 账户资金--资金记录
 */
public class FundDetailItemInfo {

	private String itemTitle;//	标题
	private String incomeAmount;//	收入金额
	private String accountBalance;//	账户余额
	private String operationTime;//	操作时间 

	public String getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public String getIncomeAmount() {
		return incomeAmount;
	}

	public void setIncomeAmount(String incomeAmount) {
		this.incomeAmount = incomeAmount;
	}

	public String getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}

	public String getOperationTime() {
		return operationTime;
	}

	public void setOperationTime(String operationTime) {
		this.operationTime = operationTime;
	}
}
