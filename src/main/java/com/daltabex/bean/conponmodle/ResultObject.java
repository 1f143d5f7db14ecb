/*
 * Wraps the Conpon list that Modle carries; the constructor and setter keep the given reference,
 * and the no-arg constructor leaves it null.
 */
package com.daltabex.bean.conponmodle;

import java.io.Serializable;
import java.util.List;

public class ResultObject  implements Serializable{
	private List<Conpon> list;

	public List<Conpon> getList() {
		return list;
	}

	public void setList(List<Conpon> list) {
		this.list = list;
	}

	public ResultObject(List<Conpon> list) {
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
