/*
 * Each click reloads the user center through the activity's loadUserCenter, and the clicked view
 * is not used.
 */
package com.daltabex.activity;

import android.view.View;

class UserCenterActionClickListener implements View.OnClickListener {
    final UserCenterActivity activity;

    UserCenterActionClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadUserCenter();
    }
}
