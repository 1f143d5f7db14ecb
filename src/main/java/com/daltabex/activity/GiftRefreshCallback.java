/*
 * A FastClick action for the gift screen that re-runs checkWithdrawQualification each time it
 * fires.
 */
package com.daltabex.activity;

import com.umeng.fb.example.proguard.FastClick;

class GiftRefreshCallback implements FastClick.Action{
    final MyGiftActivity activity;

    GiftRefreshCallback(MyGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkWithdrawQualification();
    }
}
