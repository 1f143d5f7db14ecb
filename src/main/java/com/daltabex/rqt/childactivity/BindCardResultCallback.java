/*
 * Handles the response to a bind-card submission. A result of 1 opens the bind-card web screen
 * with the url taken from the nested resultObject, and any other result shows errInfo in a dialog.
 * Malformed JSON is only logged, so the user sees nothing.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.fb.example.proguard.ResponseCallback;
import com.yintong.pay.utils.BaseHelper;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class BindCardResultCallback implements ResponseCallback {
    final BindCardLDActivity activity;

    BindCardResultCallback(BindCardLDActivity activity) {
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
            JSONObject resultInfo = resultObject.optJSONObject("resultObject");
            String errInfo = resultObject.optString("errInfo");
            // A missing result field reads as 0, which takes the error-dialog branch.
            if (resultObject.optInt("result") == 1) {
                ZhugeSDK.a().b(activity, "bindcard_success");
                String url = resultInfo.optString("url");
                Intent intent1 = new Intent(activity, BindCardWebActivity.class);
                // The url reaches the launched screen as its extra under the key url.
                Bundle mBundle = new Bundle();
                mBundle.putString("url", url);
                intent1.putExtras(mBundle);
                activity.startActivity(intent1);
            } else {
                BaseHelper.showDialog(activity, "", "" + errInfo, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {

    }
}
