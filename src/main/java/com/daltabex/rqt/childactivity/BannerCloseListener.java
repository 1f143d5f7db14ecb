/*
 * Click listener that finishes the banner activity it was built with, closing that screen on any
 * tap.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class BannerCloseListener implements View.OnClickListener {
    final BannerActivity activity;

    BannerCloseListener(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
