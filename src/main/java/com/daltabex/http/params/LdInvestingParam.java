/*
 * Write-only holder for an investing request: every field is a string filled only by its own
 * setter, with no constructor arguments and no getters.
 */
package com.daltabex.http.params;

public class LdInvestingParam {

	/** 用户名  */
	private String loginName;
	
	/**  投资金额 */
	private String amount;
	
	/**
	 * Loan id, the only field without a descriptive comment; it stays null until setLoanId is
	 * called, like every other field here.
	 */
	private String loanId;
	
	/** 用户使用的提加息券id */
	private String ticketId;
	
	/** 用户使用的投资券id */
	private String couponId;
	
	/** 使用的转入劵id */
	private String morerateId;
	
	/**  同步回调url */
	private String retUrl;
	
	/** 渠道 */
	private String channel;
	
	/**  项目类型  */
	private String project_type;

	/**用户名  */
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	/**投资金额  */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setLoanId(String loanId) {
		this.loanId = loanId;
	}

	/**用户使用的提加息券id  */
	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	/**用户使用的投资券id  */
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	/** 使用的转入劵id  */
	public void setMorerateId(String morerateId) {
		this.morerateId = morerateId;
	}

	/**同步回调url */
	public void setRetUrl(String retUrl) {
		this.retUrl = retUrl;
	}

	/**渠道  */
	public void setChannel(String channel) {
		this.channel = channel;
	}

	/**项目类型  */
	public void setProjectType(String project_type) {
		this.project_type = project_type;
	}
	
}
