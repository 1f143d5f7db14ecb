/*
 * Forwards each click to the activity's shared onViewClicked handler with the clicked view, like
 * the other user center view listeners here.
 */
package com.daltabex.activity;

import android.view.View;

class UserCenterGiftClickListener implements View.OnClickListener {
    final UserCenterActivity_ activity;

    UserCenterGiftClickListener(UserCenterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClicked(v);
    }
}
