/*
 * Carries descriptive text fields of one record, filled from JSON by Gson. Gson binds the six
 * unannotated fields by their own names and binds the fields one and two by the keys in their
 * @SerializedName annotations. Serializable lets a whole instance be written out and restored with
 * Java serialization. Every field is a String that stays null when its key is absent.
 */
package com.daltabex.bean.moremodle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Danbao implements Serializable{
	/**
	 * These fields are package-private with no annotation, so Gson matches each one to the JSON
	 * key spelled exactly like the field; renaming one silently stops it from being filled.
	 */
	String guarantee;
	String guaranteeComment;
	String guaranteeDesc;
	String lawsuitInfo;
	String mortgageInfo;
	String  riskControlInfo;
	
	/**
	 * The annotation, not the field name, decides the JSON key here, so one and two can be renamed
	 * freely but the quoted key must match the response text exactly.
	 */
	@SerializedName("保障措施一")
	private String one; 
	@SerializedName("保障措施二")
	private String two;
	
	public String getGuarantee() {
		return guarantee;
	}
	public void setGuarantee(String guarantee) {
		this.guarantee = guarantee;
	}
	public String getGuaranteeComment() {
		return guaranteeComment;
	}
	public void setGuaranteeComment(String guaranteeComment) {
		this.guaranteeComment = guaranteeComment;
	}
	public String getGuaranteeDesc() {
		return guaranteeDesc;
	}
	public void setGuaranteeDesc(String guaranteeDesc) {
		this.guaranteeDesc = guaranteeDesc;
	}
	public String getLawsuitInfo() {
		return lawsuitInfo;
	}
	public void setLawsuitInfo(String lawsuitInfo) {
		this.lawsuitInfo = lawsuitInfo;
	}
	public String getMortgageInfo() {
		return mortgageInfo;
	}
	public void setMortgageInfo(String mortgageInfo) {
		this.mortgageInfo = mortgageInfo;
	}
	public String getRiskControlInfo() {
		return riskControlInfo;
	}
	public void setRiskControlInfo(String riskControlInfo) {
		this.riskControlInfo = riskControlInfo;
	}
	public String getOne() {
		return one;
	}
	public void setOne(String one) {
		this.one = one;
	}
	public String getTwo() {
		return two;
	}
	public void setTwo(String two) {
		this.two = two;
	}
	public Danbao(String guarantee, String guaranteeComment,
			String guaranteeDesc, String lawsuitInfo, String mortgageInfo,
			String riskControlInfo, String one, String two) {
		super();
		this.guarantee = guarantee;
		this.guaranteeComment = guaranteeComment;
		this.guaranteeDesc = guaranteeDesc;
		this.lawsuitInfo = lawsuitInfo;
		this.mortgageInfo = mortgageInfo;
		this.riskControlInfo = riskControlInfo;
		this.one = one;
		this.two = two;
	}
	/**
	 * Gson calls this no-argument constructor, when present, to create the instance before it sets
	 * the fields.
	 */
	public Danbao() {
		super();
	}
	@Override
	public String toString() {
		return "Danbao [guarantee=" + guarantee + ", guaranteeComment="
				+ guaranteeComment + ", guaranteeDesc=" + guaranteeDesc
				+ ", lawsuitInfo=" + lawsuitInfo + ", mortgageInfo="
				+ mortgageInfo + ", riskControlInfo=" + riskControlInfo
				+ ", one=" + one + ", two=" + two + "]";
	}	
}
