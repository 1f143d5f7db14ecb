/*
 * Bridge function that passes the page's share parameters to a ShareRunnable on the UI thread and
 * returns the fixed {"ret":123} reply at once, before sharing happens.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.bridge.jsb.JavascriptBridge;

import org.json.JSONObject;

class ShareJsFunction implements JavascriptBridge.Function {
    final LdInvestWebActivity activity;

    ShareJsFunction(LdInvestWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object execute(JSONObject json) {
        activity.runOnUiThread(new ShareRunnable(this, json));
        return "{\"ret\":123}";
    }
}
