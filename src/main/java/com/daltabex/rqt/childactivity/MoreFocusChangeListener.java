/*
 * Reacts to focus changes on a MoreActivity input. Gaining focus reveals the balance layout. On
 * every focus change, gained or lost, a logged-out user is sent to UserLoginActivity; a logged-in
 * user whose project needs a contribution is shown the password dialog instead.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.daltabex.common.util.PreferenceStore;

class MoreFocusChangeListener implements View.OnFocusChangeListener {
    final MoreActivity activity;

    MoreFocusChangeListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 显示余额布局
        if (hasFocus) {
            activity.balanceLayout.setVisibility(View.VISIBLE);
        }
        // This check runs on losing focus as well as on gaining it.
        if (PreferenceStore.getUser() == null) {
            Toast.makeText(activity.getApplicationContext(), "请先登录",
                    Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, UserLoginActivity.class);
            intent.putExtra("from_invest", "from_invest");
            activity.startActivity(intent);
        } else {
            // Unlike MoreContributionClickListener, this does not null-check project, so the
            // project must be loaded before the field can take focus.
            if (activity.project.getNeedContribution() != null && activity.project.getNeedContribution()) {
                activity.showPasswordDialogIfNeeded();
            }
        }
    }
}
