/*
 * Copies three strings from an index response's resultObject into HomeActivity fields: turnover
 * into linkUrl, interest into subtitle and runTime into userKey. Each defaults to an empty string.
 * A missing resultObject leaves all three fields unchanged. A parse error is printed, and network
 * failures are ignored.
 */
package com.daltabex.activity;

import android.util.Log;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

class IndexCallback implements ResponseCallback {
    final HomeActivity activity;

    IndexCallback(HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        Log.e("getIndex", s);
        JSONObject jsonObject;
        JSONTokener jsonParser = new JSONTokener(s);
        try {
            // A body whose top-level value is not a JSON object fails this cast and ends in the
            // catch, so no field is touched.
            jsonObject = (JSONObject) jsonParser.nextValue();
            JSONObject jsonObject1 = jsonObject.optJSONObject("resultObject");
            if (jsonObject1 != null) {
                activity.linkUrl = jsonObject1.optString("turnover", "");
                activity.subtitle = jsonObject1.optString("interest", "");
                activity.userKey = jsonObject1.optString("runTime", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        
    }
}
