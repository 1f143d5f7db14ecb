/*
 * Query holder for a payment plan: a month string and a user id, set in the constructor and
 * readable or replaceable through accessors.
 */
package com.daltabex.http.params;

public class MyPaymentPlanParam {

	/** 查询月份 */
	private String paymentDate;

	/** 用户Id */
	private String userId;

	public String getPaymentDate() {
		return paymentDate;
	}

	public String getUserId() {
		return userId;
	}

	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public MyPaymentPlanParam(String paymentDate, String userId) {
		super();
		this.paymentDate = paymentDate;
		this.userId = userId;
	}

}
