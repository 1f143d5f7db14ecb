/*
 * Parses a successful response with the account screen's parseRecord and keeps both the parsed
 * record and its result list.
 */
package com.daltabex.activity;

import com.umeng.fb.example.proguard.ResponseCallback;

class UserInfoCallback implements ResponseCallback{
    final MyAccountActivity activity;

    UserInfoCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String t) {
        activity.recordData = activity.parseRecord(t);
        activity.recordList = activity.recordData.getResultObject();

        // The click listener is attached here, after recordList has been filled, so the activity's
        // handler runs with the records already in place.
        activity.incomeLayout.setOnClickListener(activity);
    }

    @Override
    public void onFailure(Throwable t, String errorMsg) {

    }
}
