/*
 * Stores the "m" string from the reply's resultObject in InvestNextActivity.mValue; nothing is
 * shown to the user, and failures are ignored.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

class InvestMessageCallback implements ResponseCallback {
    final InvestNextActivity activity;

    InvestMessageCallback(InvestNextActivity activity) {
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
            JSONObject optJSONObject = jsonObject.optJSONObject("resultObject");
            // A missing key still overwrites mValue, with optString's empty default.
            activity.mValue = optJSONObject.optString("m");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {

    }
}
