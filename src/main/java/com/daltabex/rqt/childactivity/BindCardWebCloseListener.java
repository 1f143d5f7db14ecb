/*
 * Click listener that finishes the bind-card web activity it holds, closing that screen when
 * tapped.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class BindCardWebCloseListener implements View.OnClickListener {
    final BindCardWebActivity activity;

    BindCardWebCloseListener(BindCardWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
