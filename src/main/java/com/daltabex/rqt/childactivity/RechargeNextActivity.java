/*
 * Hosts a WebView that loads the URL passed in the "url" extra. JavaScript, zoom and wide-viewport
 * layout are turned on and password saving is turned off. Navigation goes through
 * RechargeNextWebViewClient, and the back layout closes the screen through
 * RechargeNextCloseListener.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;

public class RechargeNextActivity extends BaseActivity {

    LinearLayout backLayout;
    WebView webView;

    String moneyExtra;

    String fromSource = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RQTApplication.getInstance().registerActivity(this);
        setContentView(R.layout.nextrecharge);
        initViews();
        // The url extra is loaded as given; initViews must run first so webView is found and
        // configured before the load starts.
        String urlData = getIntent().getStringExtra("url");
        webView.loadUrl(urlData);
        webView.setWebViewClient(new RechargeNextWebViewClient(this));
    }


    public void initViews() {
        //金额
        moneyExtra = getIntent().getStringExtra("money");
        // A missing from extra becomes the string "null", while moneyExtra may stay null.
        fromSource = "" + getIntent().getStringExtra("from");

        backLayout = (LinearLayout) findViewById(R.id.img_back_yb);
        webView = (WebView) findViewById(R.id.webview_yb);
        WebSettings webSettings = webView.getSettings();
        // 设置webview不保存密码
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); // 设置 webview 推荐使用的窗口。 设置为true
        webSettings.setLoadWithOverviewMode(true); // 设置webview加载的页面的模式。 设置为true
        webSettings.setBuiltInZoomControls(true); // 设置是否支持缩放
        webSettings.setSupportZoom(true);

        //设置WebView屏幕适配
        webView.getSettings().setLoadWithOverviewMode(true);
        //关闭当前界面
        backLayout.setOnClickListener(new RechargeNextCloseListener(this));
    }
}
