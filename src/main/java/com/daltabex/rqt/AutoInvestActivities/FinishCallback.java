/*
 * Closes AddAutoInvestRuleActivity once its request succeeds. Start and failure are ignored, so
 * after a failure the screen stays open with no feedback.
 */
package com.daltabex.rqt.AutoInvestActivities;

import com.umeng.fb.example.proguard.ResponseCallback;

class FinishCallback implements ResponseCallback {
    final AddAutoInvestRuleActivity activity;

    FinishCallback(AddAutoInvestRuleActivity addautoinvestruleactivity) {
        activity = addautoinvestruleactivity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        activity.finish();
    }
}
