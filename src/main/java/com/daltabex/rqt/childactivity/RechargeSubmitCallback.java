/*
 * Handles the recharge submit response for RechargeActivity. In both outcomes it sets the activity
 * as the jump button's click listener again, so the button responds after a failure too. On
 * success it opens RechargeNextActivity with the returned url, the typed amount and the source.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

class RechargeSubmitCallback implements ResponseCallback {
    final RechargeActivity activity;

    RechargeSubmitCallback(RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public void onFailure(Throwable th, String str) {
        this.activity.jumpButton.setOnClickListener(this.activity);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        this.activity.jumpButton.setOnClickListener(this.activity);
        JSONTokener jSONTokener = new JSONTokener(str);
        try {
            String optString = ((JSONObject) jSONTokener.nextValue()).optJSONObject("resultObject").optString("url");
            Intent intent = new Intent(this.activity, RechargeNextActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", optString);
            // The amount is read from moneyEdit when the response arrives, so any edit made while
            // the request was running is what gets passed on.
            bundle.putString("money", this.activity.moneyEdit.getText().toString());
            bundle.putString("from", this.activity.fromSource);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
            // Coming from "desc", the recharge screen is closed behind the new one; other sources
            // keep it open.
            if (this.activity.fromSource.equals("desc")) {
                this.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
