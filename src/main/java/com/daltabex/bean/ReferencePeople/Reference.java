/*
 * Immutable value holding a referred friend's login name, registration date and invested amount,
 * all as strings set once by the constructor.
 */
package com.daltabex.bean.ReferencePeople;

/**
 * 推荐的好友: 用户名, 注册日期, 投资金额
 */
public class Reference {
	private String loginName;
	private String registerDate;
	private String investAmount;

	public Reference(String loginName, String registerDate, String investAmount) {
		this.loginName = loginName;
		this.registerDate = registerDate;
		this.investAmount = investAmount;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getRegisterDate() {
		return registerDate;
	}

	public String getInvestAmount() {
		return investAmount;
	}
}
