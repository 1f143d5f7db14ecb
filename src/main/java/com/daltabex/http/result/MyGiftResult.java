/*
 * Wraps a package-private list of gift items with a getter and setter; it stays null until set.
 */
package com.daltabex.http.result;

import com.daltabex.http.result.info.GiftItemInfo;

import java.util.List;

public class MyGiftResult {

	List<GiftItemInfo> giftList;

	public List<GiftItemInfo> getGiftList() {
		return giftList;
	}

	public void setGiftList(List<GiftItemInfo> giftList) {
		this.giftList = giftList;
	}
}
