/*
 * Keeps RedEnvelope entries in three separate lists named expires, unuseds and useds. The only
 * constructor sets all three together, and the setters replace them one at a time. The getters
 * return the lists themselves, so edits made through them change this object.
 */
package com.daltabex.bean.redenvelope;

import java.io.Serializable;
import java.util.List;

public class ResultObject implements Serializable{
	List<RedEnvelope> expires;
	List<RedEnvelope> unuseds;
	List<RedEnvelope> useds;

	public ResultObject(List<RedEnvelope> expires, List<RedEnvelope> unuseds, List<RedEnvelope> useds) {
		this.expires = expires;
		this.unuseds = unuseds;
		this.useds = useds;
	}

	/**
	 * Each list prints through its own toString, so a null list shows as null and an empty one as
	 * [].
	 */
	@Override
	public String toString() {
		return "ResultObject{" +
				"expires=" + expires +
				", unuseds=" + unuseds +
				", useds=" + useds +
				'}';
	}

	public List<RedEnvelope> getExpires() {
		return expires;
	}

	public void setExpires(List<RedEnvelope> expires) {
		this.expires = expires;
	}

	public List<RedEnvelope> getUnuseds() {
		return unuseds;
	}

	public void setUnuseds(List<RedEnvelope> unuseds) {
		this.unuseds = unuseds;
	}

	public List<RedEnvelope> getUseds() {
		return useds;
	}

	public void setUseds(List<RedEnvelope> useds) {
		this.useds = useds;
	}
}
