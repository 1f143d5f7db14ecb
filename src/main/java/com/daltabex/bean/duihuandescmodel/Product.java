/*
 * One exchange detail row with date, remarks and point, all strings readable only through getters.
 */
package com.daltabex.bean.duihuandescmodel;

import java.io.Serializable;

/**
 * 兑换明细
 */
public class Product implements Serializable {
	private String date;
	private String remarks;
	private String point;

	public String getDate() {
		return date;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getPoint() {
		return point;
	}
}
