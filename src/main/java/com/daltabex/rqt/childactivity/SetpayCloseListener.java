/*
 * Click listener that finishes SetpayActivity when the view it is set on is clicked.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class SetpayCloseListener implements View.OnClickListener {
    final SetpayActivity activity;

    SetpayCloseListener(SetpayActivity setpayActivity) {
        this.activity = setpayActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
