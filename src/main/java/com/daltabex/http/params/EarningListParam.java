/*
 * Paging request for an earning list: the type and page size are set at construction, and
 * currentPage stays 0 until setCurrentPage is called.
 */
package com.daltabex.http.params;

public class EarningListParam {

	/** 收益类型 */
	private String dataType;

	/** 当前页 */
	private int currentPage;

	/** 每页记录数目 */
	private int pageSize;

	public EarningListParam(String dataType, int pageSize) {
		this.dataType = dataType;
		this.pageSize = pageSize;
	}

	/** 当前页 */
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
}
