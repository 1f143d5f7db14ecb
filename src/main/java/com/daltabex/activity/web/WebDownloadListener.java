/*
 * Hands a download started from the page to an ACTION_VIEW intent for its URL, started from the
 * activity, so another app handles it. The other arguments are ignored.
 */
package com.daltabex.activity.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download the page starts to the browser.
 */
class WebDownloadListener implements DownloadListener {
    final BaseWebActivity activity;

    WebDownloadListener(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        // If no app can handle ACTION_VIEW for this URL, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
