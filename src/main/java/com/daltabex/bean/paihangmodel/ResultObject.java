/*
 * Groups two lists of Product. Gson reads and writes them under the JSON keys given in the
 * SerializedName annotations, not under the field names list1 and list2.
 */
package com.daltabex.bean.paihangmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResultObject implements Serializable {
	
	@SerializedName("前三名排行榜")
	List<Product> list1;
	@SerializedName("附近排行榜")
	List<Product> list2;

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes show up in this
	 * object.
	 */
	public List<Product> getList1() {
		return list1;
	}

	public void setList1(List<Product> list1) {
		this.list1 = list1;
	}

	public List<Product> getList2() {
		return list2;
	}

	public void setList2(List<Product> list2) {
		this.list2 = list2;
	}

	public ResultObject(List<Product> list1, List<Product> list2) {
		super();
		this.list1 = list1;
		this.list2 = list2;
	}

	public ResultObject() {
		super();
	}

	@Override
	public String toString() {
		return "ResultObject [list1=" + list1 + ", list2=" + list2 + "]";
	}
	
	
}
