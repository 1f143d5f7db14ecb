/*
 * Same four-field shape as EarningItemInfo, with a frozen amount and time in place of the earning
 * ones. The two classes share no common type, so code showing both must read each through its own
 * accessors.
 */
package com.daltabex.http.result.info;

public class FreezingItemInfo {

	private String itemTitle;// 标题
	private String freezingAmount;// 金额
	private String freezingTime;// 时间
	private String accountBalance;// 账户余额

	public String getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public String getFreezingAmount() {
		return freezingAmount;
	}

	public void setFreezingAmount(String freezingAmount) {
		this.freezingAmount = freezingAmount;
	}

	public String getFreezingTime() {
		return freezingTime;
	}

	public void setFreezingTime(String freezingTime) {
		this.freezingTime = freezingTime;
	}

	public String getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}

}
