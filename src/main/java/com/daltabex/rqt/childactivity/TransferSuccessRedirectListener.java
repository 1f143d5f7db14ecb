/*
 * Success dialog button handler. It opens MainActivity with the extra "verified" set to "ver",
 * using the activity held by the parent TransferProjectCallback; TransferActivity is not finished
 * here.
 */
package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;
import android.content.Intent;

import com.daltabex.register.MainActivity;

//转让成功跳转
class TransferSuccessRedirectListener implements DialogInterface.OnClickListener {
	final TransferProjectCallback parent;

	TransferSuccessRedirectListener(TransferProjectCallback outerInstance) {
		this.parent = outerInstance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent in = new Intent(parent.activity, MainActivity.class);
		in.putExtra("verified", "ver");
		parent.activity.startActivity(in);
	}
}
