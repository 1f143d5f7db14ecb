/*
 * Holds the coupon list of a response; getCouponList returns null if none was filled in.
 */
package com.daltabex.http.result;

import com.daltabex.http.result.info.CouponInfo;
import java.util.List;

/**
 * 可用优惠券列表
 */
public class CouponResult {
	private List<CouponInfo> couponList;

	public List<CouponInfo> getCouponList() {
		return couponList;
	}
}
