/*
 * Forwards page-view and click counts from JavaScript in a WebView to AppTracker's static
 * counters; the @JavascriptInterface mark is what lets the page call each method.
 */
package com.renrovel.apptrack;

import android.webkit.JavascriptInterface;

/**
 * Lets pages in a WebView count views and clicks (window.oa_AppTrack).
 */
class JsBridge {

    @JavascriptInterface
    public void countView(String page, String pageParams, String embeddedParams) {
        AppTracker.countView(page, pageParams, embeddedParams);
    }

    @JavascriptInterface
    public void countClick(String page, String pageTitle, String embeddedParams, String clickTag, String action) {
        AppTracker.countClick(page, pageTitle, embeddedParams, clickTag, action);
    }
}
