/*
 * Groups the investment detail response: the description object, a red envelope list and a project
 * status list, readable only through getters.
 */
package com.daltabex.http.result;

import com.daltabex.http.result.info.ProjectStatusItemInfo;
import com.daltabex.http.result.info.RedEnvelopeItemInfo;

import java.util.List;

public class MyInvestDetailResult {

	private List<RedEnvelopeItemInfo> redEnvelopeList ;

	/**
	 * Nested description holding the project and amount strings; null until filled.
	 */
	private MyInvestDescResult myInvestDescResult;

	private List<ProjectStatusItemInfo> projectStatusList;

	
	public List<RedEnvelopeItemInfo> getRedEnvelopeList() {
		return redEnvelopeList;
	}

	public MyInvestDescResult getMyInvestDescResult() {
		return myInvestDescResult;
	}

	public List<ProjectStatusItemInfo> getProjectStatusList() {
		return projectStatusList;
	}

}
