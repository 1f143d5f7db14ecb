/*
 * Dialog button handler that opens RechargeActivity with a pre-filled amount and the extra from
 * set to "desc".
 */
package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;
import android.content.Intent;

class MoreRechargeDialogListener implements DialogInterface.OnClickListener {
    final MoreActivity activity;
    /**
     * The price to pass on; it is unboxed in onClick, so it must not be null.
     */
    final Double price;

    MoreRechargeDialogListener(MoreActivity activity, Double price) {
        this.activity = activity;
        this.price = price;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        Intent intent = new Intent(activity,
                RechargeActivity.class);
        // Amounts of 100 or more are passed on, so 150.0 becomes "150.0"; smaller amounts send an
        // empty money extra, so no amount is pre-filled.
        if (price >= 100.00) {
            intent.putExtra("money", "" + price);
        } else {
            intent.putExtra("money", "");
        }
        intent.putExtra("from", "desc");
        activity.startActivity(intent);
    }
}
