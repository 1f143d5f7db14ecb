/*
 * Shows a web page in a WebView under a back bar. It loads the configured coupon market page with
 * the current username attached as a query parameter, and it steps the hardware back key through
 * the page history before leaving the screen.
 */
package com.daltabex.rqt.childactivity;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.daltabex.activity.BaseActivity;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;

public class DakahuiActivity extends BaseActivity implements View.OnClickListener{
    LinearLayout backLayout;
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dakahui);

        initViews();

    }
    public void initViews(){
        backLayout = (LinearLayout) findViewById(R.id.dakahui_back);
        backLayout.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.mWebView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        String activeunuid = PreferenceStore.getUser().getUsername();
        // Uri.encode escapes the username, so characters such as & or spaces cannot form extra
        // query parameters; for user "a b" the query ends "&user=a%20b".
        webView.loadUrl(AppConfig.couponMarketPage+"?from=app"+"&user="+Uri.encode(activeunuid));

        webView.setWebViewClient(new DakahuiWebViewClient(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dakahui_back:
                finish();
                break;

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true to consume the key while the WebView has history; otherwise the base
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
