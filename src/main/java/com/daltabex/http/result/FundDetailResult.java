/*
 * Fund-flow result holding a total amount string and a list of fund detail items.
 */
package com.daltabex.http.result;

import com.daltabex.http.result.info.FundDetailItemInfo;

import java.util.List;

/**
 * 资金流水
 */
public class FundDetailResult {

	/**
	总收入
	 */
	private String totalMoney;
	
	/**
	资金流水列表
	 */
	private List<FundDetailItemInfo> fundItemList;

	/**
	 * This accessor pair is named for FundDetailItemList but reads and writes the field
	 * fundItemList.
	 */
	public List<FundDetailItemInfo> getFundDetailItemList() {
		return fundItemList;
	}

	public void setFundDetailItemList(List<FundDetailItemInfo> fundItemList) {
		this.fundItemList = fundItemList;
	}

	public String getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}
	
	
	
	
}
