/*
 * Shows the platform agreement page bundled in the app's assets in a WebView under a fixed title,
 * with JavaScript on and a back image handled by XieyiCloseListener.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;

public class XieyiActivity extends BaseActivity {
    ImageView backButton;
    WebView webView;
    TextView titleText;
    String agreementUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RQTApplication.getInstance().registerActivity(this);

        setContentView(R.layout.xieyi);

        backButton = (ImageView) findViewById(R.id.img_back);
        webView = (WebView) findViewById(R.id.reflect_webview);
        titleText = (TextView) findViewById(R.id.txt_xieyi);
        titleText.setText("示例平台协议");

        backButton.setOnClickListener(new XieyiCloseListener(this));

        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves cached content whenever it is present, even if stale, and
        // goes to the network only on a cache miss.
        wSet.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadUrl("file:///android_asset/web/proxy.html");
    }
}
