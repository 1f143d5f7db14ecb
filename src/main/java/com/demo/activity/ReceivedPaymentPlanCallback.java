/*
 * Handles the payment-plan response for the received-payments screen. It parses the result through
 * the activity, shows the empty state and hides the banner when there are no plans, and otherwise
 * fills the banner, loads the first plan's month and selects the plan due in the current month.
 */
package com.demo.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.daltabex.bean.PaymentPlan.PaymentPlan;
import com.daltabex.common.util.DateUtil;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;

class ReceivedPaymentPlanCallback implements ResponseCallback {

    final MyReceivedPaymentActivit activity;

    ReceivedPaymentPlanCallback(final MyReceivedPaymentActivit activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        Log.e("", result);
        try {
            activity.payment = activity.parsePayment(result);
            // A null response, a null list and an empty list all count as no data.
            if (activity.payment == null || activity.payment.getResultObject() == null || activity.payment.getResultObject().size() == 0) {
                LoadStateUtil.showEmpty(activity.context, activity.rootLayout);
                activity.banner.setVisibility(View.GONE);
            } else {
                activity.banner.setPages(new PaymentPlanDataProvider(this), activity.payment.getResultObject());
                final MyReceivedPaymentActivit activity = this.activity;
                // The first plan's month is loaded before the current month is searched for.
                activity.loadPaymentOfMonth(((PaymentPlan) activity.payment.getResultObject().get(0)).getDue_date());
                for (int i = 0; i < activity.payment.getResultObject().size(); i++) {
                    final String itemDueDate = ((PaymentPlan) activity.payment.getResultObject().get(i)).getDue_date();
                    final int position = i;
                    // Each plan whose due date equals the current year-month selects its page and
                    // posts a runnable 100 ms later; with several matches the last one stays
                    // selected.
                    if (DateUtil.getCurrentYearMonth().equals(itemDueDate)) {
                        activity.banner.setCurrentItem(i);
                        new Handler().postDelayed(new PaymentDueDateRunnable(this, position), 100);
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        Log.e("", strMsg);
    }

}
