/*
 * Handles the reply to an invest payment request from InvestNextActivity. With result 1 it opens
 * LdInvestWebActivity with the returned URL plus the amount, income and extra parameters, then
 * finishes the invest screen. A different result, a parse error or a network failure resets
 * payState to 0, so the flag is cleared whenever the payment does not go ahead. A result other
 * than 1 also shows the server's errInfo in a dialog.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.fb.example.proguard.ResponseCallback;

import java.io.Serializable;

import org.json.JSONObject;
import org.json.JSONTokener;

class InvestPayCallback implements ResponseCallback {
    final InvestNextActivity activity;

    InvestPayCallback(InvestNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String json) {
        JSONTokener jsonTokener = new JSONTokener(json);
        JSONObject jsonObject;
        try {
            jsonObject = (JSONObject) jsonTokener.nextValue();
            JSONObject resultObject = jsonObject.optJSONObject("resultObject");
            String errInfo = jsonObject.optString("errInfo");
            // optInt gives 0 when result is missing, so such a reply takes the failure branch.
            int i = jsonObject.optInt("result");
            if (i == 1) {
                String url = resultObject.optString("url");
                // Bundle keys money, come, url, map and from are what the web activity reads. Note
                // that "come" carries initialIncome.
                Intent intent = new Intent(activity,
                        LdInvestWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("money", activity.investMoney);
                bundle.putString("come", activity.initialIncome);
                bundle.putString("url", url);
                // extraParams is cast to Serializable for the Bundle; if the cast throws, the
                // catch below resets payState.
                bundle.putSerializable("map", (Serializable) activity.extraParams);
                bundle.putCharSequence("from", "invest");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                // Finishing removes the invest screen, so Back from the web page does not return
                // to it.
                activity.finish();
            } else {
                activity.payState = 0;
                com.yintong.pay.utils.BaseHelper.showDialog(activity, // 上下文context
                        "",
                        "" + errInfo, 0);
            }
        } catch (Exception e) {
            // A reply that is not a JSON object also ends up here and resets payState.
            activity.payState = 0;
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        activity.payState = 0;
    }
}
