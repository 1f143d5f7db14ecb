/*
 * Watches page loads in the bind-card web screen. When a URL contains the success marker, it opens
 * the shared success screen with from set to bandcard and finishes the web screen.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BindCardWebViewClient extends WebViewClient {
    final BindCardWebActivity activity;

    BindCardWebViewClient(BindCardWebActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String overrideUrl) {
        if (overrideUrl.contains("http://success")) {
            Intent intent = new Intent(activity, BaseSuccessActivity.class);
            intent.putExtra("from", "bandcard");
            activity.startActivity(intent);
            activity.finish();
        }
        return super.shouldOverrideUrlLoading(view, overrideUrl);
    }
}
