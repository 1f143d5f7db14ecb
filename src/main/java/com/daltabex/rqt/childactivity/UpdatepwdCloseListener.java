package com.daltabex.rqt.childactivity;

import android.view.View;

//修改登录密码
class UpdatepwdCloseListener implements View.OnClickListener {
	final UpdatepwdActivity activity;

	UpdatepwdCloseListener(UpdatepwdActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onClick(View v) {
		// The close button leaves the screen without submitting.
		activity.finish();
	}

}
