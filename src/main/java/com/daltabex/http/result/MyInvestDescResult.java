/*
 * Read-only description of one investment: project name, terms, amounts, rates, status, label
 * image urls and transfer details. Each of its 22 string fields has exactly one getter, and there
 * is no setter or constructor argument.
 */
package com.daltabex.http.result;

/**
 * 投资详情描述信息
 */
public class MyInvestDescResult {

	/**
	 * 项目名称
	 */
	private String projectName;

	/**
	 * 项目剩余期限
	 */
	private String projectDeadline;
	
	/**
	 * 出借总额
	 */
	private String projectAllAmount; 
	
	/**
	 * 出借费用
	 */
	private String projectAmountCast; 

	/**
	 * 到期时间（期限）
	 */
	private String projectDeadlineDetail; 
	
	/**
	 * 项目类型标签Url
	 */
	private String projectTypeImgUrl;
	
	/**
	 * 项目评级标签Url
	 */
	private String projectLevelImgUrl;
	
	/**
	 * 项目投资进度
	 */
	private String projectProgressRate;
	
	/**
	 * 已赚金额
	 */
	private String accumulatedIncome;

	/**
	 * 待收本息
	 */
	private String dueinMoney;
	
	/**
	 * 折让率
	 */
	private String discountMoeny;
	
	/**
	 * 提示信息
	 */
	private String additionalRemark;
	
	/**
	 *  确定年化收益
	 */
	private String certainYear;
	
	/**
	 * 时间（期限）
	 */
	private String remainTime;
	
	/**
	 * 转让金额
	 */
	private String transferMoney;

	/**
	 * 投资中金额
	 */
	private String investMoney;

	
	/**
	 * 项目状态
	 */
	private String investStatus;

	/**
	 * 更多收益
	 */
	private String moreRate;

	/**
	 * 红包收益
	 */
	private String redEnvelope;

	/**
	 * 投资时间
	 */
	private String investTime;

	
	/**
	 * The getter keeps the field spelling discountMoeny, which callers must match.
	 */
	public String getDiscountMoeny() {
		return discountMoeny;
	}

	/**
	 * calculation and transferExplation are declared after their getters; each getter returns the
	 * field of the same name declared just below.
	 */
	public String getTransferExplation() {
		return transferExplation;
	}

	public String getCalculation() {
		return calculation;
	}

	/**
	 * 折让计算公式
	 */
	private String calculation;
	
	/**
	 * 转让说明
	 */
	private String transferExplation; 
	
	/**
	 * The getters from here on are in a different order from the fields, and each returns only its
	 * like-named field.
	 */
	public String getProjectDeadline() {
		return projectDeadline;
	}

	public String getProjectLevelImgUrl() {
		return projectLevelImgUrl;
	}

	public String getProjectTypeImgUrl() {
		return projectTypeImgUrl;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getTransferMoney() {
		return transferMoney;
	}

	public String getInvestMoney() {
		return investMoney;
	}

	public String getRemainTime() {
		return remainTime;
	}

	public String getDueinMoney() {
		return dueinMoney;
	}

	public String getMoreRate() {
		return moreRate;
	}

	public String getRedEnvelope() {
		return redEnvelope;
	}

	public String getInvestTime() {
		return investTime;
	}

	public String getAccumulatedIncome() {
		return accumulatedIncome;
	}

	public String getInvestStatus() {
		return investStatus;
	}

	public String getCertainYear() {
		return certainYear;
	}

	public String getAdditionalRemark() {
		return additionalRemark;
	}

	public String getProjectProgressRate() {
		return projectProgressRate;
	}
	
	/**
	 * Project amount, cost and deadline detail strings are passed through unchanged.
	 */
	public String getProjectAllAmount() {
		return projectAllAmount;
	}

	public String getProjectAmountCast() {
		return projectAmountCast;
	}

	public String getProjectDeadlineDetail() {
		return projectDeadlineDetail;
	}
	
}
