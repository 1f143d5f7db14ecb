package com.daltabex.rqt.childactivity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the coupon market's links inside the web view; a certificate error cancels the load.
 */
class DakahuiWebViewClient extends WebViewClient {
    final DakahuiActivity activity;

    DakahuiWebViewClient(DakahuiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
