/*
 * Dialog button handler that opens SetPasswordActivity from the registration activity, then
 * finishes the registration activity.
 */
package com.daltabex.register;

import android.content.DialogInterface;
import android.content.Intent;

class GoToSetPasswordListener implements DialogInterface.OnClickListener {
    final RegistResultHandler owner;
    GoToSetPasswordListener(RegistResultHandler owner){
        this.owner=owner;
    }

    @Override
    public void onClick(DialogInterface dlg, int v) {
        Intent toSetPassword = new Intent(owner.activity,SetPasswordActivity.class);
        // The "from" extra set to "regist" records, for the receiving activity, where this launch
        // came from.
        toSetPassword.putExtra("from","regist");
        owner.activity.startActivity(toSetPassword);
        owner.activity.finish();
    }
}
