/*
 * Click listener that finishes the activity it was given, closing that screen.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class XieyiCloseListener implements View.OnClickListener {
    final XieyiActivity activity;

    XieyiCloseListener(XieyiActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
