/*
 * On each data-set change, shows the project detail screen's coupon tip when the coupon grid
 * adapter has no items and hides it as GONE otherwise.
 */
package com.daltabex.activity;

import android.database.DataSetObserver;
import android.view.View;

class EmptyViewDataObserver extends DataSetObserver{
    final ProjectDetailActivity activity;

    EmptyViewDataObserver(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        if (activity.gvCouponAdapter.getCount() == 0) {
            activity.couponTip.setVisibility(View.VISIBLE);
        } else {
            activity.couponTip.setVisibility(View.GONE);
        }
    }
}
