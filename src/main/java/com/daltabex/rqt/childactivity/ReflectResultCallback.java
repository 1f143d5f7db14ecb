/*
 * Handles the withdrawal submit response of ReflectLDActivity. When the result field is non-zero,
 * it opens ReflectNextActivity with the returned url and the amount typed in moneyEdit.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class ReflectResultCallback implements ResponseCallback {
    final ReflectLDActivity activity;

    ReflectResultCallback(ReflectLDActivity reflectLDActivity) {
        this.activity = reflectLDActivity;
    }

    @Override
    public void onFailure(Throwable th, String str) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        // The raw body is logged at error level under the tag "result".
        Log.e("result", "" + str);
        JSONTokener jSONTokener = new JSONTokener(str);
        try {
            JSONObject jSONObject = (JSONObject) jSONTokener.nextValue();
            // optInt gives 0 for a missing or non-numeric result, so such a body is treated like
            // result 0 and opens nothing; a body with "result":1 goes ahead.
            if (jSONObject.optInt("result") != 0) {
                String optString = jSONObject.optJSONObject("resultObject").optString("url");
                Intent intent = new Intent(this.activity, ReflectNextActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", optString);
                bundle.putString("money", this.activity.moneyEdit.getText().toString());
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
