/*
 * One coupon as received, with four String fields and getters only; how couponAmount is read
 * depends on the couponType code.
 */
package com.daltabex.http.result.info;

/**
 * 可用优惠券
 */
public class CouponInfo {
	private String couponId;
	private String couponType; // 1 红包(元) / 2 加息券(%)
	private String couponAmount;
	private String validity;

	public String getCouponId() {
		return couponId;
	}

	public String getCouponType() {
		return couponType;
	}

	public String getCouponAmount() {
		return couponAmount;
	}

	public String getValidity() {
		return validity;
	}
}
