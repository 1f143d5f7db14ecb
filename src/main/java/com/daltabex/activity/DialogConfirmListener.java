/*
 * Whichever dialog button this is attached to, a press makes the account screen call
 * requestSignedPayment.
 */
package com.daltabex.activity;

import android.content.DialogInterface;

class DialogConfirmListener implements  DialogInterface.OnClickListener {
    final MyAccountActivity activity;

    DialogConfirmListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestSignedPayment();
    }
}
