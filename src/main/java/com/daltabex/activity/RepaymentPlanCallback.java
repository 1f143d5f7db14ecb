/*
 * Logs the raw repayment-plan response and stores the account screen's parsePayment result in
 * repaymentPlan. A failure is only logged with its message, leaving repaymentPlan unchanged.
 */
package com.daltabex.activity;

import android.util.Log;

import com.umeng.fb.example.proguard.ResponseCallback;

class RepaymentPlanCallback implements ResponseCallback{
    final MyAccountActivity activity;

    RepaymentPlanCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String t) {
        Log.e("回款计划1",t);
        activity.repaymentPlan = activity.parsePayment(t);
    }

    @Override
    public void onFailure(Throwable t, String errorMsg) {
        Log.e("回款计划1失败",errorMsg);
    }
}
