/*
 * Opens OpenFastPaymentActivity from RechargeActivity with the url returned by the server. onStart
 * and onFailure do nothing, so a failed request opens no screen.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class RechargeOpenFastPaymentCallback implements ResponseCallback {
    final RechargeActivity activity;

    RechargeOpenFastPaymentCallback(RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public void onFailure(Throwable th, String str) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        JSONTokener jSONTokener = new JSONTokener(str);
        try {
            JSONObject resultObject = ((JSONObject) jSONTokener.nextValue()).optJSONObject("resultObject");
            // A response without a resultObject object ends the call without starting any
            // activity.
            if (resultObject == null) {
                return;
            }
            // optString without a default gives "" when url is absent, so the next screen may
            // start with an empty url.
            String optString = resultObject.optString("url");
            Intent intent = new Intent(this.activity, OpenFastPaymentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", optString);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
