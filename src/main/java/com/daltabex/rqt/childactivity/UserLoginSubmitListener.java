/*
 * Login button handler that calls UserLoginActivity.login; the clicked view is not used.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

//登录提交
class UserLoginSubmitListener implements View.OnClickListener {
	final UserLoginActivity activity;

	UserLoginSubmitListener(UserLoginActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onClick(View v) {
		activity.login();

	}
}
