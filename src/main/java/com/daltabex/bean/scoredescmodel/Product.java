/*
 * One points detail row with description, creation date and points, all strings read through
 * getters.
 */
package com.daltabex.bean.scoredescmodel;

import java.io.Serializable;

/**
 * 积分明细
 */
public class Product implements Serializable {
	private String description;
	private String createDate;
	private String points;

	public String getDescription() {
		return description;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getPoints() {
		return points;
	}
}
