/*
 * Handles the reply to the phone-number post made when the register phone field loses focus. The
 * body is read as a JSON object. Result 0 shows errInfo in a dialog, result 1 puts the check mark
 * on the phone field, and other values change nothing.
 */
package com.daltabex.register;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class SendCodeCallback implements ResponseCallback {
    final RegistActivity activity;

    SendCodeCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String content) {


    }

    @Override
    public void onSuccess(String codeResult) {
        JSONTokener jsonTokener = new JSONTokener(codeResult);
        try {
            JSONObject codeJson = (JSONObject) jsonTokener.nextValue();
            // optString gives an empty string when errInfo is absent. getInt throws when result is
            // missing or cannot be read as an int, and the catch below only logs that.
            String errInfo = codeJson.optString("errInfo");
            int result = codeJson.getInt("result");
            if (result == 0) {
                com.yintong.pay.utils.BaseHelper.showDialog(activity, "", errInfo,
                        0);
            } else if (result == 1) {
                activity.phoneEdit
                        .setCompoundDrawablesWithIntrinsicBounds(null, null,
                                activity.sureDrawable, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {


    }


}
