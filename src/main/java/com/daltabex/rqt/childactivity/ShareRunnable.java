/*
 * Runs on the UI thread for ShareJsFunction. It pulls link, desc, title and imgUrl from the page's
 * JSON and passes them to ShareHelper.open together with the activity's shareAction and
 * shareListener.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ShareHelper;

import org.json.JSONObject;

class ShareRunnable implements Runnable {
    final ShareJsFunction parent;
    final JSONObject params;

    ShareRunnable(ShareJsFunction parent, JSONObject params) {
        this.parent = parent;
        this.params = params;
    }

    @Override
    public void run() {
        // optString turns missing keys into empty strings rather than null.
        String link = params.optString("link");
        String desc = params.optString("desc");
        String title = params.optString("title");
        String imgUrl = params.optString("imgUrl");
        ShareHelper.open(parent.activity, parent.activity.shareAction, parent.activity.shareListener, title, desc, link, imgUrl);
    }
}
