/*
 * Earnings summary with five string amounts: total, debt cession, raise-interest, red-envelope and
 * invest earnings, each with a plain getter and setter.
 */
package com.daltabex.http.result;

public class EarningResult {

	/**
	 * 累计收益
	 */
	private String totalEarning;
	
	/**
	 * 债权转让收益
	 */
	private String debtCessionEarning;
	
	/**
	 * 加息收益（更多收益）
	 */
	private String raiseInterestEarning;
	
	/**
	 * 红包收益
	 */
	private String redEnvelopeEarning;
	
	/**
	 * 投资收益
	 */
	private String investEarning;

	/**
	 * Amounts are strings, so any arithmetic or formatting falls to the caller, and nothing here
	 * ties the total to the other four parts.
	 */
	public String getTotalEarning() {
		return totalEarning;
	}

	public void setTotalEarning(String totalEarning) {
		this.totalEarning = totalEarning;
	}

	public String getDebtCessionEarning() {
		return debtCessionEarning;
	}

	public void setDebtCessionEarning(String debtCessionEarning) {
		this.debtCessionEarning = debtCessionEarning;
	}

	public String getRaiseInterestEarning() {
		return raiseInterestEarning;
	}

	public void setRaiseInterestEarning(String raiseInterestEarning) {
		this.raiseInterestEarning = raiseInterestEarning;
	}

	public String getRedEnvelopeEarning() {
		return redEnvelopeEarning;
	}

	public void setRedEnvelopeEarning(String redEnvelopeEarning) {
		this.redEnvelopeEarning = redEnvelopeEarning;
	}

	public String getInvestEarning() {
		return investEarning;
	}

	public void setInvestEarning(String investEarning) {
		this.investEarning = investEarning;
	}
	
	
}
