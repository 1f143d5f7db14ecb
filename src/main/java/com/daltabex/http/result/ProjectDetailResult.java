/*
 * Holds the detail view of one project as a plain mutable bean. Every value is a String except the
 * document list, which is a List of Strings. Each field has a getter and setter that store and
 * return the value unchanged, with no validation, conversion or copying. Amounts, rates, times and
 * progress therefore reach callers as text and must be parsed before any arithmetic or comparison.
 * Any field that was never set reads back as null.
 */
package com.daltabex.http.result;

import java.util.List;

public class ProjectDetailResult {

	/**
	 * Both residualAmount and totalAmount are text. Nothing here checks that the residual stays at
	 * or below the total, so a reader comparing them must parse both first.
	 */
	private String residualAmount;
	private String totalAmount;
	/**
	 * remainingTime is free text. Its format is whatever the producer wrote, so the class cannot
	 * order or count down with it.
	 */
	private String remainingTime;
	private String paymentMethod;
	private String companyName;
	private String fundPurpose;
	private String paymentSource;
	private String mortgageInfo;
	private String authRegisterInfo;
	private String transferLimit;
	/**
	 * The setter keeps the exact list reference it is given, and the getter returns that same
	 * reference. A caller that adds to or clears the returned list changes this object, and a null
	 * list stays null.
	 */
	private List<String> proofUrlList;//借款文件 
	private String guaranteeInstitution;//担保机构
	private String guaranteeInstitutionIntro;//机构介绍
	/**
	 * The unit is held apart from every amount field. No method here attaches it to totalAmount,
	 * residualAmount or minInvestMoney, so display code must pair them itself.
	 */
	private String moneyUnit;
	/**
	 * safeguard1 to safeguard3 are three fixed slots rather than a list. Showing a fourth would
	 * need a new field plus its getter and setter, and empty slots read as null.
	 */
	private String safeguard1;
	private String safeguard2;
	private String safeguard3;
	/**
	 * This figure is stored, not computed from rate. If the two are set separately, nothing here
	 * keeps them consistent.
	 */
	private String incomePerMyriad;
	private String discountAmount;
	private String discountDesc;
	private String minInvestMoney;
	private String minInvestDesc;
	private String multiple;
	private String projectName;
	/**
	 * The field keeps the spelling levleImgUrl, and its accessors use the same spelling.
	 * Field-based and accessor-based binding therefore see one name here, unlike HomeProjectInfo.
	 */
	private String levleImgUrl;
	private String projectTypeImgUrl;
	/**
	 * rate and subsidyRate are separate texts. No method adds them, so a combined yield must be
	 * computed by the caller.
	 */
	private String rate;
	private String projectStatus;
	private String progress;
	/**
	 * This class has no period-unit field beside projectPeriod. The unit can only come from the
	 * text itself or from deadlineDetail.
	 */
	private String projectPeriod;
	private String deadlineDetail;
	
	/**
	 * The subsidy pair is independent of rate. Setting one does not touch the others.
	 */
	private String subsidyRate;//补贴利率
	private String subsidyDesc;//补贴说明

	public String getResidualAmount() {
		return residualAmount;
	}

	public void setResidualAmount(String residualAmount) {
		this.residualAmount = residualAmount;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getRemainingTime() {
		return remainingTime;
	}

	public void setRemainingTime(String remainingTime) {
		this.remainingTime = remainingTime;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getFundPurpose() {
		return fundPurpose;
	}

	public void setFundPurpose(String fundPurpose) {
		this.fundPurpose = fundPurpose;
	}

	public String getPaymentSource() {
		return paymentSource;
	}

	public void setPaymentSource(String paymentSource) {
		this.paymentSource = paymentSource;
	}

	public String getMortgageInfo() {
		return mortgageInfo;
	}

	public void setMortgageInfo(String mortgageInfo) {
		this.mortgageInfo = mortgageInfo;
	}

	public String getAuthRegisterInfo() {
		return authRegisterInfo;
	}

	public void setAuthRegisterInfo(String authRegisterInfo) {
		this.authRegisterInfo = authRegisterInfo;
	}

	public String getTransferLimit() {
		return transferLimit;
	}

	public void setTransferLimit(String transferLimit) {
		this.transferLimit = transferLimit;
	}

	public List<String> getProofUrlList() {
		return proofUrlList;
	}

	/**
	 * Stores the caller's list without copying. Later changes to that list show through
	 * getProofUrlList.
	 */
	public void setProofUrlList(List<String> proofUrlList) {
		this.proofUrlList = proofUrlList;
	}

	public String getGuaranteeInstitution() {
		return guaranteeInstitution;
	}

	public void setGuaranteeInstitution(String guaranteeInstitution) {
		this.guaranteeInstitution = guaranteeInstitution;
	}

	public String getGuaranteeInstitutionIntro() {
		return guaranteeInstitutionIntro;
	}

	public void setGuaranteeInstitutionIntro(String guaranteeInstitutionIntro) {
		this.guaranteeInstitutionIntro = guaranteeInstitutionIntro;
	}

	public String getMoneyUnit() {
		return moneyUnit;
	}

	public void setMoneyUnit(String moneyUnit) {
		this.moneyUnit = moneyUnit;
	}

	public String getSafeguard1() {
		return safeguard1;
	}

	public void setSafeguard1(String safeguard1) {
		this.safeguard1 = safeguard1;
	}

	public String getSafeguard2() {
		return safeguard2;
	}

	public void setSafeguard2(String safeguard2) {
		this.safeguard2 = safeguard2;
	}

	public String getSafeguard3() {
		return safeguard3;
	}

	public void setSafeguard3(String safeguard3) {
		this.safeguard3 = safeguard3;
	}

	public String getIncomePerMyriad() {
		return incomePerMyriad;
	}

	public void setIncomePerMyriad(String incomePerMyriad) {
		this.incomePerMyriad = incomePerMyriad;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getDiscountDesc() {
		return discountDesc;
	}

	public void setDiscountDesc(String discountDesc) {
		this.discountDesc = discountDesc;
	}

	public String getMinInvestMoney() {
		return minInvestMoney;
	}

	public void setMinInvestMoney(String minInvestMoney) {
		this.minInvestMoney = minInvestMoney;
	}

	public String getMinInvestDesc() {
		return minInvestDesc;
	}

	public void setMinInvestDesc(String minInvestDesc) {
		this.minInvestDesc = minInvestDesc;
	}

	public String getMultiple() {
		return multiple;
	}

	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getLevleImgUrl() {
		return levleImgUrl;
	}

	public void setLevleImgUrl(String levleImgUrl) {
		this.levleImgUrl = levleImgUrl;
	}

	public String getProjectTypeImgUrl() {
		return projectTypeImgUrl;
	}

	public void setProjectTypeImgUrl(String projectTypeImgUrl) {
		this.projectTypeImgUrl = projectTypeImgUrl;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getProjectStatus() {
		return projectStatus;
	}

	public void setProjectStatus(String projectStatus) {
		this.projectStatus = projectStatus;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public String getProjectPeriod() {
		return projectPeriod;
	}

	public void setProjectPeriod(String projectPeriod) {
		this.projectPeriod = projectPeriod;
	}

	public String getDeadlineDetail() {
		return deadlineDetail;
	}

	public void setDeadlineDetail(String deadlineDetail) {
		this.deadlineDetail = deadlineDetail;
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

}
