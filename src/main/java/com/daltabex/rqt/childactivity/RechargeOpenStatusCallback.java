/*
 * Stores the parsed status on RechargeActivity, then shows either the fast-payment button or the
 * linear layout, depending on whether fast payment is already open.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

import com.umeng.fb.example.proguard.ResponseCallback;

class RechargeOpenStatusCallback implements ResponseCallback {
    final RechargeActivity activity;

    RechargeOpenStatusCallback(RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public void onFailure(Throwable th, String str) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        this.activity.checkStatus = this.activity.parseStatus(str);
        // Only the exact string "1" counts as open. Null, "0" or any other value shows
        // openFastButton, and neither view is hidden again here.
        if (this.activity.checkStatus.getResultObject().getIsOpenFastPayment() == null || !this.activity.checkStatus.getResultObject().getIsOpenFastPayment().equals("1")) {
            this.activity.openFastButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.linearLayout.setVisibility(View.VISIBLE);
        }
    }
}
