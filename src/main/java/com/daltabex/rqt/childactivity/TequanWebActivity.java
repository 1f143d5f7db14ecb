/*
 * Web page screen: it reuses a shared web layout, sets its title, wires the back button to a
 * separate listener holding this activity, and loads the URL passed in the intent's "url" extra.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;

/**
 * 特权网页: shows the page of the "url" extra.
 */
public class TequanWebActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.openyb);
		((TextView) findViewById(R.id.txt_yb)).setText("特权");
		findViewById(R.id.img_back_yb).setOnClickListener(new TequanWebBackListener(this));
		WebView webView = (WebView) findViewById(R.id.webview_yb);
		// WebView settings start with JavaScript off, so pages that need scripts depend on this
		// line.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
