/*
 * Fills RqbActivity's total, unused and expired texts from the parsed response. initViews runs
 * first on every success, even when parsing returns null or the bean has no resultObject.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.bean.RqbiBean.RqbiBean;
import com.umeng.fb.example.proguard.ResponseCallback;

class RqbInfoCallback implements ResponseCallback {
    final RqbActivity activity;

    RqbInfoCallback(RqbActivity rqbActivity) {
        this.activity = rqbActivity;
    }

    @Override
    public void onFailure(Throwable th, String str) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        this.activity.initViews();
        RqbiBean parseRqbi = this.activity.parseRqbi(str);
        if (parseRqbi != null) {
            // resultObject is stored on the activity before the null check, so a null value
            // replaces any earlier one.
            this.activity.resultObject = parseRqbi.getResultObject();
            if (this.activity.resultObject != null) {
                this.activity.totalText.setText("" + this.activity.resultObject.getTotal());
                this.activity.useText.setText("" + this.activity.resultObject.getUnused());
                this.activity.expiredText.setText("" + this.activity.resultObject.getExpire());
            }
        }
    }
}
