/*
 * Click handler for the dialog's confirm button: it calls the builder's confirm listener, or
 * dismisses the dialog when none was set.
 */
package com.umeng.fb.example.proguard;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

	final CommonDialog.Builder builder;

	final CommonDialog dialog;

	ConfirmClickListener(CommonDialog.Builder builder, CommonDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (builder.confirmListener != null) {
			builder.confirmListener.onClick(dialog);
		} else {
			dialog.dismiss();
		}
	}

}
