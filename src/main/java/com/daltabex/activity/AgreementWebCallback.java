/*
 * On a successful response, reads "url" from the JSON "resultObject" and opens it in
 * BaseWebViewActivity. The bundle also carries a fixed agreement title and the "nopass" from_mark
 * value.
 */
package com.daltabex.activity;

import android.content.Intent;
import android.os.Bundle;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

class AgreementWebCallback implements ResponseCallback{
    final MyAccountActivity activity;

    AgreementWebCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String t) {
        JSONTokener jsonTokener = new JSONTokener(t);
        try {
            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
            // Without "resultObject", optJSONObject returns null and the chained optString throws
            // NullPointerException. The catch below prints it, so no screen opens.
            String url = jsonObject.optJSONObject("resultObject").optString("url");
            Intent intent = new Intent(activity, BaseWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // The url, title and from_mark travel together in one Bundle attached by putExtras, so
            // the web screen receives all three at once.
            bundle.putString("biaoti", "签定免密协议");
            bundle.putString("from_mark", "nopass");
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String errorMsg) {

    }
}
