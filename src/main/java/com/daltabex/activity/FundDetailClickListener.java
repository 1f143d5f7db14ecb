/*
 * Each click reloads the fund list through the activity's loadFundList. The clicked view itself is
 * not used.
 */
package com.daltabex.activity;

import android.view.View;

class FundDetailClickListener implements View.OnClickListener {
    final FundDetailActivity activity;

    FundDetailClickListener(FundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadFundList();
    }
}
