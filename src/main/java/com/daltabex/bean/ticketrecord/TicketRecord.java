/*
 * Holds a response made of an errInfo string, an int result code and one ResultObject that pairs a
 * MoreRate with a Ticket. There is only the three-argument constructor, so all three values are
 * given when an instance is made.
 */
package com.daltabex.bean.ticketrecord;

import java.io.Serializable;

public class TicketRecord implements Serializable{

	String errInfo;
	int result;
	ResultObject resultObject;

	public TicketRecord(String errInfo, int result, ResultObject resultObject) {
		this.errInfo = errInfo;
		this.result = result;
		this.resultObject = resultObject;
	}

	@Override
	public String toString() {
		return "TicketRecord{" +
				"errInfo='" + errInfo + '\'' +
				", result=" + result +
				", resultObject=" + resultObject +
				'}';
	}

	public String getErrInfo() {
		return errInfo;
	}

	public void setErrInfo(String errInfo) {
		this.errInfo = errInfo;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public ResultObject getResultObject() {
		return resultObject;
	}

	public void setResultObject(ResultObject resultObject) {
		this.resultObject = resultObject;
	}
}
