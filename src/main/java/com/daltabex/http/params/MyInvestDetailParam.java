/*
 * Carries user id, project id, project type and loan type, all fixed by the constructor in
 * package-private fields with no accessors.
 */
package com.daltabex.http.params;

public class MyInvestDetailParam {

	/** 用户Id */
	String userId;
	/** 项目ID */
	String projectId;
	/** 项目类型 */
	String projectType;
	/** 贷款类型 */
	String loanType; 
	
	
	public MyInvestDetailParam(String userId, String projectId,
			String projectType, String loanType) {
		super();
		this.userId = userId;
		this.projectId = projectId;
		this.projectType = projectType;
		this.loanType = loanType;
	}

}
