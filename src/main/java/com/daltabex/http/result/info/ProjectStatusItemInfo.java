package com.daltabex.http.result.info;

public class ProjectStatusItemInfo {

	/**
	 * Either "yyyy-MM" text such as "2015-10", or "100" for a month with no project, so check for
	 * "100" before parsing a date.
	 */
	private String month;//月份(比如2015-10，代表十月份)  100 ,来代表当月没有项目
	private String projectStatus;//状态（"101:可投标（立即投标）  102:已投满（项目还款中） 103:网站查账（项目还款中） 104:网站代偿（项目还款中） 105:正常还款（项目还款中） 106:已还款（项目结束） 107:已到期（待开标）

	public String getMonth() {
		return month;
	}


	public String getProjectStatus() {
		return projectStatus;
	}

	
	
}
