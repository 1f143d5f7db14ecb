/*
 * Handles the success screen's request response by showing the server's errInfo as a long toast
 * and then returning to the main screen through the activity. Only a parsed JSON body reaches
 * those steps; malformed input is logged and the screen stays.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class SuccessCallback implements ResponseCallback {
    final BaseSuccessActivity activity;

    SuccessCallback(BaseSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String result) {
        JSONTokener jsonTokener = new JSONTokener(result);
        try {
            JSONObject resultObject = (JSONObject) jsonTokener.nextValue();
            String errInfo = resultObject.optString("errInfo", "");
            activity.showToastLong(errInfo);
            activity.goToMain();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {

    }
}
