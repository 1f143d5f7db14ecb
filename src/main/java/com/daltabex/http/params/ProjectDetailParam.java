/*
 * Holds a project id and project type, fixed by the constructor with no accessors.
 */
package com.daltabex.http.params;

public class ProjectDetailParam {

	/**
	 * 项目Id
	 */
	private String projectId;
	
	/**
	 * 项目类型
	 */
	private String projectType;
	
	public ProjectDetailParam(String projectId,String projectType){
		this.projectId = projectId;
		this.projectType = projectType;
	}	

}
