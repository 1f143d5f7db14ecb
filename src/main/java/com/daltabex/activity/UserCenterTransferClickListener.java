/*
 * Forwards each click to the activity's shared onViewClicked handler with the clicked view, as
 * every user center view listener in this package does.
 */
package com.daltabex.activity;

import android.view.View;

class UserCenterTransferClickListener implements View.OnClickListener {
    final UserCenterActivity_ activity;

    UserCenterTransferClickListener(UserCenterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClicked(v);
    }
}
