/*
 * Opens RechargeActivity from the shortfall dialog, passing "desc" as the from extra and the
 * shortfall as money only when it is at least 100.
 */
package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;
import android.content.Intent;

class DescriptionRechargeDialogListener implements DialogInterface.OnClickListener {
    final DescriptionRechargeCheckCallback checkCallback;
    final Double amount;

    DescriptionRechargeDialogListener(DescriptionRechargeCheckCallback checkCallback, Double amount) {
        this.checkCallback = checkCallback;
        this.amount = amount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(checkCallback.activity, RechargeActivity.class);
        // Example: a shortfall of 179.5 passes "179.5", while 50.0 passes an empty string.
        if (amount >= 100) {
            intent.putExtra("money", "" + amount);
        } else {
            intent.putExtra("money", "");
        }
        intent.putExtra("from", "desc");
        checkCallback.activity.startActivity(intent);
    }
}
