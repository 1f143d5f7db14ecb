/*
 * Describes one product entry: identifier, name, type, period, rate, percentage, minimum amount
 * and start and end dates, all kept as strings, so no parsing or range checking happens here and
 * callers must convert numbers and dates themselves.
 */
package com.daltabex.bean.home1modle;

import java.io.Serializable;

public class ModelProducts implements Serializable{

	/**
	 * Dates stay text in whatever format the source sends; comparing them as strings only orders
	 * them correctly when that format sorts lexically.
	 */
	private String projectEndDate;
	private String projectID;
	/**
	 * A numeric-looking value such as 100 arrives as the string 100, so arithmetic needs an
	 * explicit parse that can fail on empty or malformed text.
	 */
	private String projectMinNum;
	private String projectName;
	private String projectPercent;
	private String projectPeriod;
	private String projectRate;
	private String projectStartDate;
	private String projectType;

	public String getProjectEndDate() {
		return projectEndDate;
	}

	public void setProjectEndDate(String projectEndDate) {
		this.projectEndDate = projectEndDate;
	}

	public String getProjectID() {
		return projectID;
	}

	public void setProjectID(String projectID) {
		this.projectID = projectID;
	}

	public String getProjectMinNum() {
		return projectMinNum;
	}

	public void setProjectMinNum(String projectMinNum) {
		this.projectMinNum = projectMinNum;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectPercent() {
		return projectPercent;
	}

	public void setProjectPercent(String projectPercent) {
		this.projectPercent = projectPercent;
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

	@Override
	public String toString() {
		// Output is labelled Zichan rather than with the class name, so every product logs that
		// way, including entries from the other groups.
		return "Zichan [projectEndDate=" + projectEndDate + ", projectID="
				+ projectID + ", projectMinNum=" + projectMinNum
				+ ", projectName=" + projectName + ", projectPercent="
				+ projectPercent + ", projectPeriod=" + projectPeriod
				+ ", projectRate=" + projectRate + ", projectStartDate="
				+ projectStartDate + ", projectType=" + projectType + "]";
	}

}
