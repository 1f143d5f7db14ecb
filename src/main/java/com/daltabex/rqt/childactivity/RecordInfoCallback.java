/*
 * Stores the record parsed from the server body on RecordActivity. Only when parseRecord gives a
 * non-null record does it attach the activity as the click listener of rl_leijishouyi. Failures
 * change nothing.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

class RecordInfoCallback implements ResponseCallback {
    final RecordActivity activity;

    RecordInfoCallback(RecordActivity recordActivity) {
        this.activity = recordActivity;
    }

    @Override
    public void onFailure(Throwable th, String str) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        this.activity.incomeRecord = this.activity.parseRecord(str);
        if (this.activity.incomeRecord != null) {
            this.activity.rl_leijishouyi.setOnClickListener(this.activity);
        }
    }
}
