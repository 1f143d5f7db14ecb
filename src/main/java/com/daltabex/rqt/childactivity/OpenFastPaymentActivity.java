/*
 * Displays the page named by the intent's "url" extra in a JavaScript-enabled WebView, with
 * FastPaymentWebViewClient set as the view's client and FastPaymentCloseListener on the back
 * layout.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;

public class OpenFastPaymentActivity extends BaseActivity {
	LinearLayout backLayout;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_fast_payment);
		// Must run before loadUrl, since it binds webView.
		initViews();
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		webView.loadUrl(url);
		webView.setWebViewClient(new FastPaymentWebViewClient(this));
	}

	/**
	 * 初始化控件
	 */
	public void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.img_back_yb);
		webView = (WebView) findViewById(R.id.webview_yb);
	    webView.getSettings().setJavaScriptEnabled(true);
	    backLayout.setOnClickListener(new FastPaymentCloseListener(this));
	}

}
