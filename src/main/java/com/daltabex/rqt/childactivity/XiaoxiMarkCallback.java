/*
 * On a successful response, asks the activity to load the messages again. Failures are ignored and
 * leave the list as it was.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

class XiaoxiMarkCallback implements ResponseCallback {
    final XiaoxiActivity activity;

    XiaoxiMarkCallback(XiaoxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        activity.loadInformation();
    }

    @Override
    public void onFailure(Throwable error, String msg) {
    }
}
