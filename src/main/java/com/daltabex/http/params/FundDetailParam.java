/*
 * Paging request for fund details: only the page size is set at construction, so dataType stays
 * null and currentPage 0 until their setters run.
 */
package com.daltabex.http.params;

public class FundDetailParam {

	/** 资金类型 */
	private String dataType;

	/** 当前页 */
	private int currentPage;

	/** 每页记录数目 */
	private int pageSize;

	public FundDetailParam(int pageSize) {
		this.pageSize = pageSize;
	}

	/** 资金类型 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/** 当前页 */
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
}
