package com.daltabex.activity;

import com.umeng.fb.example.proguard.lw;

class UserInfoCallback implements lw{
    final MyAccountActivity activity;

    UserInfoCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String t) {
        activity.userCenter = activity.parseRecord(t);
        activity.recordList = activity.userCenter.getResultObject();

        // The income row gets its listener only after recordList is filled. A failed request
        // leaves the row as it was.
        activity.incomeLayout.setOnClickListener(activity);
    }

    @Override
    public void onFailure(Throwable t, String errorMsg) {

    }
}
