/*
 * Wraps one list of ModelCoupon entries named unuseds; the only constructor sets it, and the
 * getter hands it back without copying.
 */
package com.daltabex.bean.rewardmodle;

import java.util.List;

public class ModelObject {
	private List<ModelCoupon> unuseds;

	public ModelObject(List<ModelCoupon> unuseds)
	{
		this.unuseds = unuseds;
	}
	
	@Override
	public String toString() {
		return "ModelObject{" +
				"unuseds=" + unuseds +
				'}';
	}

	public List<ModelCoupon> getUnuseds() {
		return unuseds;
	}

	public void setUnuseds(List<ModelCoupon> unuseds) {
		this.unuseds = unuseds;
	}

}
