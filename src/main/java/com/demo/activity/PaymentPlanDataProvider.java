/*
 * Holder factory that returns a new PaymentPlanHolder on every createHolder call, so no two calls
 * ever share a holder instance.
 */
package com.demo.activity;

import com.umeng.fb.example.proguard.HolderFactory;
import com.umeng.fb.example.proguard.PaymentPlanHolder;

class PaymentPlanDataProvider implements HolderFactory<PaymentPlanHolder> {

    final ReceivedPaymentPlanCallback callback;

    PaymentPlanDataProvider(final ReceivedPaymentPlanCallback callback) {
        this.callback = callback;
    }

    @Override
    public PaymentPlanHolder createHolder() {
        return new PaymentPlanHolder();
    }
}
