/*
 * Handles the reply to a fast-payment status request for BankCardInfoActivity. It parses the reply
 * into the activity's registerStatus, then reveals one of two views depending on the
 * isOpenFastPayment flag.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

import com.umeng.fb.example.proguard.ResponseCallback;

//快捷支付设置
class BankCardFastPaymentCallback implements ResponseCallback {
	final BankCardInfoActivity activity;

	BankCardFastPaymentCallback(BankCardInfoActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String result) {
		activity.registerStatus = activity.parseRegisterStatus(result);
		// Only the exact string "1" counts as opened. A null flag or any other value, such as "0",
		// falls to the else branch and shows the open button instead.
		if (activity.registerStatus.getResultObject().getIsOpenFastPayment() != null
				&& activity.registerStatus.getResultObject()
						.getIsOpenFastPayment().equals("1")) {
			activity.linearLayout.setVisibility(View.VISIBLE);// 已开通快捷支付界面

		} else {
			activity.openFastButton.setVisibility(View.VISIBLE);// 开通快捷支付界面
		}
	}

	@Override
	public void onFailure(Throwable cause, String content) {

	}
}
