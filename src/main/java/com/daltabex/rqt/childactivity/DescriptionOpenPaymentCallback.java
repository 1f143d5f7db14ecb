/*
 * Handles the reply that opens fast payment. It reads the url inside resultObject and starts
 * OpenFastPaymentActivity with that url in the extras bundle under the key "url".
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

class DescriptionOpenPaymentCallback implements ResponseCallback {
    final DescriptionActivity activity;

    DescriptionOpenPaymentCallback(DescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        JSONTokener jsonParser = new JSONTokener(response);
        JSONObject person;
        try {
            person = (JSONObject) jsonParser.nextValue();
            JSONObject resultObject = person.optJSONObject("resultObject");
            // If resultObject is missing, optJSONObject returns null, so this line throws and the
            // catch below only logs, leaving no screen opened; a missing url gives an empty
            // string.
            String htmlUrl = resultObject.optString("url");

            Intent openpayment = new Intent(activity, OpenFastPaymentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", htmlUrl);
            openpayment.putExtras(bundle);
            activity.startActivity(openpayment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
    }
}
