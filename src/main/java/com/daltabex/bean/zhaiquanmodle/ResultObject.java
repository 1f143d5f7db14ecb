/*
 * Groups three lists from one reply: Trans entries, Transfering entries and Transfered entries.
 * Each list has its own getter and setter and can be replaced on its own. The class is
 * Serializable, and so are Transfering and Transfered.
 */
package com.daltabex.bean.zhaiquanmodle;

import java.io.Serializable;
import java.util.List;

public class ResultObject implements Serializable {
	/**
	 * Trans entries, kept by reference as set.
	 */
	private List<Trans> cantransferList;
	/**
	 * Records in the Transfering form: name, loan amount, discount, date and percent.
	 */
	private List<Transfering> transferingList;
	/**
	 * Records in the Transfered form: name, loan amount and date.
	 */
	private List<Transfered> transferedList;
	public List<Trans> getCantransferList() {
		return cantransferList;
	}
	public void setCantransferList(List<Trans> cantransferList) {
		this.cantransferList = cantransferList;
	}
	public List<Transfering> getTransferingList() {
		return transferingList;
	}
	public void setTransferingList(List<Transfering> transferingList) {
		this.transferingList = transferingList;
	}
	public List<Transfered> getTransferedList() {
		return transferedList;
	}
	public void setTransferedList(List<Transfered> transferedList) {
		this.transferedList = transferedList;
	}
	/**
	 * Any of the lists may be null; nothing here turns a null into an empty list, so callers must
	 * check before iterating.
	 */
	public ResultObject(List<Trans> cantransferList,
			List<Transfering> transferingList, List<Transfered> transferedList) {
		super();
		this.cantransferList = cantransferList;
		this.transferingList = transferingList;
		this.transferedList = transferedList;
	}
	/**
	 * Leaves all three lists null.
	 */
	public ResultObject() {
		super();
	}
	/**
	 * Prints each list through the list's own toString, so every element's toString is used.
	 */
	@Override
	public String toString() {
		return "ResultObject [cantransferList=" + cantransferList
				+ ", transferingList=" + transferingList + ", transferedList="
				+ transferedList + "]";
	}
	
	
	
}
