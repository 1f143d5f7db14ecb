/*
 * Hosts a card-binding web page: it loads the url extra into a WebView with JavaScript, zoom and a
 * wide viewport on. Navigation is routed through BindCardWebViewClient, and the screen closes
 * through BindCardWebCloseListener.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;

public class BindCardWebActivity extends BaseActivity {
	LinearLayout backLayout;
	WebView webView;
	TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RQTApplication.getInstance().registerActivity(this);
		setContentView(R.layout.openyb);
		initViews();
		String url = getIntent().getStringExtra("url");
		webView.loadUrl(url);
		webView.setWebViewClient(new BindCardWebViewClient(BindCardWebActivity.this));
	}

	public void initViews() {
		titleView = (TextView) findViewById(R.id.txt_yb);
		titleView.setText("联动绑定银行卡");
		backLayout = (LinearLayout) findViewById(R.id.img_back_yb);
		webView = (WebView) findViewById(R.id.webview_yb);
		WebSettings webSettings = webView.getSettings();
		// Keeps the WebView from saving passwords typed into this page's forms.
		webSettings.setSavePassword(false);
		// A wide viewport with overview mode fits the page to the screen width, and the zoom
		// settings let the user enlarge it.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);
		backLayout.setOnClickListener(new BindCardWebCloseListener(BindCardWebActivity.this));
	}
}
