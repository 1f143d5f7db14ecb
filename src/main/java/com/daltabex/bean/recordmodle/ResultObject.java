/*
 * Wraps a single list of RecordList entries; the no-arg constructor leaves it null until setList
 * runs.
 */
package com.daltabex.bean.recordmodle;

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
