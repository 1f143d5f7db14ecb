/*
 * Click listener that closes ReflectNextActivity by calling finish, whichever view was clicked.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class ReflectNextCloseListener implements View.OnClickListener {
    final ReflectNextActivity activity;

    ReflectNextCloseListener(ReflectNextActivity reflectNextActivity) {
        this.activity = reflectNextActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
