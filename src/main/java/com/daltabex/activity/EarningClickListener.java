/*
 * Forwards each click on the view it is attached to straight to the activity's onBackClick
 * handler, passing that view along.
 */
package com.daltabex.activity;

import android.view.View;

class EarningClickListener implements View.OnClickListener {
    final EarningActivity_ activity;

    EarningClickListener(EarningActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
