/*
 * Next button of the verification success dialog. It opens the first card-binding screen with the
 * verified real name as the realName extra, then finishes the verification screen.
 */
package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;
import android.content.Intent;

class VerifiedNextListener implements DialogInterface.OnClickListener {
    final VerifiedCallback owner;

    VerifiedNextListener(VerifiedCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.activity, BandCardLDFirstActivity.class);
        intent.putExtra("realName", owner.realName);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
