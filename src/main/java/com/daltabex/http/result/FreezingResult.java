/*
 * Wraps a package-private list of freezing items with a getter and setter; it stays null until
 * set.
 */
package com.daltabex.http.result;

import com.daltabex.http.result.info.FreezingItemInfo;

import java.util.List;

public class FreezingResult {

	List<FreezingItemInfo> freezingList;

	public List<FreezingItemInfo> getFreezingList() {
		return freezingList;
	}

	public void setFreezingList(List<FreezingItemInfo> freezingList) {
		this.freezingList = freezingList;
	}
	
	
}
