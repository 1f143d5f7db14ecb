/*
 * Holds one auto-bid rule, read through getters. No constructor or setter assigns the fields, so
 * they keep Java defaults unless filled by reflection.
 */
package com.daltabex.bean.AutoInvestQuery;

import java.io.Serializable;

/**
 * 自动投标规则
 */
public class QueryObject implements Serializable {
	private String autoBidId;
	private String rank;
	private String desc;
	private boolean enable;

	public String getAutoBidId() {
		return autoBidId;
	}

	public String getRank() {
		return rank;
	}

	public String getDesc() {
		return desc;
	}

	public boolean getEnable() {
		return enable;
	}
}
