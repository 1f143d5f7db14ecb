/*
 * After a request succeeds, calls AutoInvestActivity's loadRules to reload the rule list. Start
 * and failure do nothing, so the list refreshes only on success.
 */
package com.daltabex.rqt.AutoInvestActivities;

import com.umeng.fb.example.proguard.ResponseCallback;

class RefreshCallback implements ResponseCallback {
    final AutoInvestActivity activity;

    RefreshCallback(AutoInvestActivity autoinvestactivity) {
        activity = autoinvestactivity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        activity.loadRules();
    }
}
