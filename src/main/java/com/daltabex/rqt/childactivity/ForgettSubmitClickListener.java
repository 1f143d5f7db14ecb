/*
 * Click handler that delegates to ForgettActivity.submit() and holds no state beyond the activity
 * reference.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class ForgettSubmitClickListener implements View.OnClickListener {
    final ForgettActivity activity;

    ForgettSubmitClickListener(ForgettActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
