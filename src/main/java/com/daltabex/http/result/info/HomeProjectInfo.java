/*
 * Holds one project entry for the home listing: name, images, yield, period with its unit,
 * amounts, status, progress and subsidy, all as Strings. Every field has a getter and setter
 * except projectStatusDescName, which is read-only. The level-image accessors are spelled
 * differently from their field, so how that value binds depends on whether a mapper reads fields
 * or accessors. Nothing converts or checks any value, so numeric text must be parsed by the
 * reader.
 */
package com.daltabex.http.result.info;

/**
 * 项目类--项目信息
 */
public class HomeProjectInfo {

	/**
	 * levleImgUrl		图标等级
	projectName			项目名称
	isSoldOut			是否售罄 "1"(表示已售罄)
	yield				利率
	minInvestAmount		最小投资
	period				投资期限
	availableInvestAmount 可投金额
	periodUnitType 期限单位类型 (1：月  2:天，用于区分month 或者 day)
	 * totalAmount			项目总金额
	projectId			项目编号
	typeImgUrl			项目类型
	moneyUnit			单位值(从项目获取,首页展示，不是详情)
	 */
	
	
	private String levleImgUrl;
	private String typeImgUrl;
	private String projectName;
	/**
	 * Sold-out state is text. A reader tests it with equals against the documented string, and a
	 * null value matches nothing.
	 */
	private String isSoldOut;
	private String yield;
	/**
	 * minInvestAmount and availableInvestAmount are unrelated here. No check keeps the minimum at
	 * or below the amount still available.
	 */
	private String minInvestAmount;//起投金额
	private String period;
	private String availableInvestAmount;
	/**
	 * period is meaningless without this field. For example, period "3" with unit "1" reads as
	 * three months, while the same "3" with unit "2" reads as three days.
	 */
	private String periodUnitType; //1：月 2:天
	private String moneyUnit;
	private String totalAmount;
	private String projectId;
	private String projectType;
	/**
	 * The status code is stored as given. No enum or check rejects values outside the listed set.
	 */
	private String projectStatus;//"projectStatus":"101", （"101:可投标（立即投标）  102:已投满（项目还款中） 103:网站查账（项目还款中） 104:网站代偿（项目还款中） 105:正常还款（项目还款中） 106:已还款（项目结束） 107:已到期（待开标）"
	private String deadlineDetail;//（一般以天为单位）
	private String progress;//项目进度
	private String subsidyRate;//补贴利率
	private String subsidyDesc;//补贴描述
	/**
	 * This uses a second coding of project state, separate from projectStatus. Nothing keeps the
	 * two consistent.
	 */
	private String projectStatusDescName;//还款状态项目形态转换：00-01-预发布 02-募集中 03-投资计划已满标 04-转让中 05-转让成功 06-流标 07-撤标 08-还款中 09-还款完毕 10-初审失败

	
	/**
	 * The accessors say LevelImgUrl while the field says levleImgUrl. An accessor-based mapper
	 * sees the property levelImgUrl, and a field-based one sees levleImgUrl, so input keys must
	 * match whichever style is in use.
	 */
	public String getLevelImgUrl() {
		return levleImgUrl;
	}

	public void setLevelImgUrl(String levleImgUrl) {
		this.levleImgUrl = levleImgUrl;
	}

	public String getTypeImgUrl() {
		return typeImgUrl;
	}

	public void setTypeImgUrl(String typeImgUrl) {
		this.typeImgUrl = typeImgUrl;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getIsSoldOut() {
		return isSoldOut;
	}

	public void setIsSoldOut(String isSoldOut) {
		this.isSoldOut = isSoldOut;
	}

	public String getYield() {
		return yield;
	}

	public void setYield(String yield) {
		this.yield = yield;
	}

	public String getMinInvestAmount() {
		return minInvestAmount;
	}

	public void setMinInvestAmount(String minInvestAmount) {
		this.minInvestAmount = minInvestAmount;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getAvailableInvestAmount() {
		return availableInvestAmount;
	}

	public void setAvailableInvestAmount(String availableInvestAmount) {
		this.availableInvestAmount = availableInvestAmount;
	}

	public String getPeriodUnitType() {
		return periodUnitType;
	}

	public void setPeriodUnitType(String periodUnitType) {
		this.periodUnitType = periodUnitType;
	}

	public String getMoneyUnit() {
		return moneyUnit;
	}

	public void setMoneyUnit(String moneyUnit) {
		this.moneyUnit = moneyUnit;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getProjectType() {
		return projectType;
	}

	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}

	public String getProjectStatus() {
		return projectStatus;
	}

	public void setProjectStatus(String projectStatus) {
		this.projectStatus = projectStatus;
	}

	public String getDeadlineDetail() {
		return deadlineDetail;
	}

	public void setDeadlineDetail(String deadlineDetail) {
		this.deadlineDetail = deadlineDetail;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public String getSubsidyRate() {
		return subsidyRate;
	}

	public void setSubsidyRate(String subsidyRate) {
		this.subsidyRate = subsidyRate;
	}

	public String getSubsidyDesc() {
		return subsidyDesc;
	}

	public void setSubsidyDesc(String subsidyDesc) {
		this.subsidyDesc = subsidyDesc;
	}

	/**
	 * There is no setter to pair with this getter. Within the class the field is never assigned,
	 * so it stays null unless filled reflectively.
	 */
	public String getProjectStatusDescName() {
		return projectStatusDescName;
	}

	
}
