package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;

/**
 * 提现的第三方页面, the withdraw twin of RechargeNextActivity.
 */
public class ReflectNextActivity extends BaseActivity {

    LinearLayout backLayout;
    WebView webView;

    /** 提现金额 */
    String money;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RQTApplication.getInstance().registerActivity(this);
        setContentView(R.layout.nextrecharge);
        initViews();
        String urlData = getIntent().getStringExtra("url");
        webView.loadUrl(urlData);
        webView.setWebViewClient(new ReflectNextWebViewClient(this));
    }


    public void initViews() {
        //金额
        money = getIntent().getStringExtra("money");

        backLayout = (LinearLayout) findViewById(R.id.img_back_yb);
        webView = (WebView) findViewById(R.id.webview_yb);
        WebSettings webSettings = webView.getSettings();
        // 设置webview不保存密码
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        //关闭当前界面
        backLayout.setOnClickListener(new ReflectNextCloseListener(this));
    }
}
