/*
 * Holds a list of investment items exposed by a getter with no setter.
 */
package com.daltabex.http.result;

import com.daltabex.http.result.info.MyInvestItemIinfo;

import java.util.List;

public class MyInvestResult {

	private List<MyInvestItemIinfo> myInvestList;

	public List<MyInvestItemIinfo> getMyInvestList() {
		return myInvestList;
	}
	
}
