/*
 * A label with its matching value string, both readable only through getters.
 */
package com.daltabex.bean.autobid;

import java.io.Serializable;

/**
 * 自动投标选项: 名称, 值
 */
public class AutoBidType implements Serializable {
	private String label;
	private String value;

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}
}
