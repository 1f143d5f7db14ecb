/*
 * One loan record with name, amount, channel and date, all strings. The amount is not numeric, so
 * callers must parse it.
 */
package com.daltabex.bean.loanrecord;

import java.io.Serializable;

/**
 * 借款记录
 */
public class Record implements Serializable {
	private String name;
	private String amount;
	private String channel;
	private String date;

	public String getName() {
		return name;
	}

	public String getAmount() {
		return amount;
	}

	public String getChannel() {
		return channel;
	}

	public String getDate() {
		return date;
	}
}
