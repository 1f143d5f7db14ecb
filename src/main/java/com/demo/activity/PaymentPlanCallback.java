/*
 * Response callback for a plan request. On success it logs the body and stores
 * DemoActivity.parsePayment's result in activity.payment. On failure it only logs the response
 * string, and payment is left as it was.
 */
package com.demo.activity;

import android.util.Log;

import com.umeng.fb.example.proguard.ResponseCallback;

class PaymentPlanCallback implements ResponseCallback {

    final DemoActivity activity;

    PaymentPlanCallback(DemoActivity demoActivity) {
        activity = demoActivity;
    }

    @Override
    public void onStart() {}

    @Override
    public void onSuccess(String response) {
        Log.e("回款计划1", response);
        activity.payment = activity.parsePayment(response);
    }

    @Override
    public void onFailure(Throwable error, String responseString) {
        Log.e("回款计划1失败", responseString);
    }
}
