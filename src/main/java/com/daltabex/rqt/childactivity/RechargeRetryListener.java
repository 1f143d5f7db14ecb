/*
 * Dialog button listener that calls openFastPayment on RechargeActivity for any button it is
 * attached to; it ignores which button index was pressed.
 */
package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;

class RechargeRetryListener implements DialogInterface.OnClickListener {
    final RechargeActivity activity;

    RechargeRetryListener(RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.openFastPayment();
    }
}
