/*
 * One coupon of either kind named in type. It carries both a ticketId and a morerateId, plus
 * amount, rate, rule, dates and status.
 */
package com.daltabex.bean.ticketrecord;

import java.io.Serializable;

/**
 * 优惠券 (加息券 ticket / 增值券 morerate)
 */
public class YouhqBean implements Serializable {
	private String type; // ticket / morerate
	private String unit;
	private String amount;
	/**
	 * Which id applies depends on type; nothing here fills the other one.
	 */
	private String ticketId;
	private String morerateId;
	/**
	 * A boxed Double, so getRate can return null, and unboxing that into a double throws
	 * NullPointerException.
	 */
	private Double rate; // 加息利率 (%)
	private String remarks;
	private String rule;
	private String dueDate;
	private String date;
	private String status; // unused / used / expire

	public String getType() {
		return type;
	}

	public String getUnit() {
		return unit;
	}

	public String getAmount() {
		return amount;
	}

	public String getTicketId() {
		return ticketId;
	}

	public String getMorerateId() {
		return morerateId;
	}

	public Double getRate() {
		return rate;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getRule() {
		return rule;
	}

	public String getDueDate() {
		return dueDate;
	}

	public String getDate() {
		return date;
	}

	public String getStatus() {
		return status;
	}
}
