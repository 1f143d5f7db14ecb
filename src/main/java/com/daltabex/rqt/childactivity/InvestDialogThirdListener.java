package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;

/**
 * Dialog button handler that opens the red-envelope picker; which button was pressed is not passed on.
 */
class InvestDialogThirdListener implements DialogInterface.OnClickListener {
    final InvestNextActivity activity;

    InvestDialogThirdListener(InvestNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openRedEnvelopePicker();
    }
}
