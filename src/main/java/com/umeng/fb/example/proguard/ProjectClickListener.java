/*
 * Receives debounced clicks on a project's invest button. A user who is not logged in is sent to
 * the login screen; otherwise the detail screen for that project opens.
 */
package com.umeng.fb.example.proguard;

import android.content.Context;
import android.content.Intent;

import com.daltabex.activity.ProjectDetailActivity_;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.http.result.info.HomeProjectInfo;
import com.daltabex.rqt.childactivity.UserLoginActivity;

import rx.functions.Action1;

class ProjectClickListener implements Action1<Void> {
    final ProjectBannerHolder holder;

    final Context context;

    final HomeProjectInfo project;

    ProjectClickListener(ProjectBannerHolder holder, Context context, HomeProjectInfo project) {
        this.holder = holder;
        this.context = context;
        this.project = project;
    }

    @Override
    public void call(Void aVoid) {
        onProjectClick(aVoid);
    }

    public void onProjectClick(Void aVoid) {
        // No stored user means not logged in; the login screen is started without any project
        // data.
        if(PreferenceStore.getUser() == null) {
            Intent intent = new Intent(context, UserLoginActivity.class);
            context.startActivity(intent);
        }else {
            // The detail screen receives the project id and a fixed project type of "1".
            ProjectDetailActivity_.newIntent(context).extra("projectId", project.getProjectId())
                    .extra("projectType", "1").start();
        }
    }

}
