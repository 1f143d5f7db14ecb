/*
 * Reacts to focus changes on a view of DescriptionActivity. Gaining focus shows the balance row.
 * On either change, a missing stored user is sent to the login screen, and a logged-in user on a
 * project that needs a contribution gets the balance check dialog.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.daltabex.common.util.PreferenceStore;

class DescriptionFocusListener implements View.OnFocusChangeListener {
    final DescriptionActivity activity;

    DescriptionFocusListener(DescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus never hides the balance row again.
        if (hasFocus) {
            activity.balanceLayout.setVisibility(View.VISIBLE);
        }

        if (PreferenceStore.getUser() == null) {
            Toast.makeText(activity.getApplicationContext(), "请先登录", Toast.LENGTH_SHORT)
                    .show();

            Intent intent = new Intent(activity, UserLoginActivity.class);
            intent.putExtra("from_invest", "from_invest");
            activity.startActivity(intent);
        }
        else if (activity.resultObject != null && activity.resultObject.getNeedContribution() != null) {
            if (activity.resultObject.getNeedContribution()) {
                activity.checkBalanceDialog();
            }
        }
    }
}
