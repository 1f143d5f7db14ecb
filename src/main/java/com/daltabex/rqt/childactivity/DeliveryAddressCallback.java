/*
 * Fills TouxiangActivity's address text from the deliveryAddress in a parsed user-center reply. A
 * reply without resultObject leaves the text unchanged, and request failures are ignored.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.bean.usercentermodel.UserCenter;
import com.umeng.fb.example.proguard.ResponseCallback;

//收货地址
class DeliveryAddressCallback implements ResponseCallback {
	final TouxiangActivity activity;

	DeliveryAddressCallback(TouxiangActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String result) {
		UserCenter userCenter = activity.parseUserCenter(result);
		// The guard keeps a missing payload from touching the address field.
		if (userCenter.getResultObject() != null) {
			activity.addressText.setText(userCenter.getResultObject()
					.getDeliveryAddress());
		}
	}

	@Override
	public void onFailure(Throwable cause, String content) {

	}
}
