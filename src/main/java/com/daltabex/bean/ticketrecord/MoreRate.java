/*
 * Holds YouhqBean entries split into expires, unuseds and used lists, alongside two ints named
 * expire and unused. The ints are stored exactly as given and are never derived from the list
 * sizes. A caller that changes a list must also set the matching int if the two are meant to
 * agree.
 */
package com.daltabex.bean.ticketrecord;

import java.io.Serializable;
import java.util.List;

public class MoreRate implements Serializable {

	int expire;
	int unused;
	List<YouhqBean> expires;
	List<YouhqBean> unuseds;
	List<YouhqBean> used;

	public MoreRate(int expire, int unused, List<YouhqBean> expires, List<YouhqBean> unuseds, List<YouhqBean> used) {
		this.expire = expire;
		this.unused = unused;
		this.expires = expires;
		this.unuseds = unuseds;
		this.used = used;
	}

	@Override
	public String toString() {
		return "MoreRate{" +
				"expire=" + expire +
				", unused=" + unused +
				", expires=" + expires +
				", unuseds=" + unuseds +
				", used=" + used +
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

	/**
	 * Returns the list itself; edits made through it change this object.
	 */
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

	public List<YouhqBean> getUsed() {
		return used;
	}

	public void setUsed(List<YouhqBean> used) {
		this.used = used;
	}
}
