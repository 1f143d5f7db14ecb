/*
 * Dialog button handler that calls TransferActivity.submitTransfer again, whichever button
 * triggered it.
 */
package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;

//提交转让
class TransferRetryListener implements DialogInterface.OnClickListener {
	final TransferActivity activity;

	TransferRetryListener(TransferActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.submitTransfer();
	}
}
