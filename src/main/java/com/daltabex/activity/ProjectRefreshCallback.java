package com.daltabex.activity;

import com.umeng.fb.example.proguard.act;

class ProjectRefreshCallback implements act.a{
    final ProjectDetailActivity activity;

    ProjectRefreshCallback(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.confirmInvest();
    }
}
