/*
 * Takes the fast-payment setup URL from the reply's resultObject and opens OpenFastPaymentActivity
 * with it under the "url" extra. A missing resultObject or a parse error opens nothing, and
 * network failures are ignored.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 用于获取出借快捷支付开通页面
 */
class MoreFastPaymentCallback implements ResponseCallback {
    final MoreActivity activity;

    MoreFastPaymentCallback(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        JSONTokener jsonTokener = new JSONTokener(s);
        try {
            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
            JSONObject resultObject = jsonObject.optJSONObject("resultObject");
            if (resultObject == null) {
                return;
            }
            // When url is absent, optString's empty default is passed on and the activity is still
            // started.
            String url = resultObject.optString("url");

            Intent intent = new Intent(activity, OpenFastPaymentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            intent.putExtras(bundle);
            // MoreActivity is not finished, so when OpenFastPaymentActivity closes, including via
            // FastPaymentWebViewClient on success, the user returns to it.
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {

    }
}
