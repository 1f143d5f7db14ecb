/*
 * Click handler that finishes MoreActivity and returns to the previous screen.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class MoreCloseClickListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreCloseClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
