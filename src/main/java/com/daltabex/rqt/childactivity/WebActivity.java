/*
 * Shows a web page in a WebView with JavaScript and zoom enabled, loading the intent's url with
 * its k extra appended as a query parameter.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;

public class WebActivity extends BaseActivity {
    WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RQTApplication.getInstance().registerActivity(this);
        setContentView(R.layout.newsweb_activity);
        webView = (WebView) findViewById(R.id.webview_n);

        String url = getIntent().getStringExtra("url");
        String k = getIntent().getStringExtra("k");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // The two extras are joined as they are: url page.html with k a1 loads page.html?k=a1, and
        // a null extra appears as the text null.
        webView.loadUrl(url + "?k=" + k);
    }
}
