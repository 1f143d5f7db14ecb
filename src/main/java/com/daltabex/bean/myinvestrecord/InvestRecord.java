/*
 * Describes one investment entry from a list response, which Gson builds field by field using each
 * field's own name as its JSON key. Counts and flags are primitives that default to 0. Rates are
 * Double and the transfer flag is Boolean, and these stay null when absent. Most amounts and times
 * are kept as unparsed Strings. The only constructor takes every field, and toString prints them
 * all for logging.
 */
package com.daltabex.bean.myinvestrecord;

import java.io.Serializable;

public class InvestRecord implements Serializable {
	/**
	 * Primitive ints: a missing key leaves 0, and Gson rejects a value with a fraction or outside
	 * int range with a parse error instead of truncating it.
	 */
	int loanAmount;
	int loanPeriod;
	/**
	 * Boxed Doubles stay null when absent, so unboxing one in arithmetic, for example rate * 100,
	 * throws NullPointerException.
	 */
	Double loanRate;
	 Double rate;
	 Double morerateRate;
     /**
      * The amounts, incomes and times below are kept as text exactly as the response gives them;
      * any sum, comparison or date math needs parsing first and must handle null or non-numeric
      * text.
      */
     String unit;
     String projectId;
    String id;
  String investTime;
   String overTime;
  String income;
	  String projectType;
     String projectName;
     /**
      * totalInvestAmount, investAmount and transferFinishAmount are separate texts, and nothing in
      * this class keeps them consistent with one another.
      */
     String totalInvestAmount;
     String startTime;
     String investIncome;
	 String paymentTime;
     String fromEndTime;
    String couponAmount;
	 String redPacketAmount;
	 String ticketAmount;
		String manageFee;
		String transferAmount;
		String investAmount;
		String transferFinishAmount;
	 /**
	  * The JSON key is isTransfer, taken from the field name, even though the accessors are
	  * getTransfer and setTransfer; a missing key leaves null, so if (getTransfer()) would throw
	  * on unboxing.
	  */
	 Boolean  isTransfer;
     /**
      * Integer flags with no range check: any value the response carries is stored, and absence
      * gives 0.
      */
     int isUseCoupon;
     int isUseTicket;
	/**
	 * No no-argument constructor exists, so Gson creates instances without running any constructor
	 * and sets fields directly; this constructor serves only code that builds records by hand. Its
	 * many String parameters sit in a fixed order, so swapping two compiles silently.
	 */
	public InvestRecord(int loanAmount, int loanPeriod, Double loanRate,
			Double rate, Double morerateRate, String unit, String projectId,
			String id, String investTime, String overTime, String income,
			String projectType, String projectName, String totalInvestAmount,
			String startTime, String investIncome, String paymentTime,
			String fromEndTime, String couponAmount, String redPacketAmount,
			String ticketAmount, String manageFee, String transferAmount,
			String investAmount, String transferFinishAmount, Boolean isTransfer,
			int isUseCoupon, int isUseTicket) {
		this.loanAmount = loanAmount;
		this.loanPeriod = loanPeriod;
		this.loanRate = loanRate;
		this.rate = rate;
		this.morerateRate = morerateRate;
		this.unit = unit;
		this.projectId = projectId;
		this.id = id;
		this.investTime = investTime;
		this.overTime = overTime;
		this.income = income;
		this.projectType = projectType;
		this.projectName = projectName;
		this.totalInvestAmount = totalInvestAmount;
		this.startTime = startTime;
		this.investIncome = investIncome;
		this.paymentTime = paymentTime;
		this.fromEndTime = fromEndTime;
		this.couponAmount = couponAmount;
		this.redPacketAmount = redPacketAmount;
		this.ticketAmount = ticketAmount;
		this.manageFee = manageFee;
		this.transferAmount = transferAmount;
		this.investAmount = investAmount;
		this.transferFinishAmount = transferFinishAmount;
		this.isTransfer = isTransfer;
		this.isUseCoupon = isUseCoupon;
		this.isUseTicket = isUseTicket;
	}
	@Override
	public String toString() {
		// String fields are wrapped in single quotes while numbers, Doubles and the Boolean are
		// not, so a null String prints as 'null' and a null Double prints as null.
		return "InvestRecord{" +
				"loanAmount=" + loanAmount +
				", loanPeriod=" + loanPeriod +
				", loanRate=" + loanRate +
				", rate=" + rate +
				", morerateRate=" + morerateRate +
				", unit='" + unit + '\'' +
				", projectId='" + projectId + '\'' +
				", id='" + id + '\'' +
				", investTime='" + investTime + '\'' +
				", overTime='" + overTime + '\'' +
				", income='" + income + '\'' +
				", projectType='" + projectType + '\'' +
				", projectName='" + projectName + '\'' +
				", totalInvestAmount='" + totalInvestAmount + '\'' +
				", startTime='" + startTime + '\'' +
				", investIncome='" + investIncome + '\'' +
				", paymentTime='" + paymentTime + '\'' +
				", fromEndTime='" + fromEndTime + '\'' +
				", couponAmount='" + couponAmount + '\'' +
				", redPacketAmount='" + redPacketAmount + '\'' +
				", ticketAmount='" + ticketAmount + '\'' +
				", manageFee='" + manageFee + '\'' +
				", transferAmount='" + transferAmount + '\'' +
				", investAmount='" + investAmount + '\'' +
				", transferFinishAmount='" + transferFinishAmount + '\'' +
				", isTransfer=" + isTransfer +
				", isUseCoupon=" + isUseCoupon +
				", isUseTicket=" + isUseTicket +
				'}';
	}

	public int getLoanAmount() {
		return loanAmount;
	}
	public void setLoanAmount(int loanAmount) {
		this.loanAmount = loanAmount;
	}
	public int getLoanPeriod() {
		return loanPeriod;
	}
	public void setLoanPeriod(int loanPeriod) {
		this.loanPeriod = loanPeriod;
	}
	public Double getLoanRate() {
		return loanRate;
	}
	public void setLoanRate(Double loanRate) {
		this.loanRate = loanRate;
	}
	public Double getRate() {
		return rate;
	}
	public void setRate(Double rate) {
		this.rate = rate;
	}
	public Double getMorerateRate() {
		return morerateRate;
	}
	public void setMorerateRate(Double morerateRate) {
		this.morerateRate = morerateRate;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getProjectId() {
		return projectId;
	}
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getInvestTime() {
		return investTime;
	}
	public void setInvestTime(String investTime) {
		this.investTime = investTime;
	}
	public String getOverTime() {
		return overTime;
	}
	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}
	public String getIncome() {
		return income;
	}
	public void setIncome(String income) {
		this.income = income;
	}
	public String getProjectType() {
		return projectType;
	}
	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getTotalInvestAmount() {
		return totalInvestAmount;
	}
	public void setTotalInvestAmount(String totalInvestAmount) {
		this.totalInvestAmount = totalInvestAmount;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getInvestIncome() {
		return investIncome;
	}
	public void setInvestIncome(String investIncome) {
		this.investIncome = investIncome;
	}
	public String getPaymentTime() {
		return paymentTime;
	}
	public void setPaymentTime(String paymentTime) {
		this.paymentTime = paymentTime;
	}
	public String getFromEndTime() {
		return fromEndTime;
	}
	public void setFromEndTime(String fromEndTime) {
		this.fromEndTime = fromEndTime;
	}
	public String getCouponAmount() {
		return couponAmount;
	}
	public void setCouponAmount(String couponAmount) {
		this.couponAmount = couponAmount;
	}
	public String getRedPacketAmount() {
		return redPacketAmount;
	}
	public void setRedPacketAmount(String redPacketAmount) {
		this.redPacketAmount = redPacketAmount;
	}
	public String getTicketAmount() {
		return ticketAmount;
	}
	public void setTicketAmount(String ticketAmount) {
		this.ticketAmount = ticketAmount;
	}
	public String getManageFee() {
		return manageFee;
	}
	public void setManageFee(String manageFee) {
		this.manageFee = manageFee;
	}
	public String getTransferAmount() {
		return transferAmount;
	}
	public void setTransferAmount(String transferAmount) {
		this.transferAmount = transferAmount;
	}
	public String getInvestAmount() {
		return investAmount;
	}
	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}
	public String getTransferFinishAmount() {
		return transferFinishAmount;
	}
	public void setTransferFinishAmount(String transferFinishAmount) {
		this.transferFinishAmount = transferFinishAmount;
	}
	/**
	 * Returns the boxed field unchanged, so the result may be null as well as true or false.
	 */
	public Boolean getTransfer() {
		return isTransfer;
	}
	/**
	 * No this. is needed because the parameter name transfer differs from the field isTransfer.
	 */
	public void setTransfer(Boolean transfer) {
		isTransfer = transfer;
	}
	public int getIsUseCoupon() {
		return isUseCoupon;
	}
	public void setIsUseCoupon(int isUseCoupon) {
		this.isUseCoupon = isUseCoupon;
	}
	public int getIsUseTicket() {
		return isUseTicket;
	}
	public void setIsUseTicket(int isUseTicket) {
		this.isUseTicket = isUseTicket;
	}
}
