/*
 * Close button handler that finishes UpdatepayActivity without submitting anything.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

//修改支付密码
class UpdatepayCloseListener implements View.OnClickListener {
	final UpdatepayActivity activity;

	UpdatepayCloseListener(UpdatepayActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
