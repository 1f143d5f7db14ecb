/*
 * Handles a register-status response for MyAccountActivity: the body is parsed into the activity's
 * registerStatus field, and a long failure toast is shown when the parsed result code is 0 or when
 * the network call fails.
 */
package com.daltabex.activity;

import com.umeng.fb.example.proguard.ResponseCallback;

class AccountDataCallback implements ResponseCallback {
    final MyAccountActivity activity;

    AccountDataCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        activity.registerStatus = activity.parseRegisterStatus(s);
        if (activity.registerStatus != null
                && activity.registerStatus.getResult() == 0) {
            activity.showToastLong("获取数据失败");
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        activity.showToastLong("获取数据失败");
    }
}
