/*
 * Forwards each click on its view to the project detail activity's onBackClick handler, passing
 * the clicked view.
 */
package com.daltabex.activity;

import android.view.View;

class ProjectDetailViewClickListener implements View.OnClickListener {
    final ProjectDetailActivity_ activity;

    ProjectDetailViewClickListener(ProjectDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
