/*
 * One voucher with an int amount, a date, a selection marker and an id. The amount defaults to 0
 * when unset.
 */
package com.daltabex.bean.rewardmodle;

/**
 * 代金券
 */
public class ModelCoupon {
	private int amount;
	private String date;
	private String selected; // selected 为默认选中
	private String couponId;

	public int getAmount() {
		return amount;
	}

	public String getDate() {
		return date;
	}

	public String getSelected() {
		return selected;
	}

	public String getCouponId() {
		return couponId;
	}
}
