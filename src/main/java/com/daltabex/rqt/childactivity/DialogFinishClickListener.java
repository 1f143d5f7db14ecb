/*
 * Dialog button handler that finishes the activity held by the given ActRewardCallback, whichever
 * button was pressed.
 */
package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;

class DialogFinishClickListener implements DialogInterface.OnClickListener {
    final ActRewardCallback activity;

    DialogFinishClickListener(ActRewardCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.activity.finish();
    }
}
