/*
 * Reports the result of sending a verification code in ForgetActivity: result 0 toasts a send
 * failure and result 1 a send success.
 */
package com.daltabex.rqt.childactivity;

import android.widget.Toast;

import com.daltabex.bean.memodle.Code;
import com.umeng.fb.example.proguard.ResponseCallback;

class ForgetCodeCallback implements ResponseCallback {
    final ForgetActivity activity;

    ForgetCodeCallback(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        Code code;
        // A reply that fails to parse, or parses to null, returns silently; other result values
        // show nothing.
        try {
            code = activity.parseCode(response);
        } catch (RuntimeException e) {
            return;
        }
        if (code == null) {
            return;
        }
        if (code.getResult() == 0) {
            Toast.makeText(activity.getApplicationContext(), "发送失败", Toast.LENGTH_SHORT)
                    .show();
        } else if (code.getResult() == 1) {
            Toast.makeText(activity.getApplicationContext(), "发送成功", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {

    }
}
