/*
 * Tap handler that finishes the hosting activity.
 */
package com.umeng.fb.example.proguard;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PinchBannerHolder holder;
    final Context context;

    FinishClickListener(PinchBannerHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // If the context is not an Activity, the cast throws, the catch swallows it, and the tap
        // does nothing.
        try {
            Activity activity = (Activity) context;
            activity.finish();
        } catch (Exception ignored) {
        }
    }

}
