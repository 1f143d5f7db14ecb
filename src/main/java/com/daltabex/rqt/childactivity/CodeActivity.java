package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bridge.jsb.JavascriptBridge;
import com.daltabex.register.R;
import com.umeng.fb.example.proguard.ShareHelper;
import com.umeng.socialize.ShareAction;

/**
 * 邀请码网页 (the "url" extra); the page shares the user's invite link through the "share"
 * bridge method.
 */
public class CodeActivity extends BaseActivity implements View.OnClickListener {

	ShareAction shareAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.openyb);
		shareAction = new ShareAction(this);
		((TextView) findViewById(R.id.txt_yb)).setText("邀请码");
		findViewById(R.id.img_back_yb).setOnClickListener(this);
		WebView webView = (WebView) findViewById(R.id.webview_yb);
		new JavascriptBridge(webView).addJavaMethod("share", new InviteShareJsFunction(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	/**
	 * Called from the page's JavaScript thread, so the share board opens on the UI thread.
	 */
	public void share(final String imgUrl, final String link, final String desc, final String title) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShareHelper.open(CodeActivity.this, shareAction, null, title, desc, link, imgUrl);
			}
		});
	}
}
