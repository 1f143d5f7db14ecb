/*
 * One red envelope with amount, usage threshold, id, rule, unit, remarks, date, note, term and
 * status, readable only through getters.
 */
package com.daltabex.bean.redenvelope;

import java.io.Serializable;

/**
 * 红包
 */
public class RedEnvelope implements Serializable {
	/**
	 * The amount is a string while needUseMoney is an int, so comparing the two needs parsing
	 * first.
	 */
	private String amount;
	/**
	 * An int, so an absent value becomes 0 rather than null.
	 */
	private int needUseMoney; // 使用条件: 投资金额下限
	private String couponId;
	private String rule;
	private String unit;
	private String remarks;
	private String date;
	private String beizhu; // 备注
	private String reserve1; // 期限
	private String status; // unused / used / expire

	public String getAmount() {
		return amount;
	}

	public int getNeedUseMoney() {
		return needUseMoney;
	}

	public String getCouponId() {
		return couponId;
	}

	public String getRule() {
		return rule;
	}

	public String getUnit() {
		return unit;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getDate() {
		return date;
	}

	public String getBeizhu() {
		return beizhu;
	}

	public String getReserve1() {
		return reserve1;
	}

	public String getStatus() {
		return status;
	}
}
