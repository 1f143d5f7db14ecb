/*
 * Wraps a list of earning items behind a getter and setter; the list stays null until set.
 */
package com.daltabex.http.result;

import com.daltabex.http.result.info.EarningItemInfo;

import java.util.List;

public class EarningDetailResult {

	private List<EarningItemInfo> earningList ;

	public List<EarningItemInfo> getEarningList() {
		return earningList;
	}

	public void setEarningList(List<EarningItemInfo> earningList) {
		this.earningList = earningList;
	}

}
