/*
 * Dialog button handler that opens VerifiedActivity on top of TouxiangActivity, whichever button
 * was pressed. It behaves the same as VerifiedDialogClickListener.
 */
package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;
import android.content.Intent;

//跳转实名认证
class VerifiedRedirectListener implements DialogInterface.OnClickListener {
	final TouxiangActivity activity;

	VerifiedRedirectListener(TouxiangActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent1 = new Intent(activity, VerifiedActivity.class);
		activity.startActivity(intent1);
	}
}
