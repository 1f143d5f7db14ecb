/*
 * One withdrawal record with status, date and amount, all strings readable through getters.
 */
package com.daltabex.bean.reflectrecord;

import java.io.Serializable;

/**
 * 提现记录
 */
public class Record implements Serializable {
	private String status;
	private String date;
	private String amount;

	public String getStatus() {
		return status;
	}

	public String getDate() {
		return date;
	}

	public String getAmount() {
		return amount;
	}
}
