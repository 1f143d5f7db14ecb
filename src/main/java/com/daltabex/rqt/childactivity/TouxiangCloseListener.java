/*
 * Close button handler whose only effect is finishing TouxiangActivity, with nothing saved first.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

//关闭页面
class TouxiangCloseListener implements View.OnClickListener {
	final TouxiangActivity activity;

	TouxiangCloseListener(TouxiangActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
