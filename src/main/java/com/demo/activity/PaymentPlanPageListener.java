/*
 * Reacts to the payment-plan pager settling on a page by asking MyReceivedPaymentActivit to load
 * that page's monthly payments.
 */
package com.demo.activity;

import android.support.v4.view.ViewPager;

import com.daltabex.bean.PaymentPlan.PaymentPlan;

class PaymentPlanPageListener implements ViewPager.OnPageChangeListener {

    final MyReceivedPaymentActivit activity;

    PaymentPlanPageListener(MyReceivedPaymentActivit activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // While the plan data has not arrived, payment is null and selections are ignored; after
        // that, the page position indexes straight into the plan list, and that plan's due date
        // picks the month to load.
        if (activity.payment != null) {
            activity.loadPaymentOfMonth(((PaymentPlan) activity.payment.getResultObject().get(position)).getDue_date());

        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
