/*
 * Watches URL loads in the fast-payment web view; when a URL contains the success marker, it shows
 * a long toast and closes the activity.
 */
package com.daltabex.rqt.childactivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class FastPaymentWebViewClient extends WebViewClient {
    final OpenFastPaymentActivity activity;

    FastPaymentWebViewClient(OpenFastPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This is a substring match, so any URL that embeds the marker counts, and the default
        // client still handles the load afterwards.
        if (url.contains("http://success")) {
            activity.showToastLong("成功开通快捷支付");
            activity.finish();
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
