/*
 * Click listener that calls submitPassword on SetpayActivity for each click on the view it is
 * attached to.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class SetpayActionListener implements View.OnClickListener {
    final SetpayActivity activity;

    SetpayActionListener(SetpayActivity setpayActivity) {
        this.activity = setpayActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitPassword();
    }
}
