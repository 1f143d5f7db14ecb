/*
 * Wraps the RecordList list that Record carries; the constructor and setter keep the given
 * reference, and the no-arg constructor leaves it null.
 */
package com.daltabex.bean.camodle;

import com.daltabex.bean.recordmodle.RecordList;

import java.io.Serializable;
import java.util.List;

public class ResultObject implements Serializable{
	private List<RecordList> list;

	public List<RecordList> getList() {
		return list;
	}

	public void setList(List<RecordList> list) {
		this.list = list;
	}

	public ResultObject(List<RecordList> list) {
		super();
		this.list = list;
	}

	public ResultObject() {
		super();
	}

	@Override
	public String toString() {
		return "ResultObject [list=" + list + "]";
	}
	
	
}
