/*
 * Each time the CouponAdapter selection changes, the selected list replaces the data of the
 * project detail screen's coupon grid adapter, so the grid always mirrors the current choice.
 */
package com.daltabex.activity;

import com.daltabex.adapter.CouponAdapter;
import com.daltabex.http.result.info.CouponInfo;

import java.util.List;

class CouponSelectListener implements CouponAdapter.OnCouponSelectedListener {

    final ProjectDetailActivity activity;

    CouponSelectListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(List<CouponInfo> selected) {
        activity.gvCouponAdapter.setDataList(selected);
    }
}
