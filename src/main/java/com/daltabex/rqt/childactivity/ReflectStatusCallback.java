/*
 * Applies the account status of ReflectLDActivity. For a non-zero result it enables the jump
 * button, fills or unlocks the amount field from the balance, and shows either the bank layout or
 * the fast-payment button.
 */
package com.daltabex.rqt.childactivity;

import android.util.Log;
import android.view.View;

import com.umeng.fb.example.proguard.ResponseCallback;

class ReflectStatusCallback implements ResponseCallback {
    final ReflectLDActivity activity;

    ReflectStatusCallback(ReflectLDActivity reflectLDActivity) {
        this.activity = reflectLDActivity;
    }

    @Override
    public void onFailure(Throwable th, String str) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        Log.e("status", "" + str);
        this.activity.checkRegisterStatus = this.activity.parseCheckRegisterStatus(str);
        if (this.activity.checkRegisterStatus.getResult() != 0) {
            this.activity.jumpButton.setOnClickListener(this.activity);
            // Thousands separators are stripped before parsing. For example, "1,234.50" becomes
            // "1234.50", which is 1234.5; that is above 100, so the field stays editable.
            this.activity.balance = this.activity.checkRegisterStatus.getResultObject().getAccountBalance().replace(",", "");
            Double valueOf = Double.valueOf(this.activity.balance);
            // A balance of at most 100 is written into the field, which is then made
            // non-focusable; "80.00" shows as "80.0".
            if (valueOf <= 100.0d) {
                this.activity.moneyEdit.setText("" + valueOf);
                this.activity.moneyEdit.setFocusable(false);
            } else {
                this.activity.moneyEdit.setFocusable(true);
            }
            // Only "1" shows bankLayout; null or any other value shows openFastButton.
            if (this.activity.checkRegisterStatus.getResultObject().getIsOpenFastPayment() == null || !this.activity.checkRegisterStatus.getResultObject().getIsOpenFastPayment().equals("1")) {
                this.activity.openFastButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.bankLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
