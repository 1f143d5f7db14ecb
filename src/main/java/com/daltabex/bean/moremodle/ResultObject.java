/*
 * Payload of More: a project's ID and name, plus the nested beans Xiangmu, Danbao and Qiye and a
 * list of Touzi. Gson fills all of them when it parses the enclosing More.
 */
package com.daltabex.bean.moremodle;

import java.io.Serializable;
import java.util.List;

public class ResultObject implements Serializable{
	String projectID;
	String projectName;
	// field names are the JSON keys read by Gson
	Xiangmu m;
	Danbao x;
	Qiye n;
	/**
	 * Left null, not empty, when the key is absent, so callers that loop over it need a null
	 * check.
	 */
	List<Touzi> rs;
	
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
	public Xiangmu getM() {
		return m;
	}
	public void setM(Xiangmu m) {
		this.m = m;
	}
	public Danbao getX() {
		return x;
	}
	public void setX(Danbao x) {
		this.x = x;
	}
	public Qiye getN() {
		return n;
	}
	public void setN(Qiye n) {
		this.n = n;
	}
	public List<Touzi> getRs() {
		return rs;
	}
	public void setRs(List<Touzi> rs) {
		this.rs = rs;
	}
	
	public ResultObject(String projectID, String projectName, Xiangmu m,
			Danbao x, Qiye n, List<Touzi> rs) {
		super();
		this.projectID = projectID;
		this.projectName = projectName;
		this.m = m;
		this.x = x;
		this.n = n;
		this.rs = rs;
	}
	public ResultObject() {
		super();
	}
	@Override
	public String toString() {
		// Delegates to each nested bean's toString and to the List's own, so one call prints the
		// whole tree.
		return "ResultObject [projectID=" + projectID + ", projectName="
				+ projectName + ", m=" + m + ", x=" + x + ", n="
				+ n + ", rs=" + rs + "]";
	}
}
