/*
 * Click handler that asks MoreActivity to show its password dialog, but only when a project is
 * loaded and its needContribution flag is true.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class MoreContributionClickListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreContributionClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getNeedContribution returns a Boolean, so it is null-checked before unboxing.
        if (activity.project != null
                && activity.project.getNeedContribution() != null
                && activity.project.getNeedContribution()) {
            activity.showPasswordDialogIfNeeded();
        }
    }
}
