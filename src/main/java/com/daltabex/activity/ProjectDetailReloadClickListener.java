/*
 * Each click asks the activity to request the project detail again, and the clicked view is not
 * used.
 */
package com.daltabex.activity;

import android.view.View;

class ProjectDetailReloadClickListener implements View.OnClickListener {
    final ProjectDetailActivity activity;

    ProjectDetailReloadClickListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestProjectDetail();
    }
}
