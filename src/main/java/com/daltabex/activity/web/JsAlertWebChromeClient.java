/*
 * Hooks JavaScript alert events from a WebView but passes each one straight to WebChromeClient, so
 * alerts get the platform's default handling.
 */
package com.daltabex.activity.web;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class JsAlertWebChromeClient extends WebChromeClient {

    final BaseWebActivity activity;

    JsAlertWebChromeClient(BaseWebActivity activity) {
        this.activity = activity;
    }


    //处理 JavaScript Alert 事件
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }
}
