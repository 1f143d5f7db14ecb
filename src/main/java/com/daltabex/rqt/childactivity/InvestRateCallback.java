/*
 * Reads the discount rate and expected income from a rate reply and stores them as strings on
 * InvestNextActivity. It also shows them in the activity's discount and interest views. On a
 * network failure it shows the error message as a long toast.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

class InvestRateCallback implements ResponseCallback {
    final InvestNextActivity activity;

    InvestRateCallback(InvestNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String json) {
        JSONTokener jsonTokener = new JSONTokener(json);
        try {
            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
            int result = jsonObject.optInt("result");
            // A missing or zero result leaves rate and interestRate untouched; the "0" defaults
            // apply only when the reply is accepted but lacks the key.
            if (result != 0) {
                JSONObject resultObject = jsonObject.optJSONObject("resultObject");
                // interestRate is later parsed as a float by InvestUnusedCouponCallback for type
                // "131" projects, so it has to hold a number.
                activity.rate = resultObject.optString("rate", "0");
                activity.interestRate = resultObject.optString("income", "0");
                activity.discountText.setText(activity.rate + "%");
                activity.expectedInterest.setText(activity.interestRate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        activity.showToastLong(strMsg);
    }
}
