/*
 * Click handler that calls UserLoginActivity.goToRegister and adds no logic of its own.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

//登录注册
class UserLoginActionListener implements View.OnClickListener {
	final UserLoginActivity activity;

	UserLoginActionListener(UserLoginActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onClick(View v) {
		activity.goToRegister();
	}
}
