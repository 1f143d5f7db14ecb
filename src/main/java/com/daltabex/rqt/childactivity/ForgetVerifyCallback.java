/*
 * Checks a ForgetActivity reply before a code is sent: result 0 calls sendCode, and result 1 shows
 * a dialog saying the phone number is not registered.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class ForgetVerifyCallback implements ResponseCallback {
    final ForgetActivity activity;

    ForgetVerifyCallback(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        JSONTokener jsonParser = new JSONTokener(response);
        JSONObject json1;
        try {
            json1 = (JSONObject) jsonParser.nextValue();
            // getString and getInt throw JSONException on a missing key, so a reply without
            // errInfo or result only prints the stack trace.
            String err = json1.getString("errInfo");
            int result = json1.getInt("result");
            if (result == 0) {
                activity.sendCode();
            } else if (result == 1) {
                com.yintong.pay.utils.BaseHelper.showDialog(activity, "", "您的手机号未注册", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {

    }
}
