/*
 * Handles the coupon list reply for CouponActivity. A result object fills the activity's coupon
 * list and shows it. A failed request shows the load-failed state over the screen's root layout.
 */
package com.daltabex.rqt.childactivity;

import android.util.Log;

import com.daltabex.bean.rewardmodle.ModelObject;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;

class CouponRecordListCallback implements ResponseCallback {
   final CouponActivity activity;
   CouponRecordListCallback(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String result) {
        Log.e("ExampleCoin", result);
        ModelObject resultObject = activity.parseBase(result).getResultObject();

        // With no result object the list stays unbound and no error is shown.
        if (resultObject != null) {
            activity.coupons = resultObject.getUnuseds();
            activity.showCoupons();
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        LoadStateUtil.showLoadFailed(activity, activity.layoutRoot);
    }
}
