/*
 * Holds an amount and withdrawal key from the constructor, plus a remarks field that starts with
 * fixed default text.
 */
package com.daltabex.http.params;

public class WithdrawRedParam {

	/**
	 * 金额
	 */
	private String amount;
	
	private String withdrawalKey;
	
	/**
	 * 备注
	 */
	private String remarks = "线下红包活动";
	
	public WithdrawRedParam(String amount,String withdrawalKey){
		this.amount= amount;
		this.withdrawalKey=withdrawalKey;
	}
	
	
}
