/*
 * Loads the user's unused coupons into InvestNextActivity and collects the ids and total amount of
 * those the server marked "selected". It then shows that total and the resulting expected income.
 * A null resultObject changes nothing.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.bean.rewardmodle.ModelObject;
import com.umeng.fb.example.proguard.ResponseCallback;

class InvestUnusedCouponCallback implements ResponseCallback {
    final InvestNextActivity activity;

    InvestUnusedCouponCallback(InvestNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String json) {
        ModelObject resultObject = activity.parseModelBase(json).getResultObject();
        if (resultObject != null) {
            activity.coupons = resultObject.getUnuseds();
            int giftAmount = 0;
            for (int i = 0; i < activity.coupons.size(); i++) {
                // Each selected id is prefixed with a comma and placed in front of couponId, so
                // ids end up in reverse list order; starting from an empty couponId, ids 7 then 9
                // give ",9,7".
                if (activity.coupons.get(i).getSelected() != null && activity.coupons.get(i).getSelected().equals("selected")) {
                    activity.couponId = "," + activity.coupons.get(i).getCouponId()
                            + activity.couponId;
                    giftAmount = giftAmount + activity.coupons.get(i).getAmount();
                }
            }
            // Drops the leading comma, so ",9,7" becomes "9,7"; an empty couponId is left as it
            // is.
            if (activity.couponId.length() >= 1)
                activity.couponId = activity.couponId.substring(1);
            // The displayed coupon value is the sum of the selected amounts only; unselected
            // coupons add nothing.
            activity.couponValue.setText(activity.integerFormat.format(giftAmount));
            // Type "131" adds the gift to activity.interestRate, which is set by InvestRateCallback. For
            // example, "12.5" plus 10 gives 22.5. Other types add it to initialIncome.
            if (activity.projectType.equals("131")) {
                float main_income = Float.valueOf(activity.interestRate);
                float all_income = main_income + giftAmount;
                activity.expectedInterest.setText(activity.moneyFormat.format(all_income));
            } else {
                // Other types add the gift total to initialIncome; for example, selected coupons
                // worth 5 and 10 with an income of "3.2" show 18.2.
                activity.expectedInterest.setText(activity.moneyFormat
                        .format((float) giftAmount
                                + Float.valueOf(activity.initialIncome)));
            }
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {

    }
}
