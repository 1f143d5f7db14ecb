/*
 * Describes one entry in a user's investment records with seventeen fields, all exposed through
 * getters only. With no setter or constructor, values can be written only inside the class or by a
 * reflective binder. Unset fields read null. Amounts, dates and rates are text and must be parsed
 * before use.
 */
package com.daltabex.http.result.info;

import java.util.List;

public class MyInvestItemIinfo {

	//投资记录信息
	private String projectId;//项目id
	/**
	 * This class uses the name projectLevelImgUrl where other classes use levleImgUrl. Copying
	 * between them needs an explicit mapping.
	 */
	private String projectLevelImgUrl;	//项目等级	图标
	private String projectName;	//项目名称
	private String projectTypeImgUrl;//项目类型图标
	private String projectProgressRate;//项目投满进度
	private String moreRate;//超额利率
	private String investMoney;//投资总额
	private String amountMoney;//金额
	private String dueinMoney;//到期本金
	private String investTime;//购买日期
	private String projectAllAmount;//项目总额
	private String projectType;//项目类型
	private String projectAmountCast;//更多项目金额
	/**
	 * The number is read together with periodUnitType. For example, "6" with unit "1" is six
	 * months, and "6" with unit "2" is six days.
	 */
	private String projectPeriod;//项目期限(数字)
	private String periodUnitType;// 期限单位类型 (1：月  2:天，用于区分month 或者 day)
	
	private List<String> redEnvelopeList;//红包使用字段
	
	/**
	 * This holds a second unit coding next to periodUnitType. The class does not reconcile them,
	 * so the two can disagree.
	 */
	private String deadlineDetail;//项目期限(文字) 01-天,02-期,03-次,04-月,05-年,06-投资计划,07-企业贷款
	
	

	public String getProjectType() {
		return projectType;
	}

	public String getAmountMoney() {
		return amountMoney;
	}
	
	public String getDueinMoney() {
		return dueinMoney;
	}

	public String getInvestMoney() {
		return investMoney;
	}

	public String getInvestTime() {
		return investTime;
	}

	public String getMoreRate() {
		return moreRate;
	}
	

	public String getProjectAllAmount() {
		return projectAllAmount;
	}

	public String getProjectAmountCast() {
		return projectAmountCast;
	}
	
	public String getProjectPeriod() {
		return projectPeriod;
	}


	public String getPeriodUnitType() {
		return periodUnitType;
	}

	public String getDeadlineDetail() {
		return deadlineDetail;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getProjectLevelImgUrl() {
		return projectLevelImgUrl;
	}

	public String getProjectName() {
		return projectName;
	}


	public String getProjectProgressRate() {
		return projectProgressRate;
	}

	public String getProjectTypeImgUrl() {
		return projectTypeImgUrl;
	}

	/**
	 * Returns the stored list itself, not a copy. Callers that modify it change this record, and
	 * an absent list reads null.
	 */
	public List<String> getRedEnvelopeList() {
		return redEnvelopeList;
	}
	
	

}
