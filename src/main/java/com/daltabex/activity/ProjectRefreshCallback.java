/*
 * A FastClick action that runs the project detail screen's confirmInvest each time it fires.
 */
package com.daltabex.activity;

import com.umeng.fb.example.proguard.FastClick;

class ProjectRefreshCallback implements FastClick.Action{
    final ProjectDetailActivity activity;

    ProjectRefreshCallback(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.confirmInvest();
    }
}
