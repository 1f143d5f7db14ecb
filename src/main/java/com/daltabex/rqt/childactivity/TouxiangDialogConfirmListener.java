/*
 * Dialog confirm handler that calls TouxiangActivity.queryLoginName; the dialog and the pressed
 * button are not checked.
 */
package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;

//确认
class TouxiangDialogConfirmListener implements DialogInterface.OnClickListener {
	final TouxiangActivity activity;

	TouxiangDialogConfirmListener(TouxiangActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.queryLoginName();
	}
}
