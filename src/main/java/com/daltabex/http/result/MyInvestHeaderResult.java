/*
 * Header figures for the asset view: frozen funds, next payment date and amount, received money
 * and principal, and accumulated earnings, each a string with only a getter.
 */
package com.daltabex.http.result;

/**
 * 资产头部信息
 */
public class MyInvestHeaderResult {

	/**
	 * 冻结的资金
	 */
	private String frozenFunds;

	/**
	 * 下一个还款日
	 */
	private String nextPaymentDate;

	/**
	 * 下一个回款
	 */
	private String nextPaymentMoney;

	/**
	 * 已回回款
	 */
	private String receivedMoney;

	/**
	 * 已回回款本金
	 */
	private String receivedPrincipal;
	
	/**
	 * 累计收益
	 */
	private String accumulatedEarnings;
	
	
	/**
	 * Getter order differs from field order; each getter returns just its like-named field.
	 */
	public String getAccumulatedEarnings() {
		return accumulatedEarnings;
	}

	public String getFrozenFunds() {
		return frozenFunds;
	}

	public String getNextPaymentDate() {
		return nextPaymentDate;
	}

	public String getNextPaymentMoney() {
		return nextPaymentMoney;
	}

	public String getReceivedMoney() {
		return receivedMoney;
	}

	public String getReceivedPrincipal() {
		return receivedPrincipal;
	}


}
