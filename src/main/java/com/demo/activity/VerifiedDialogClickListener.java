/*
 * Dialog button handler that starts MainActivity from the transfer callback's activity, adding a
 * verified extra to the intent.
 */
package com.demo.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.daltabex.register.MainActivity;

class VerifiedDialogClickListener implements DialogInterface.OnClickListener {

    final TransferProjectCallback callback;

    VerifiedDialogClickListener(TransferProjectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The activity is reached through the callback's field, so this listener keeps no activity
        // reference of its own.
        Intent intent = new Intent(callback.activity, MainActivity.class);
        intent.putExtra("verified", "");
        callback.activity.startActivity(intent);
    }
}
