/*
 * Delegates each click to HomePageActivity_.onMenuClick, handing over the clicked view as
 * received; nothing else.
 */
package com.daltabex.activity;

import android.view.View;

class HomePageReportClickForwarder implements View.OnClickListener {
    final HomePageActivity_ activity;

    HomePageReportClickForwarder(HomePageActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onMenuClick(view);
    }
}
