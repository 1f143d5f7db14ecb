/*
 * Drives the home pull-to-refresh. A pull is allowed only when the activity's scroll view, not the
 * frame's content view, can be pulled down. Once a refresh starts, HomeRefreshRunnable runs on the
 * frame 100 ms later.
 */
package com.daltabex.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class HomePtrHandler implements PtrHandler {
    final HomeActivity activity;

    HomePtrHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.scrollView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.refreshFrame.postDelayed(new HomeRefreshRunnable(this), 100L);
    }
}
