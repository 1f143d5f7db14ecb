/*
 * Carries an invest amount and a project id, set only by the constructor and exposed by no getter.
 */
package com.daltabex.http.params;

public class CouponParam {

	/** 投资金额  */
	private String investAmount;
	
	/** 项目id */
	private String projectId;
	
	public CouponParam(String investAmount,String projectId){
		this.investAmount = investAmount;
		this.projectId = projectId;
	}
}
