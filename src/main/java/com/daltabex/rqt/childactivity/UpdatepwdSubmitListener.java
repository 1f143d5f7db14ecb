/*
 * Submit button handler that calls UpdatepwdActivity.submitPasswordChange. Any exception it throws
 * is caught and dropped, so such a click has no visible effect.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

//提交密码
class UpdatepwdSubmitListener implements View.OnClickListener{
	final UpdatepwdActivity activity;
	
	UpdatepwdSubmitListener(UpdatepwdActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onClick(View v) {
		try {
			//修改密码提交
			activity.submitPasswordChange();
	} catch (Exception e) {
			
	}
	}
}
