/*
 * Click handler that finishes LoanRecordActivity, closing the loan-record screen.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class LoanRecordCloseListener implements View.OnClickListener {
    final LoanRecordActivity activity;

    LoanRecordCloseListener(LoanRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
