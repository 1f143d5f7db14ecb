/*
 * Dialog button handler for MyAccountActivity that opens VerifiedActivity whichever button
 * triggered it, because which is never checked.
 */
package com.daltabex.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.daltabex.rqt.childactivity.VerifiedActivity;

class VerifyDialogListener implements DialogInterface.OnClickListener {
    final MyAccountActivity activity;

    VerifyDialogListener(MyAccountActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity,
                VerifiedActivity.class);
        activity.startActivity(intent);
    }
}
