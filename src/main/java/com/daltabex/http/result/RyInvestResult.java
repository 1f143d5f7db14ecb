/*
 * Wraps one list of RyInvestItemInfo entries. The setter keeps the given list reference, and the
 * getter returns that same list, null until set.
 */
package com.daltabex.http.result;

import com.daltabex.http.result.info.RyInvestItemInfo;

import java.util.List;

/**
 * 润云头投实体
 */
public class RyInvestResult {

	private List<RyInvestItemInfo> ryInvestList;

	public List<RyInvestItemInfo> getRyInvestList() {
		return ryInvestList;
	}

	public void setRyInvestList(List<RyInvestItemInfo> ryInvestList) {
		this.ryInvestList = ryInvestList;
	}
}
