/*
 * Click listener that closes RechargeNextActivity by calling finish on it, whichever view it is
 * attached to.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class RechargeNextCloseListener implements View.OnClickListener {
    final RechargeNextActivity activity;

    RechargeNextCloseListener(RechargeNextActivity rechargeNextActivity) {
        this.activity = rechargeNextActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
