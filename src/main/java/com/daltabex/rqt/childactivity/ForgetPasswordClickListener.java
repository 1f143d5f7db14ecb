/*
 * Click handler on UserLoginActivity that opens ForgetActivity; the login screen is not finished,
 * so it stays in the back stack.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.view.View;

//忘记密码
class ForgetPasswordClickListener implements View.OnClickListener {
	final UserLoginActivity activity;

	ForgetPasswordClickListener(UserLoginActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ForgetActivity.class);
		activity.startActivity(intent);
	}
}
