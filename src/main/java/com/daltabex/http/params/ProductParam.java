/*
 * Paging request for products in which the page, page size and project type are all held as
 * Strings, so callers pass numbers as text.
 */
package com.daltabex.http.params;

public class ProductParam {

	/** 当前页 */
	private String currentPage;

	/** 每页记录数目 */
	private String pageSize;

	/** 项目类型 */
	private String projectType;

	public ProductParam(String currentPage, String pageSize, String projectType) {
		this.currentPage = currentPage;
		this.pageSize = pageSize;
		this.projectType = projectType;
	}

	/** 当前页 */
	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}
}
