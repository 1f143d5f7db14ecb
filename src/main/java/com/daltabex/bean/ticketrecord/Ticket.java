/*
 * Holds YouhqBean entries in expires, unuseds and useds lists, plus three ints named expire,
 * unused and used. The ints are stored exactly as given, and nothing here ties them to the list
 * sizes. Code that edits a list must set the matching int as well if the two should agree.
 */
package com.daltabex.bean.ticketrecord;

import java.io.Serializable;
import java.util.List;

public class Ticket implements Serializable{

	int expire;
	int unused;
	int used;
	List<YouhqBean> expires;
	List<YouhqBean> unuseds;
	List<YouhqBean> useds;

	/**
	 * The three ints come before the three lists, in the same expire, unused, used order.
	 */
	public Ticket(int expire, int unused, int used, List<YouhqBean> expires, List<YouhqBean> unuseds, List<YouhqBean> useds) {
		this.expire = expire;
		this.unused = unused;
		this.used = used;
		this.expires = expires;
		this.unuseds = unuseds;
		this.useds = useds;
	}

	@Override
	public String toString() {
		return "Ticket{" +
				"expire=" + expire +
				", unused=" + unused +
				", used=" + used +
				", expires=" + expires +
				", unuseds=" + unuseds +
				", useds=" + useds +
				'}';
	}

	public int getExpire() {
		return expire;
	}

	public void setExpire(int expire) {
		this.expire = expire;
	}

	public int getUnused() {
		return unused;
	}

	public void setUnused(int unused) {
		this.unused = unused;
	}

	public int getUsed() {
		return used;
	}

	public void setUsed(int used) {
		this.used = used;
	}

	public List<YouhqBean> getExpires() {
		return expires;
	}

	public void setExpires(List<YouhqBean> expires) {
		this.expires = expires;
	}

	public List<YouhqBean> getUnuseds() {
		return unuseds;
	}

	public void setUnuseds(List<YouhqBean> unuseds) {
		this.unuseds = unuseds;
	}

	public List<YouhqBean> getUseds() {
		return useds;
	}

	public void setUseds(List<YouhqBean> useds) {
		this.useds = useds;
	}
}
