/*
 * Provides a web-page screen with a title bar and a back button. onCreate inflates the layout and
 * finds the views; subclasses then call initWebView to configure the WebView and loadUrl to show a
 * page. The back button finishes the activity, and setTitle also reveals the title bar when it is
 * hidden.
 */
package com.daltabex.activity.web;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.register.R;

public class BaseWebActivity extends AppCompatActivity {

    private TextView titleView;
    protected LinearLayout titleLayout;
    protected WebView webView;
    private LinearLayout toolbarLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        initViews();
    }


    private void initViews(){
        titleView = (TextView) findViewById(R.id.tv_title);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        findViewById(R.id.rl_left).setOnClickListener(new BaseWebBackListener(this));
        webView = (WebView) findViewById(R.id.web_view);
    }


    /**
     * Must run after onCreate, because webView is only assigned there. Pages loaded before this
     * call get none of these settings or clients.
     */
    protected void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true); // 启用js
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        String cacheDirPath = getApplicationContext().getCacheDir()
                .getAbsolutePath();
        webView.getSettings().setAppCachePath(cacheDirPath); // 设置网页的缓存路径
        webView.getSettings().setAllowFileAccess(true); // 设置可以访问文件
        webView.getSettings().setAppCacheEnabled(true); // 启用manifest缓存
        // The view client shows and hides the progress tip around each page load.
        webView.setWebViewClient(new ProgressWebViewClient(this));
        webView.setDownloadListener(new WebDownloadListener(this));
        webView.setWebChromeClient(new JsAlertWebChromeClient(this));
    }


    public void loadUrl(String url) {
        webView.loadUrl(url);
    }


    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        if (titleLayout.getVisibility() == View.GONE
                || titleLayout.getVisibility() == View.INVISIBLE) {
            titleLayout.setVisibility(View.VISIBLE);
        }
    }


    public WebView getWebView() {
        return webView;
    }

}
