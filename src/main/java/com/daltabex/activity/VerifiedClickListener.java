/*
 * A dialog button on the account screen that opens VerifiedActivity whenever it is pressed,
 * without checking which button it was.
 */
package com.daltabex.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.daltabex.rqt.childactivity.VerifiedActivity;

class VerifiedClickListener implements  DialogInterface.OnClickListener {
    final MyAccountActivity activity;

    VerifiedClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(activity, VerifiedActivity.class);
        activity.startActivity(i);
    }
}
