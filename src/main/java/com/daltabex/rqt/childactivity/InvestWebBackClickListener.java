/*
 * Back button handler for LdInvestWebActivity: once finishToMain has been set by a successful
 * investment, it goes home; otherwise it just finishes the web screen.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class InvestWebBackClickListener implements View.OnClickListener {
    final LdInvestWebActivity activity;

    InvestWebBackClickListener(LdInvestWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.finishToMain) {
            activity.goHome();
        } else {
            activity.finish();
        }
    }
}
