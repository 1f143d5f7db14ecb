/*
 * Response callback whose methods are all empty, so the success or failure of its request leaves
 * the screen unchanged.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

class XiaoxiDeleteCallback implements ResponseCallback {
    final XiaoxiActivity activity;

    XiaoxiDeleteCallback(XiaoxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String msg) {
    }

    @Override
    public void onFailure(Throwable error, String msg) {
    }
}
