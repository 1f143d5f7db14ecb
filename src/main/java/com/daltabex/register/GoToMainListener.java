/*
 * Dialog button handler that opens MainActivity from the handler's activity, then finishes that
 * activity so it leaves the back stack.
 */
package com.daltabex.register;

import android.content.DialogInterface;
import android.content.Intent;

class GoToMainListener implements DialogInterface.OnClickListener {
    final RegistResultHandler owner;

    GoToMainListener(RegistResultHandler owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dlg, int v) {
        Intent test=new Intent(owner.activity,MainActivity.class);
        owner.activity.startActivity(test);
        owner.activity.finish();
    }
}
