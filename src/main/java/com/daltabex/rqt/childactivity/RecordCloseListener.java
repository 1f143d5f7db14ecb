/*
 * Click listener that finishes RecordActivity on any click of the view it is attached to.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class RecordCloseListener implements View.OnClickListener {
    final RecordActivity activity;

    RecordCloseListener(RecordActivity recordActivity) {
        this.activity = recordActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
