/*
 * Stores the parsed register status on MyAccountActivity and then calls loadCredentialData, so
 * that load always runs after registerStatus is set. Failures are ignored and do not trigger the
 * load.
 */
package com.daltabex.activity;

import android.util.Log;

import com.umeng.fb.example.proguard.ResponseCallback;

class AccountStatusCallback implements ResponseCallback {
    final MyAccountActivity activity;

    AccountStatusCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        activity.registerStatus = activity.parseRegisterStatus(s);
        Log.e("status", s);
        activity.loadCredentialData();
    }

    @Override
    public void onFailure(Throwable throwable, String s) {

    }
}
