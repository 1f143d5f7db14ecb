/*
 * Wraps the list of CaDesc records inside Obj. The no-argument constructor leaves the list null,
 * so check it before iterating.
 */
package com.daltabex.bean.cadescmodle;

import java.io.Serializable;
import java.util.List;

public class ResultObject implements Serializable {
	private List<CaDesc> list;

	public List<CaDesc> getList() {
		return list;
	}

	public void setList(List<CaDesc> list) {
		this.list = list;
	}

	public ResultObject(List<CaDesc> list) {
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
