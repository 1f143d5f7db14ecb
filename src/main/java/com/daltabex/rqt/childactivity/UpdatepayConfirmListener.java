/*
 * Confirm button handler that hands the submit to UpdatepayActivity.submitPasswordChange.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

//修改密码确定
class UpdatepayConfirmListener implements View.OnClickListener {
	final UpdatepayActivity activity;

	UpdatepayConfirmListener(UpdatepayActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onClick(View v) {
		activity.submitPasswordChange();
	}
}
