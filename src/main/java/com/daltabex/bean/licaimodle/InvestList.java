/*
 * Holds one investment project record as a flat set of text values, with no parsing, validation or
 * computed fields. Every value is a String, including amounts, rates, dates and counts, so callers
 * convert numbers or dates themselves and no format is enforced here. Licai and ResultObject carry
 * lists of these records. Values are all given at once through the constructor and may later be
 * changed one by one through setters, and nothing ties related fields together.
 */
package com.daltabex.bean.licaimodle;

import java.io.Serializable;

/**
 * Serializable works here because every field is a String; adding a field of a non-serializable
 * type would make writing an instance fail.
 */
public class InvestList implements Serializable{

    /**
     * Dates such as this one and projectStartDate are kept as text, so comparing two values as
     * Strings orders them by characters, not by time, unless the text format happens to sort that
     * way.
     */
    private String createDate;

    private String income;

    private String loanAmount;

    private String projectBalance;

    /**
     * Stored apart from projectBalance, and setting one never updates the other, so a caller
     * changing the balance must set both to keep them consistent.
     */
    private String formatProjectBalance;

    private String projectID;

    private String projectName;

    private String projectStartDate;

    private String projectType;

    private String repaymentWay;

    private String userCreditLevel;

    /**
     * Free text with no list of allowed values, so any String is stored.
     */
    private String status;

    private String unit;

    private String discountAmount;

    private String bid_award_source;

    /**
     * No check keeps projectMinNum at or below projectMaxNum; both are plain text.
     */
    private String projectMinNum;

    private String projectMaxNum;

    private String loanPeriod;

    private String loanRate;

    /**
     * No range such as 0 to 100 is enforced on this text.
     */
    private String projectPercent;

    private String award;

    /**
     * Independent of loanRate; no code here derives one from the other.
     */
    private String loanRate_split;

    private String lockupPeriodRate;

    private String reserve1;

    /**
     * A stored value, not recomputed as time passes, so it stays whatever was last set.
     */
    private String remainTime;

    /**
     * The only constructor, so each instance needs all 25 values at once. Every parameter is a
     * String and they are assigned by position, so swapping two arguments still compiles and puts
     * values in the wrong fields; nulls are accepted.
     */
    public InvestList(String createDate, String income, String loanAmount, String projectBalance, String formatProjectBalance, String projectID, String projectName, String projectStartDate, String projectType, String repaymentWay, String userCreditLevel, String status, String unit, String discountAmount, String bid_award_source, String projectMinNum, String projectMaxNum, String loanPeriod, String loanRate, String projectPercent, String award, String loanRate_split, String lockupPeriodRate, String reserve1, String remainTime) {
        this.createDate = createDate;
        this.income = income;
        this.loanAmount = loanAmount;
        this.projectBalance = projectBalance;
        this.formatProjectBalance = formatProjectBalance;
        this.projectID = projectID;
        this.projectName = projectName;
        this.projectStartDate = projectStartDate;
        this.projectType = projectType;
        this.repaymentWay = repaymentWay;
        this.userCreditLevel = userCreditLevel;
        this.status = status;
        this.unit = unit;
        this.discountAmount = discountAmount;
        this.bid_award_source = bid_award_source;
        this.projectMinNum = projectMinNum;
        this.projectMaxNum = projectMaxNum;
        this.loanPeriod = loanPeriod;
        this.loanRate = loanRate;
        this.projectPercent = projectPercent;
        this.award = award;
        this.loanRate_split = loanRate_split;
        this.lockupPeriodRate = lockupPeriodRate;
        this.reserve1 = reserve1;
        this.remainTime = remainTime;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, each wrapped in single quotes; a null field
        // prints as 'null', e.g. projectName null gives projectName='null', which looks the same
        // as a field holding the text null.
        return "InvestList{" +
                "createDate='" + createDate + '\'' +
                ", income='" + income + '\'' +
                ", loanAmount='" + loanAmount + '\'' +
                ", projectBalance='" + projectBalance + '\'' +
                ", formatProjectBalance='" + formatProjectBalance + '\'' +
                ", projectID='" + projectID + '\'' +
                ", projectName='" + projectName + '\'' +
                ", projectStartDate='" + projectStartDate + '\'' +
                ", projectType='" + projectType + '\'' +
                ", repaymentWay='" + repaymentWay + '\'' +
                ", userCreditLevel='" + userCreditLevel + '\'' +
                ", status='" + status + '\'' +
                ", unit='" + unit + '\'' +
                ", discountAmount='" + discountAmount + '\'' +
                ", bid_award_source='" + bid_award_source + '\'' +
                ", projectMinNum='" + projectMinNum + '\'' +
                ", projectMaxNum='" + projectMaxNum + '\'' +
                ", loanPeriod='" + loanPeriod + '\'' +
                ", loanRate='" + loanRate + '\'' +
                ", projectPercent='" + projectPercent + '\'' +
                ", award='" + award + '\'' +
                ", loanRate_split='" + loanRate_split + '\'' +
                ", lockupPeriodRate='" + lockupPeriodRate + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", remainTime='" + remainTime + '\'' +
                '}';
    }

    /**
     * The getters and setters below read and write fields directly with no checks, so any String,
     * null or empty included, is stored and returned as given.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getProjectBalance() {
        return projectBalance;
    }

    /**
     * Changes only projectBalance; formatProjectBalance keeps its old text until it is set too.
     */
    public void setProjectBalance(String projectBalance) {
        this.projectBalance = projectBalance;
    }

    public String getFormatProjectBalance() {
        return formatProjectBalance;
    }

    public void setFormatProjectBalance(String formatProjectBalance) {
        this.formatProjectBalance = formatProjectBalance;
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

    public String getProjectStartDate() {
        return projectStartDate;
    }

    public void setProjectStartDate(String projectStartDate) {
        this.projectStartDate = projectStartDate;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getRepaymentWay() {
        return repaymentWay;
    }

    public void setRepaymentWay(String repaymentWay) {
        this.repaymentWay = repaymentWay;
    }

    public String getUserCreditLevel() {
        return userCreditLevel;
    }

    public void setUserCreditLevel(String userCreditLevel) {
        this.userCreditLevel = userCreditLevel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getBid_award_source() {
        return bid_award_source;
    }

    public void setBid_award_source(String bid_award_source) {
        this.bid_award_source = bid_award_source;
    }

    public String getProjectMinNum() {
        return projectMinNum;
    }

    public void setProjectMinNum(String projectMinNum) {
        this.projectMinNum = projectMinNum;
    }

    public String getProjectMaxNum() {
        return projectMaxNum;
    }

    public void setProjectMaxNum(String projectMaxNum) {
        this.projectMaxNum = projectMaxNum;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public String getLoanRate() {
        return loanRate;
    }

    /**
     * Leaves loanRate_split and lockupPeriodRate unchanged.
     */
    public void setLoanRate(String loanRate) {
        this.loanRate = loanRate;
    }

    public String getProjectPercent() {
        return projectPercent;
    }

    public void setProjectPercent(String projectPercent) {
        this.projectPercent = projectPercent;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getLoanRate_split() {
        return loanRate_split;
    }

    public void setLoanRate_split(String loanRate_split) {
        this.loanRate_split = loanRate_split;
    }

    public String getLockupPeriodRate() {
        return lockupPeriodRate;
    }

    public void setLockupPeriodRate(String lockupPeriodRate) {
        this.lockupPeriodRate = lockupPeriodRate;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }
}
