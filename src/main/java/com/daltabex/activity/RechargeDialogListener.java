/*
 * A dialog button on the project detail screen that opens RechargeActivity and then dismisses the
 * dialog.
 */
package com.daltabex.activity;

import android.content.Intent;

import com.daltabex.rqt.childactivity.RechargeActivity;
import com.umeng.fb.example.proguard.CommonDialog;

class RechargeDialogListener implements CommonDialog.OnButtonClickListener{

    final ProjectDetailActivity activity;

    RechargeDialogListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog dialog) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        activity.startActivity(intent);

        // Dismissing here keeps the dialog from still covering the project screen when the user
        // comes back from recharging.
        dialog.dismiss();
    }
}
