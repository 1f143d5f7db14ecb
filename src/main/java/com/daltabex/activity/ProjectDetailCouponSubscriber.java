/*
 * Fills the project detail's coupon list from a coupon response. A null or failed response, or a
 * null coupon list, shows state view 1 over the coupon container, and an empty list shows state
 * view 2. A non-empty list removes the state view and appends the coupons to the adapter.
 */
package com.daltabex.activity;

import com.daltabex.http.result.CouponResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

class ProjectDetailCouponSubscriber implements SubscriberOnNextListener {
    final ProjectDetailActivity activity;

    ProjectDetailCouponSubscriber(ProjectDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNext(Object o) {
        handleCoupons((HttpResult<CouponResult>) o);
    }

    public void handleCoupons(HttpResult<CouponResult> result) {
        if (result != null) {
            if (result.getResult() > 0) {
                // A positive code is taken to mean a result object is present, so only its coupon
                // list is null-checked.
                if (null == result.getResultObject().getCouponList()) {
                    //网络异常
                    activity.showStateView(1, activity.couponContainer);
                } else if (0 == result.getResultObject().getCouponList().size()) {
                    //无红包
                    activity.showStateView(2, activity.couponContainer);
                } else {
                    activity.removeStateView(activity.couponContainer);
                    activity.couponAdapter.expendData(result.getResultObject().getCouponList());
                }

            } else {
                activity.showStateView(1, activity.couponContainer);
            }
        } else {
            activity.showStateView(1, activity.couponContainer);
        }
    }
}
