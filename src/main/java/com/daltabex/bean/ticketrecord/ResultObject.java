/*
 * Pairs one MoreRate with one Ticket, both holders of YouhqBean lists in this package. The only
 * constructor sets both together, and each can then be read or replaced on its own.
 */
package com.daltabex.bean.ticketrecord;

import java.io.Serializable;

public class ResultObject implements Serializable{

	MoreRate morerate;
	Ticket ticket;

	public ResultObject(MoreRate morerate, Ticket ticket) {
		this.morerate = morerate;
		this.ticket = ticket;
	}

	@Override
	public String toString() {
		return "ResultObject{" +
				"morerate=" + morerate +
				", ticket=" + ticket +
				'}';
	}

	public MoreRate getMorerate() {
		return morerate;
	}

	public void setMorerate(MoreRate morerate) {
		this.morerate = morerate;
	}

	public Ticket getTicket() {
		return ticket;
	}

	public void setTicket(Ticket ticket) {
		this.ticket = ticket;
	}
}
