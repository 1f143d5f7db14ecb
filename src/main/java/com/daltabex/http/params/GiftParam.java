/*
 * Paging request for gifts with page and size set at construction; the page setter is named
 * setCurrent, not setCurrentPage.
 */
package com.daltabex.http.params;

public class GiftParam {

	/** 当前页 */
	private int currentPage;

	/** 每页记录数目 */
	private int pageSize;

	public GiftParam(int currentPage, int pageSize) {
		this.currentPage = currentPage;
		this.pageSize = pageSize;
	}

	/** 当前页 */
	public void setCurrent(int currentPage) {
		this.currentPage = currentPage;
	}
}
