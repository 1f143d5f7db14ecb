/*
 * Response callback that ignores every event, since start, success and failure all do nothing, so
 * a request using it has no visible outcome.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

class InvestWebEmptyCallback implements ResponseCallback {
    final LdInvestWebActivity activity;

    InvestWebEmptyCallback(LdInvestWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String json) {

    }

    @Override
    public void onFailure(Throwable t, String strMsg) {

    }
}
