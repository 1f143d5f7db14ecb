/*
 * Wraps the list of Product rows; getList returns null when the list is unset.
 */
package com.daltabex.bean.scoredescmodel;

import java.util.List;
import java.io.Serializable;

/**
 * 积分明细列表
 */
public class ResultObject implements Serializable {
	private List<Product> list;

	public List<Product> getList() {
		return list;
	}
}
