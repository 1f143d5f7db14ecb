/*
 * JavaScript bridge function for LdInvestWebActivity that opens MyGiftActivity_ and ignores its
 * JSON argument. It returns the fixed reply {"ret":123} to the page.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;

import com.daltabex.activity.MyGiftActivity_;
import com.daltabex.bridge.jsb.JavascriptBridge;

import org.json.JSONObject;

class OpenGiftFunction implements JavascriptBridge.Function {
    final LdInvestWebActivity activity;

    OpenGiftFunction(LdInvestWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object execute(JSONObject json) {
        Intent intent = new Intent(activity, MyGiftActivity_.class);
        activity.startActivity(intent);
        return "{\"ret\":123}";
    }
}
