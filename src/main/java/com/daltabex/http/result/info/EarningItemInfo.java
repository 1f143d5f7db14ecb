/*
 * Holds one row of an earnings record: title, amount, time and account balance. Each is a String
 * with a getter and setter that pass it through unchanged. Because the time is text, sorting rows
 * by it depends entirely on the format the producer uses.
 */
package com.daltabex.http.result.info;

public class EarningItemInfo {

	private String itemTitle;// 标题
	private String earningAmount;// 金额
	private String earningTime;// 时间
	private String accountBalance;// 账户余额

	public String getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public String getEarningAmount() {
		return earningAmount;
	}

	public void setEarningAmount(String earningAmount) {
		this.earningAmount = earningAmount;
	}

	public String getEarningTime() {
		return earningTime;
	}

	public void setEarningTime(String earningTime) {
		this.earningTime = earningTime;
	}

	public String getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}

}
