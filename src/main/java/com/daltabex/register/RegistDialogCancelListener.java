/*
 * Dialog button handler that has the registration activity request a voice verification code when
 * the button is pressed.
 */
package com.daltabex.register;

import android.content.DialogInterface;

class RegistDialogCancelListener implements DialogInterface.OnClickListener {

    final RegistActivity activity;

    RegistDialogCancelListener(RegistActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestVoiceCode();
    }
}
