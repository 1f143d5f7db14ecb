/*
 * One fund record holding a type, a date and an amount as strings, readable only through getters.
 */
package com.daltabex.bean.recordmodle;

import java.io.Serializable;

/**
 * 资金记录
 */
public class RecordList implements Serializable {
	private String type;
	private String date;
	private String amount;

	public String getType() {
		return type;
	}

	public String getDate() {
		return date;
	}

	public String getAmount() {
		return amount;
	}
}
