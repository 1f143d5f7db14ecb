/*
 * Holds three text fields that Gson fills by field name when it parses the n key of ResultObject;
 * each field stays null when its key is missing.
 */
package com.daltabex.bean.moremodle;

import java.io.Serializable;

public class Qiye implements Serializable{
	String businessScope;
	String enterpriseBack;
	String operatingConditions;
	public String getBusinessScope() {
		return businessScope;
	}
	public void setBusinessScope(String businessScope) {
		this.businessScope = businessScope;
	}
	public String getEnterpriseBack() {
		return enterpriseBack;
	}
	public void setEnterpriseBack(String enterpriseBack) {
		this.enterpriseBack = enterpriseBack;
	}
	public String getOperatingConditions() {
		return operatingConditions;
	}
	public void setOperatingConditions(String operatingConditions) {
		this.operatingConditions = operatingConditions;
	}
	/**
	 * Assigns the three values in parameter order without checks; since all of them are Strings,
	 * swapped arguments compile and go unnoticed.
	 */
	public Qiye(String businessScope, String enterpriseBack,
			String operatingConditions) {
		super();
		this.businessScope = businessScope;
		this.enterpriseBack = enterpriseBack;
		this.operatingConditions = operatingConditions;
	}
	public Qiye() {
		super();
	}
	@Override
	public String toString() {
		return "Qiye [businessScope=" + businessScope + ", enterpriseBack="
				+ enterpriseBack + ", operatingConditions="
				+ operatingConditions + "]";
	}
}
