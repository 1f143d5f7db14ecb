/*
 * Click handler for the dialog's single button in one-button mode: it calls the builder's single
 * listener, or dismisses the dialog.
 */
package com.umeng.fb.example.proguard;

import android.view.View;

class SingleClickListener implements View.OnClickListener {
	final CommonDialog.Builder builder;

	final CommonDialog dialog;

	SingleClickListener(CommonDialog.Builder builder, CommonDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (builder.singleListener != null) {
			builder.singleListener.onClick(dialog);
		} else {
			dialog.dismiss();
		}
	}

}
