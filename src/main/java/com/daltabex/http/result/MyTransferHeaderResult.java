/*
 * Transfer header figures: count of transferable claims and the transferable, in-transfer and
 * transferred amounts, all strings with getters only.
 */
package com.daltabex.http.result;

public class MyTransferHeaderResult {

	/**
	 * 可转让债权总数
	 */
	private String transferableCount; 
	
	/**
	 * 可转让总额
	 */
	private String transferableMoney;
	
	/**
	 * 转让中金额
	 */
	private String transferingMoney;

	/**
	 * 已转让金额
	 */
	private String transferedMoeny;

	public String getTransferableCount() {
		return transferableCount;
	}

	public String getTransferableMoney() {
		return transferableMoney;
	}

	/**
	 * The getter keeps the field spelling transferedMoeny.
	 */
	public String getTransferedMoeny() {
		return transferedMoeny;
	}

	public String getTransferingMoney() {
		return transferingMoney;
	}

	
}
