/*
 * Fills FriendsActivity's point, coupon and return-money text views from the resultObject of a
 * JSON reply, and ignores network failures.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

class FriendsAccountCallback implements ResponseCallback {
    final FriendsActivity activity;

    FriendsAccountCallback(FriendsActivity activity) {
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
            JSONObject resultObject = jsonObject.optJSONObject("resultObject");
            // Numbers are turned into text by string concatenation; optInt gives 0 and optDouble
            // gives NaN for a missing key, and those values are what the views show.
            activity.pointText.setText("" + resultObject.optInt("point"));
            activity.couponText.setText("" + resultObject.optInt("coupon"));
            activity.returnMoneyText.setText("" + resultObject.optDouble("returnMoney"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {

    }
}
