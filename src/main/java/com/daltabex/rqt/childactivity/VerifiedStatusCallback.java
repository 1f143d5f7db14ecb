/*
 * Sets up the verification screen from the status response. The parsed status is stored on the
 * activity, the title is set on every path, and the submit text changes only when the status flag
 * is 1.
 */
package com.daltabex.rqt.childactivity;

import android.widget.Toast;

import com.umeng.fb.example.proguard.ResponseCallback;

class VerifiedStatusCallback implements ResponseCallback {
    final VerifiedActivity activity;

    VerifiedStatusCallback(VerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String result) {
        try {
            activity.registerStatus = activity.parseStatus(result);
            if (activity.registerStatus.getResultObject().getLiandongStart().equals("1")) {
                activity.titleView.setText("实名认证");
                activity.submitButton.setText("认证");
            } else {
                activity.titleView.setText("实名认证");
            }
        } catch (Exception e) {
            activity.titleView.setText("实名认证");
            Toast.makeText(activity.titleView.getContext(), "获取认证状态失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {

    }
}
