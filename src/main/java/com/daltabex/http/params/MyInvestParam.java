/*
 * Paging request holder with page number, loan type and page size, all kept as strings and set
 * through the constructor or setters.
 */
package com.daltabex.http.params;

public class MyInvestParam {

	/**
	 * 分页的页数
	 */
	private String currentPage;
	
	/**
	 * 状态
	 */
	private String loanType;
	
	/**
	 * 每页显示的条目
	 */
	private String pageSize;
	
	/**
	 * Arguments are stored as given, with no check that the page values are numeric.
	 */
	public MyInvestParam(String currentPage, String loanType, String pageSize) {
		super();
		this.currentPage = currentPage;
		this.loanType = loanType;
		this.pageSize = pageSize;
	}

	public String getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	
}
