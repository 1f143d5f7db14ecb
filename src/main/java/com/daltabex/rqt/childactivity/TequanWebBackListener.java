/*
 * Back button handler that finishes TequanWebActivity, returning to the screen below it.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

//特权网页返回
class TequanWebBackListener implements View.OnClickListener {
	final TequanWebActivity activity;

	TequanWebBackListener(TequanWebActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
