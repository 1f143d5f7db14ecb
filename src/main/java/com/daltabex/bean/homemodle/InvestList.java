/*
 * Describes one investable project in a list: minimum amount, identifier, period, rate,
 * percentage, name and start and end dates, all as strings; entries are built through the
 * eight-argument constructor or through the empty one plus setters, and toString prints every
 * field for logging.
 */
package com.daltabex.bean.homemodle;

import java.io.Serializable;

public class InvestList implements Serializable{

	/**
	 * Same fields as ModelProducts apart from projectType, yet the two classes are unrelated, so a
	 * value of one cannot be passed where the other is expected.
	 */
	private String projectMinNum;
	private String projectID;
	private String projectPeriod;
	private String projectRate;
	private String projectPercent;
	private String projectName;
	private String projectEndDate;
	private String projectStartDate;

	public String getProjectMinNum() {
		return projectMinNum;
	}

	public void setProjectMinNum(String projectMinNum) {
		this.projectMinNum = projectMinNum;
	}

	public String getProjectID() {
		return projectID;
	}

	public void setProjectID(String projectID) {
		this.projectID = projectID;
	}

	public String getProjectPeriod() {
		return projectPeriod;
	}

	public void setProjectPeriod(String projectPeriod) {
		this.projectPeriod = projectPeriod;
	}

	public String getProjectRate() {
		return projectRate;
	}

	public void setProjectRate(String projectRate) {
		this.projectRate = projectRate;
	}

	public String getProjectPercent() {
		return projectPercent;
	}

	public void setProjectPercent(String projectPercent) {
		this.projectPercent = projectPercent;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectEndDate() {
		return projectEndDate;
	}

	public void setProjectEndDate(String projectEndDate) {
		this.projectEndDate = projectEndDate;
	}

	public String getProjectStartDate() {
		return projectStartDate;
	}

	public void setProjectStartDate(String projectStartDate) {
		this.projectStartDate = projectStartDate;
	}

	/**
	 * Every parameter is a String, so swapping two arguments still compiles; the order is minimum,
	 * ID, period, rate, percent, name, end date, start date, matching the field order above, with
	 * end date before start date.
	 */
	public InvestList(String projectMinNum, String projectID,
			String projectPeriod, String projectRate, String projectPercent,
			String projectName, String projectEndDate, String projectStartDate) {
		super();
		this.projectMinNum = projectMinNum;
		this.projectID = projectID;
		this.projectPeriod = projectPeriod;
		this.projectRate = projectRate;
		this.projectPercent = projectPercent;
		this.projectName = projectName;
		this.projectEndDate = projectEndDate;
		this.projectStartDate = projectStartDate;
	}

	/**
	 * Leaves all eight fields null until setters run.
	 */
	public InvestList() {
		super();
	}

	@Override
	public String toString() {
		return "InvestList [projectMinNum=" + projectMinNum + ", projectID="
				+ projectID + ", projectPeriod=" + projectPeriod
				+ ", projectRate=" + projectRate + ", projectPercent="
				+ projectPercent + ", projectName=" + projectName
				+ ", projectEndDate=" + projectEndDate + ", projectStartDate="
				+ projectStartDate + "]";
	}

}
