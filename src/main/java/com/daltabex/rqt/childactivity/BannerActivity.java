/*
 * Opens the url extra in a WebView with JavaScript enabled, shows the title extra as the heading,
 * and closes through BannerCloseListener. initViews must run before loadUrl, since it both reads
 * url and finds the WebView.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;

public class BannerActivity extends BaseActivity {
	ImageView backButton;
	WebView webView;
	String url;
	TextView titleView;
	String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_banner);
		initViews();
		webView.loadUrl(url);
	}

	public void initViews() {
		// Joining with an empty string turns a missing extra into the text null instead of a null
		// reference.
		url = "" + getIntent().getStringExtra("url");
		title = "" + getIntent().getStringExtra("title");
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new BannerCloseListener(this));
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(title);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
	}
}
