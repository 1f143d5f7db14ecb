/*
 * Stores the parsed registration status from a successful reply in MoreActivity.registerStatus;
 * start and failure are ignored, so a failed request keeps the previous status.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

class MoreUserCallback implements ResponseCallback {
    final MoreActivity activity;

    MoreUserCallback(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        activity.registerStatus = activity.parseRegisterStatus(s);
    }

    @Override
    public void onFailure(Throwable throwable, String s) {

    }
}
