/*
 * When the horizontal strip settles on a new item, loads that month's payments using the due date
 * of the plan at the same index. It does so only if the network check passes and payment plans are
 * loaded.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

import com.way.util.LoadStateUtil;
import com.way.util.scrolview.MyHorizontalScrollView;

class ReceivedPaymentScrollListener implements MyHorizontalScrollView.OnImageChangeListener {
    final ReceivedPaymentActivity activity;

    ReceivedPaymentScrollListener(ReceivedPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageChanged(int index, View v) {
        if (LoadStateUtil.checkNetwork(activity.getActivity(),activity.rootLayout) && activity.paymentPlans != null && activity.paymentPlans.size() > 0) {
            // index is used directly on paymentPlans, so the strip's items must line up one-to-one
            // with the plans.
            activity.loadMonthPayment(activity.paymentPlans.get(index).getDue_date());
        }

    }
}
