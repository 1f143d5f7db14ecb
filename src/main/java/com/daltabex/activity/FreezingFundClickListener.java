/*
 * Forwards each click on its view to the freezing-fund activity's onBackClick handler, passing the
 * clicked view.
 */
package com.daltabex.activity;

import android.view.View;

class FreezingFundClickListener implements View.OnClickListener {
    final FreezingFundActivity_ activity;

    FreezingFundClickListener(FreezingFundActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
