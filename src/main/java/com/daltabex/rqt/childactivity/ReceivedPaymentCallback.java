/*
 * Parses the monthly payment reply into a PaymentOfMonth and binds its list to
 * ReceivedPaymentActivity's list view. It shows an empty state when nothing comes back and a
 * failed state when the request fails.
 */
package com.daltabex.rqt.childactivity;

import android.util.Log;

import com.daltabex.adapter.PaymentAdapter;
import com.daltabex.bean.PaymentOfMonth.PaymentOfMonth;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;

class ReceivedPaymentCallback implements ResponseCallback {
    final ReceivedPaymentActivity activity;

    ReceivedPaymentCallback(ReceivedPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        Log.e("回款计划2",s);
        PaymentOfMonth paymentOfMonth = activity.parsePaymentOfMonth(s);
        // A null parse result, a null list and an empty list are all shown as empty, and the list
        // keeps its current adapter.
        if (paymentOfMonth == null || paymentOfMonth.getResultObject() == null || paymentOfMonth.getResultObject().size() == 0) {
            //No Data
            LoadStateUtil.showEmpty(activity.getActivity(),activity.rootLayout);
            return;
        }
        // Each successful reply builds a new PaymentAdapter, replacing the whole list.
        activity.listView.setAdapter(new PaymentAdapter(activity, paymentOfMonth.getResultObject()));
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        LoadStateUtil.showLoadFailed(activity.getActivity(),activity.rootLayout);
    }
}
