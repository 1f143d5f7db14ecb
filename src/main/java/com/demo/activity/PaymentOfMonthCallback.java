/*
 * Handles the response for one month's payments on MyReceivedPaymentActivit. The activity parses
 * the raw body, and the result is then either bound to its list view through a new PaymentAdapter
 * or replaced by the empty or load-failed state in the root layout.
 */
package com.demo.activity;

import android.util.Log;

import com.daltabex.adapter.PaymentAdapter;
import com.daltabex.bean.PaymentOfMonth.PaymentOfMonth;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;

class PaymentOfMonthCallback implements ResponseCallback {

    final MyReceivedPaymentActivit activity;

    PaymentOfMonthCallback(MyReceivedPaymentActivit activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        Log.e("", result);
        PaymentOfMonth paymentOfMonth = activity.parsePaymentOfMonth(result);
        // A null parse result, a null list and a list with zero entries all show the empty state
        // instead of setting an adapter.
        if (paymentOfMonth == null || paymentOfMonth.getResultObject() == null || paymentOfMonth.getResultObject().size() == 0)
            LoadStateUtil.showEmpty(activity.context, activity.rootLayout);
        else {
            activity.listView.setAdapter(new PaymentAdapter(activity, paymentOfMonth.getResultObject()));
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        // A failed request shows the load-failed state in the same root layout, while onStart
        // takes no action before the request.
        LoadStateUtil.showLoadFailed(activity.context, activity.rootLayout);
    }
}
