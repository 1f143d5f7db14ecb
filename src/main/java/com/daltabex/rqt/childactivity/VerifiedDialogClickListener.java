/*
 * Dialog button handler that opens VerifiedActivity from TouxiangActivity, ignoring which button
 * was pressed. TouxiangActivity is not finished, so it stays beneath.
 */
package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;
import android.content.Intent;

//实名认证
class VerifiedDialogClickListener implements DialogInterface.OnClickListener {
	final TouxiangActivity activity;

	VerifiedDialogClickListener(TouxiangActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent1 = new Intent(activity, VerifiedActivity.class);
		activity.startActivity(intent1);
	}
}
