/*
 * Cancel button of the verification success dialog. It opens the main screen with the verified
 * extra set to ver, then finishes the verification screen reached through the owning callback.
 */
package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;
import android.content.Intent;

import com.daltabex.register.MainActivity;

class VerifiedCancelListener implements DialogInterface.OnClickListener {
    final VerifiedCallback owner;

    VerifiedCancelListener(VerifiedCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(owner.activity, MainActivity.class);
        i.putExtra("verified", "ver");
        owner.activity.startActivity(i);
        owner.activity.finish();
    }
}
