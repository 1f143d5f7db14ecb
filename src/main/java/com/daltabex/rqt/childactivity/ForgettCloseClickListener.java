/*
 * Click handler that finishes ForgettActivity, closing that screen without submitting anything.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class ForgettCloseClickListener implements View.OnClickListener {
    final ForgettActivity activity;

    ForgettCloseClickListener(ForgettActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
