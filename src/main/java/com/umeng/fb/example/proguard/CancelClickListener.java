/*
 * Click handler for a CommonDialog's cancel button: it runs the builder's cancel listener if one
 * is set, and otherwise dismisses the dialog.
 */
package com.umeng.fb.example.proguard;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final CommonDialog.Builder builder;

	final CommonDialog dialog;

	CancelClickListener(CommonDialog.Builder builder, CommonDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (builder.cancelListener != null) {
			builder.cancelListener.onClick(dialog);
		} else {
			dialog.dismiss();
		}
	}

}
