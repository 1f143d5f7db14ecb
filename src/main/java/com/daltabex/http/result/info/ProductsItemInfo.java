/*
 * Holds one product list entry with sixteen String fields. projectName, projectPeriod, rate,
 * periodUnitType, projectStatus, projectId and investedMoney have setters. The other nine have
 * getters only and can be filled only from inside the class or reflectively. All accessors store
 * and return values unchanged, so any amount or rate must be parsed by the caller.
 */
package com.daltabex.http.result.info;

public class ProductsItemInfo {


	/**
	 * Declared without private, so any class in com.daltabex.http.result.info can read or write it
	 * directly, bypassing the setter.
	 */
	String projectPeriod;//（一般以月为单位）
	private String rate;
	/**
	 * The unit overrides the usual-months note on projectPeriod. For example, projectPeriod "12"
	 * with unit "2" means twelve days, not twelve months.
	 */
	private String periodUnitType; //1：月 2:天
	private String projectStatus;//"projectStatus":"101", （"101:可投标（立即投标）  102:已投满（项目还款中） 103:网站查账（项目还款中） 104:网站代偿（项目还款中） 105:正常还款（项目还款中） 106:已还款（项目结束） 107:已到期（待开标）"
	/**
	 * totleMoney and investedMoney are stored separately. The amount still open is not kept here;
	 * for example, 100000 total with 40000 invested leaves 60000 only if the caller subtracts.
	 */
	private String totleMoney;//认购项目总额
	private String projectName;//项目名称
	private String projectId;
	private String levleImgUrl;
	private String projectTypeImgUrl;
	private String discountAmount;//项目转让价格
	private String investedMoney;//实投金额
	/**
	 * progress is stored as given, not derived from investedMoney and totleMoney. It can therefore
	 * disagree with them.
	 */
	private String progress;
	private String deadlineDetail;
	private String subsidyRate;
	private String subsidyDesc;
	private String projectStatusDescName;
	
	/**
	 * subsidyRate, subsidyDesc, projectStatusDescName, deadlineDetail, discountAmount and progress
	 * have no setters. They read null unless written inside the class or by a reflective binder.
	 */
	public String getSubsidyRate() {
		return subsidyRate;
	}

	public String getSubsidyDesc() {
		return subsidyDesc;
	}

	public String getProjectStatusDescName() {
		return projectStatusDescName;
	}

	public String getDeadlineDetail() {
		return deadlineDetail;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public String getProgress() {
		return progress;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectPeriod() {
		return projectPeriod;
	}

	public void setProjectPeriod(String projectPeriod) {
		this.projectPeriod = projectPeriod;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getPeriodUnitType() {
		return periodUnitType;
	}

	public void setPeriodUnitType(String periodUnitType) {
		this.periodUnitType = periodUnitType;
	}

	public String getProjectStatus() {
		return projectStatus;
	}

	public void setProjectStatus(String projectStatus) {
		this.projectStatus = projectStatus;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	/**
	 * The getter keeps the field's spelling totleMoney. Accessor-based mappers see that exact
	 * name.
	 */
	public String getTotleMoney() {
		return totleMoney;
	}

	public String getLevleImgUrl() {
		return levleImgUrl;
	}

	public String getProjectTypeImgUrl() {
		return projectTypeImgUrl;
	}

	public String getInvestedMoney() {
		return investedMoney;
	}

	public void setInvestedMoney(String investedMoney) {
		this.investedMoney = investedMoney;
	}

	
	
}
