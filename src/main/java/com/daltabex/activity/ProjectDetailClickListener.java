/*
 * Any click on a view carrying this listener makes the project detail screen call requestCoupons.
 */
package com.daltabex.activity;

import android.view.View;

class ProjectDetailClickListener implements View.OnClickListener{
    final ProjectDetailActivity activity;

    ProjectDetailClickListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestCoupons();
    }
}
