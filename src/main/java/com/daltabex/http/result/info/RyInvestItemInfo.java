/*
 * One investment record as received: avatar URL, investor name, amount and date, all kept as
 * Strings and exposed through getters only.
 */
package com.daltabex.http.result.info;

/**
 * 投资记录
 */
public class RyInvestItemInfo {
	private String investorAvatarUrl;
	private String investorName;
	private String investAmount;
	private String investDate;

	public String getInvestorAvatarUrl() {
		return investorAvatarUrl;
	}

	public String getInvestorName() {
		return investorName;
	}

	public String getInvestAmount() {
		return investAmount;
	}

	public String getInvestDate() {
		return investDate;
	}
}
