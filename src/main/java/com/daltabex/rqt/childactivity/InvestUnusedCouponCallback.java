package com.daltabex.rqt.childactivity;

import com.daltabex.bean.rewardmodle.ModelObject;
import com.umeng.fb.example.proguard.lw;

class InvestUnusedCouponCallback implements lw {
    final InvestNextActivity activity;

    InvestUnusedCouponCallback(InvestNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    /**
     * Adds up the amounts of the coupons marked "selected", stores their ids comma-joined, and
     * shows income including the gift amount. A null resultObject changes nothing.
     */
    @Override
    public void onSuccess(String json) {
        ModelObject resultObject = activity.parseRewardModel(json).getResultObject();
        if (resultObject != null) {
            activity.unusedCoupons = resultObject.getUnuseds();
            int giftAmount = 0;
            for (int i = 0; i < activity.unusedCoupons.size(); i++) {
                // Only the exact string "selected" counts; a null selected flag is skipped.
                if (activity.unusedCoupons.get(i).getSelected() != null && activity.unusedCoupons.get(i).getSelected().equals("selected")) {
                    // Each id is put in front of the current value. From an empty string, ids 5
                    // then 9 give ",5", then ",9,5".
                    activity.couponIds = "," + activity.unusedCoupons.get(i).getCouponId()
                            + activity.couponIds;
                    giftAmount = giftAmount + activity.unusedCoupons.get(i).getAmount();
                }
            }
            // Drops the leading comma, so ",9,5" becomes "9,5". An empty string is left as it is.
            if (activity.couponIds.length() >= 1)
                activity.couponIds = activity.couponIds.substring(1);
            activity.giftAmountText.setText(activity.amountFormat.format(giftAmount));
            // Type "131" adds the gift to activity.income, which is set by InvestRateCallback. For
            // example, "12.5" plus 10 gives 22.5. Other types add it to baseIncome.
            if (activity.projectType.equals("131")) {
                float main_income = Float.valueOf(activity.income);
                float all_income = main_income + giftAmount;
                activity.incomeText.setText(activity.incomeFormat.format(all_income));
            } else {
                activity.incomeText.setText(activity.incomeFormat
                        .format((float) giftAmount
                                + Float.valueOf(activity.baseIncome)));
            }
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {

    }
}
