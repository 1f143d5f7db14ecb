package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;

/**
 * Dialog button handler that opens the coupon picker; which button was pressed is not passed on.
 */
class InvestDialogSecondListener implements DialogInterface.OnClickListener {
    final InvestNextActivity activity;

    InvestDialogSecondListener(InvestNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openCouponPicker();
    }
}
