package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;

/**
 * Dialog button handler that opens the investment-ticket picker; which button was pressed is not passed on.
 */
class InvestDialogFirstListener implements DialogInterface.OnClickListener {
    final InvestNextActivity activity;

    InvestDialogFirstListener(InvestNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openTicketPicker();
    }
}
