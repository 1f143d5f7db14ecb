/*
 * One investment record with name, date and amount, all strings exposed through getters.
 */
package com.daltabex.bean.moremodle;

import java.io.Serializable;

/**
 * 投资记录
 */
public class Touzi implements Serializable {
	private String name;
	private String date;
	private String amount;

	public String getName() {
		return name;
	}

	public String getDate() {
		return date;
	}

	public String getAmount() {
		return amount;
	}
}
