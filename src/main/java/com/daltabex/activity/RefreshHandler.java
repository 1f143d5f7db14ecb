/*
 * Connects HomePageActivity's pull-to-refresh frame to its data load. A pull is allowed only when
 * scrollContainer can be pulled down, and starting a refresh calls loadHomeData.
 */
package com.daltabex.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshHandler implements PtrHandler {
    final HomePageActivity activity;

    RefreshHandler(HomePageActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        // Checks activity.scrollContainer rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, activity.scrollContainer, view2);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        activity.loadHomeData();
    }
}
