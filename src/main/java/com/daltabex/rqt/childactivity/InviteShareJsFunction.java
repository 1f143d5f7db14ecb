/*
 * Maps the page's "share" call onto CodeActivity.share. Because optString is used, missing keys
 * arrive as empty strings, and the page always gets the same fixed reply.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.bridge.jsb.JavascriptBridge;

import org.json.JSONObject;

class InviteShareJsFunction implements JavascriptBridge.Function {
    final CodeActivity activity;

    InviteShareJsFunction(CodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object execute(JSONObject obj) {
        String imgUrl = obj.optString("myimgUrl");
        String link = obj.optString("mylink");
        String desc = obj.optString("mydesc");
        String title = obj.optString("mytitle");
        activity.share(imgUrl, link, desc, title);
        return "{\"ret\":123}";
    }
}
