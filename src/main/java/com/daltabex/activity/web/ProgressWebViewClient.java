/*
 * Shows the activity's progress tip while a page loads and hides it when loading finishes. It also
 * keeps all link navigation inside the WebView and refuses pages with SSL errors.
 */
package com.daltabex.activity.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltabex.register.R;

class ProgressWebViewClient extends WebViewClient {

    final BaseWebActivity activity;

    ProgressWebViewClient(BaseWebActivity activity){
        this.activity = activity;
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling makes the WebView abort the load rather than proceed past the certificate
        // error.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself instead of handing it to another
        // app.
        return false;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.findViewById(R.id.progress_tip).setVisibility(View.GONE);
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.findViewById(R.id.progress_tip).setVisibility(View.VISIBLE);
    }
}
