/*
 * Dialog button listener that calls submitTransfer on the held MyInvestDescActivity whenever
 * pressed, whichever dialog or button index fired.
 */
package com.demo.activity;

import android.content.DialogInterface;

class MyInvestDescDialogClickListener implements DialogInterface.OnClickListener {

    final MyInvestDescActivity activity;

    MyInvestDescDialogClickListener(MyInvestDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.submitTransfer();
    }
}
