/*
 * Paging query for one project: current page and page size as ints plus project id and type as
 * strings.
 */
package com.daltabex.http.params;

public class RyInvestParam {

	/** 项目  */
	private String projectId;
	
	/** 当前页 */
	private int currentPage;

	/** 项目类型 */
	private String projectType;
	
	/** 每页记录数目    */
	private int pageSize;

	/**
	 * Argument order is page, size, project id, then type; projectType has no setter, so it keeps
	 * the constructed value.
	 */
	public RyInvestParam(int currentPage,int pageSize,String projectId, String projectType) {
		super();
		this.currentPage = currentPage;
		this.pageSize = pageSize;
		this.projectId = projectId;
		this.projectType = projectType;
	}

	/**项目  */
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	/**当前页  */
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	/**每页记录数目     */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	
	
}
