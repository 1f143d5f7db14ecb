/*
 * Pairs a withdrawn amount with a withdrawal key, both Strings. Each is stored by its setter and
 * returned unchanged by its getter, and neither is validated.
 */
package com.daltabex.http.result;

/**
 * 提取红包返回参数
 */
public class RedEnvelopeWithdrawResult {

	private String money;
	private String withdrawalKey;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getWithdrawalKey() {
		return withdrawalKey;
	}

	public void setWithdrawalKey(String withdrawalKey) {
		this.withdrawalKey = withdrawalKey;
	}
}
