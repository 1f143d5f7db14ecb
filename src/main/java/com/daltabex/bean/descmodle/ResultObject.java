/*
 * Carries the details of one project in thirty-five fields: thirty text values, three ints and two
 * Boolean wrappers. The only constructor takes every field in declaration order, and each field
 * then has a plain getter and setter that does no checking or conversion. Amounts, rates,
 * percentages and dates are all kept as Strings exactly as received, so any arithmetic or date
 * handling must parse them first. Description holds one instance as its payload and prints it
 * through toString.
 */
package com.daltabex.bean.descmodle;

import java.io.Serializable;

public class ResultObject  implements Serializable{
	private String createDate;//项目创建时间
	/**
	 * None of these four carries a format check; projectID is text, so comparing two IDs needs
	 * equals rather than ==.
	 */
	private String discountAmount;
	private String legalName;
	private String projectID;
	private String projectName;

	/**
	 * projectMinNum and projectMaxNum are Strings while multiple is an int, so arithmetic that
	 * combines them must parse the two Strings first, and a blank or non-numeric value fails at
	 * that parse rather than here.
	 */
	private String projectMinNum;
	private String loanPeriod;// 还款期限
	private String loanRate;// 年化利率
	private String projectPercent;// 进度
	private String loanAmount;// 目标金额
	private String moneyPurpose;// 债权用途
	private String mortgageInfo; // 质押信息
	private String projectType;
	/**
	 * projectBalance and formatProjectBalance are set independently, so nothing here keeps the two
	 * in step; changing one through its setter leaves the other as it was.
	 */
	private String projectBalance;// 剩余可投金额
	private String formatProjectBalance;
	private String remainTime;// 剩余时间
	private String repaymentWay;// 还款方式
	private String repaymentSource;// 还款来源
	private String projectMaxNum;// 最大购买份数
	private String income;// 收益

	private String userCreditLevel;// 信用评级
	private String projectStartDate;//项目创建时间
	private String status;//项目状态
	private String fromEndTime;//项目更新时间
	private String manageFee;//管理费
	private String discountRate;//优惠利率
	private String transferFee;//转让费
	private String remark;//备注
	private String lockupPeriodRate;//锁定期内利率
	private String textTooltip;//描述
	/**
	 * These three ints cannot hold null, so an absent value has to be passed as some number such
	 * as 0, whereas the String fields can hold null.
	 */
	private int financingDays;//还剩多少天
	private int investCount;//投资数量
	private int multiple;//此项目的起投倍数
	/**
	 * These two Boolean wrappers are package-private and may be null, so unboxing one in an if
	 * test or with ! throws NullPointerException when it is null.
	 */
	Boolean isTransferProject;
	Boolean isNeedContribution;

	/**
	 * Each parameter is assigned to the field of the same name. Because thirty of them are
	 * Strings, swapping two, for example passing the loanRate value where loanPeriod goes, still
	 * compiles and silently stores each value in the wrong field, so callers must follow this
	 * order exactly.
	 */
	public ResultObject(String createDate, String discountAmount, String legalName, String projectID, String projectName, String projectMinNum, String loanPeriod, String loanRate, String projectPercent, String loanAmount, String moneyPurpose, String mortgageInfo, String projectType, String projectBalance, String formatProjectBalance, String remainTime, String repaymentWay, String repaymentSource, String projectMaxNum, String income, String userCreditLevel, String projectStartDate, String status, String fromEndTime, String manageFee, String discountRate, String transferFee, String remark, String lockupPeriodRate, String textTooltip, int financingDays, int investCount, int multiple, Boolean isTransferProject, Boolean isNeedContribution) {
		this.createDate = createDate;
		this.discountAmount = discountAmount;
		this.legalName = legalName;
		this.projectID = projectID;
		this.projectName = projectName;
		this.projectMinNum = projectMinNum;
		this.loanPeriod = loanPeriod;
		this.loanRate = loanRate;
		this.projectPercent = projectPercent;
		this.loanAmount = loanAmount;
		this.moneyPurpose = moneyPurpose;
		this.mortgageInfo = mortgageInfo;
		this.projectType = projectType;
		this.projectBalance = projectBalance;
		this.formatProjectBalance = formatProjectBalance;
		this.remainTime = remainTime;
		this.repaymentWay = repaymentWay;
		this.repaymentSource = repaymentSource;
		this.projectMaxNum = projectMaxNum;
		this.income = income;
		this.userCreditLevel = userCreditLevel;
		this.projectStartDate = projectStartDate;
		this.status = status;
		this.fromEndTime = fromEndTime;
		this.manageFee = manageFee;
		this.discountRate = discountRate;
		this.transferFee = transferFee;
		this.remark = remark;
		this.lockupPeriodRate = lockupPeriodRate;
		this.textTooltip = textTooltip;
		// The ints are copied by value, while the two Boolean arguments are stored as given, null
		// included.
		this.financingDays = financingDays;
		this.investCount = investCount;
		this.multiple = multiple;
		this.isTransferProject = isTransferProject;
		this.isNeedContribution = isNeedContribution;
	}

	@Override
	public String toString() {
		// Strings appear in single quotes and the ints and Booleans appear bare, so a null String
		// prints as 'null' while a null Boolean prints as null; the output follows declaration
		// order.
		return "ResultObject{" +
				"createDate='" + createDate + '\'' +
				", discountAmount='" + discountAmount + '\'' +
				", legalName='" + legalName + '\'' +
				", projectID='" + projectID + '\'' +
				", projectName='" + projectName + '\'' +
				", projectMinNum='" + projectMinNum + '\'' +
				", loanPeriod='" + loanPeriod + '\'' +
				", loanRate='" + loanRate + '\'' +
				", projectPercent='" + projectPercent + '\'' +
				", loanAmount='" + loanAmount + '\'' +
				", moneyPurpose='" + moneyPurpose + '\'' +
				", mortgageInfo='" + mortgageInfo + '\'' +
				", projectType='" + projectType + '\'' +
				", projectBalance='" + projectBalance + '\'' +
				", formatProjectBalance='" + formatProjectBalance + '\'' +
				", remainTime='" + remainTime + '\'' +
				", repaymentWay='" + repaymentWay + '\'' +
				", repaymentSource='" + repaymentSource + '\'' +
				", projectMaxNum='" + projectMaxNum + '\'' +
				", income='" + income + '\'' +
				", userCreditLevel='" + userCreditLevel + '\'' +
				", projectStartDate='" + projectStartDate + '\'' +
				", status='" + status + '\'' +
				", fromEndTime='" + fromEndTime + '\'' +
				", manageFee='" + manageFee + '\'' +
				", discountRate='" + discountRate + '\'' +
				", transferFee='" + transferFee + '\'' +
				", remark='" + remark + '\'' +
				", lockupPeriodRate='" + lockupPeriodRate + '\'' +
				", textTooltip='" + textTooltip + '\'' +
				", financingDays=" + financingDays +
				", investCount=" + investCount +
				", multiple=" + multiple +
				", isTransferProject=" + isTransferProject +
				", isNeedContribution=" + isNeedContribution +
				'}';
	}

	/**
	 * The getters and setters below follow field order and only read or replace their field; none
	 * of them trims, parses or rejects null or blank text.
	 */
	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getLegalName() {
		return legalName;
	}

	public void setLegalName(String legalName) {
		this.legalName = legalName;
	}

	public String getProjectID() {
		return projectID;
	}

	public void setProjectID(String projectID) {
		this.projectID = projectID;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectMinNum() {
		return projectMinNum;
	}

	public void setProjectMinNum(String projectMinNum) {
		this.projectMinNum = projectMinNum;
	}

	public String getLoanPeriod() {
		return loanPeriod;
	}

	public void setLoanPeriod(String loanPeriod) {
		this.loanPeriod = loanPeriod;
	}

	/**
	 * The rate comes back as stored text, so a rate of 8.5 arrives as the String "8.5" and must be
	 * parsed before it is used in any calculation.
	 */
	public String getLoanRate() {
		return loanRate;
	}

	public void setLoanRate(String loanRate) {
		this.loanRate = loanRate;
	}

	public String getProjectPercent() {
		return projectPercent;
	}

	public void setProjectPercent(String projectPercent) {
		this.projectPercent = projectPercent;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getMoneyPurpose() {
		return moneyPurpose;
	}

	public void setMoneyPurpose(String moneyPurpose) {
		this.moneyPurpose = moneyPurpose;
	}

	public String getMortgageInfo() {
		return mortgageInfo;
	}

	public void setMortgageInfo(String mortgageInfo) {
		this.mortgageInfo = mortgageInfo;
	}

	public String getProjectType() {
		return projectType;
	}

	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}

	public String getProjectBalance() {
		return projectBalance;
	}

	public void setProjectBalance(String projectBalance) {
		this.projectBalance = projectBalance;
	}

	public String getFormatProjectBalance() {
		return formatProjectBalance;
	}

	public void setFormatProjectBalance(String formatProjectBalance) {
		this.formatProjectBalance = formatProjectBalance;
	}

	public String getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(String remainTime) {
		this.remainTime = remainTime;
	}

	public String getRepaymentWay() {
		return repaymentWay;
	}

	public void setRepaymentWay(String repaymentWay) {
		this.repaymentWay = repaymentWay;
	}

	public String getRepaymentSource() {
		return repaymentSource;
	}

	public void setRepaymentSource(String repaymentSource) {
		this.repaymentSource = repaymentSource;
	}

	public String getProjectMaxNum() {
		return projectMaxNum;
	}

	public void setProjectMaxNum(String projectMaxNum) {
		this.projectMaxNum = projectMaxNum;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getUserCreditLevel() {
		return userCreditLevel;
	}

	public void setUserCreditLevel(String userCreditLevel) {
		this.userCreditLevel = userCreditLevel;
	}

	public String getProjectStartDate() {
		return projectStartDate;
	}

	public void setProjectStartDate(String projectStartDate) {
		this.projectStartDate = projectStartDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFromEndTime() {
		return fromEndTime;
	}

	public void setFromEndTime(String fromEndTime) {
		this.fromEndTime = fromEndTime;
	}

	public String getManageFee() {
		return manageFee;
	}

	public void setManageFee(String manageFee) {
		this.manageFee = manageFee;
	}

	public String getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(String discountRate) {
		this.discountRate = discountRate;
	}

	public String getTransferFee() {
		return transferFee;
	}

	public void setTransferFee(String transferFee) {
		this.transferFee = transferFee;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getLockupPeriodRate() {
		return lockupPeriodRate;
	}

	public void setLockupPeriodRate(String lockupPeriodRate) {
		this.lockupPeriodRate = lockupPeriodRate;
	}

	public String getTextTooltip() {
		return textTooltip;
	}

	public void setTextTooltip(String textTooltip) {
		this.textTooltip = textTooltip;
	}

	public int getFinancingDays() {
		return financingDays;
	}

	public void setFinancingDays(int financingDays) {
		this.financingDays = financingDays;
	}

	/**
	 * The setter stores whatever it is given, negative values included, and an int count
	 * incremented past Integer.MAX_VALUE would wrap to a negative number.
	 */
	public int getInvestCount() {
		return investCount;
	}

	public void setInvestCount(int investCount) {
		this.investCount = investCount;
	}

	public int getMultiple() {
		return multiple;
	}

	/**
	 * multiple is stored without checks, so zero or a negative value is accepted; code that
	 * divides an amount by it must guard against zero first.
	 */
	public void setMultiple(int multiple) {
		this.multiple = multiple;
	}

	/**
	 * These accessors drop the is prefix, so JavaBeans-style introspection sees properties named
	 * transferProject and needContribution rather than the field names isTransferProject and
	 * isNeedContribution.
	 */
	public Boolean getTransferProject() {
		return isTransferProject;
	}

	/**
	 * Passing null stores null, so getTransferProject can then return null rather than false.
	 */
	public void setTransferProject(Boolean transferProject) {
		isTransferProject = transferProject;
	}

	public Boolean getNeedContribution() {
		return isNeedContribution;
	}

	/**
	 * Like setTransferProject, this setter accepts null, and the matching getter then returns null
	 * instead of false.
	 */
	public void setNeedContribution(Boolean needContribution) {
		isNeedContribution = needContribution;
	}
}
