/*
 * Skips login. It opens MainActivity with the extra "from" set to "login" and finishes
 * UserLoginActivity, so back does not return to the login screen.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.view.View;

import com.daltabex.register.MainActivity;

//跳过
class LoginSkipListener implements View.OnClickListener {
	final UserLoginActivity activity;

	LoginSkipListener(UserLoginActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("from", "login");
		activity.startActivity(intent);
		activity.finish();
	}
}
