package com.demo.activity;

import com.umeng.fb.example.proguard.mi;
import com.umeng.fb.example.proguard.mn;

class PaymentPlanDataProvider implements mi {

    final PaymentPlanCallback2 callback;

    PaymentPlanDataProvider(final PaymentPlanCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public Object b() {
        return createHolder();
    }

    public mn createHolder() {
        return new mn();
    }
}
