package com.daltabex.activity;

import com.umeng.fb.example.proguard.act;

/**
 * On refresh, checks the user's withdrawal qualification again on the gift screen.
 */
class GiftRefreshCallback implements act.a{
    final MyGiftActivity activity;

    GiftRefreshCallback(MyGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.checkWithdrawQualification();
    }
}
