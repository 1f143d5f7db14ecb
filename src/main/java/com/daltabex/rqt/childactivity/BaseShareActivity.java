/*
 * Presents a share panel that hands the title, content, url and iconUrl extras to
 * ShareHelper.share for the chosen network, with ShareReportResultListener receiving the outcome.
 * On creation, and only when a user is stored, it posts to the share-award URL with isShare set to
 * false, and ShareImageCallback takes the reply. onActivityResult forwards results to UMShareAPI
 * so the share SDK can finish its callbacks after another app returns.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.umeng.fb.example.proguard.FormPost;
import com.umeng.fb.example.proguard.ShareHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class BaseShareActivity extends BaseActivity implements View.OnClickListener {
	ImageView cancelButton;
	String title;
	String content;
	String url;
	String iconUrl;
	ImageView shareIcon1;
	ImageView shareIcon2;
	ImageView shareIcon3;

	TextView wxButton;
	TextView qqButton;
	TextView wxCircleButton;
	TextView qzoneButton;
	TextView weiboButton;

	/**
	 * Made along with the activity, so every share button reports through this one listener tied
	 * to this screen.
	 */
	UMShareListener shareListener = new ShareReportResultListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_share);
		initViews();

		if (PreferenceStore.getUser() != null) {
			// Guarded because reportShare dereferences getUser() without checking it.
			reportShare("false");
		}
	}

	public void initViews() {
		title = getIntent().getStringExtra("title");
		content = getIntent().getStringExtra("content");
		url = getIntent().getStringExtra("url");
		iconUrl = getIntent().getStringExtra("iconUrl");
		// String concatenation logs a missing extra as null instead of failing.
		Log.e("分享有礼窗口", title + content + url + iconUrl);
		cancelButton = (ImageView) findViewById(R.id.cancle);
		cancelButton.setOnClickListener(this);

		weiboButton = (TextView) findViewById(R.id.txt_weibo);
		weiboButton.setOnClickListener(this);
		qzoneButton = (TextView) findViewById(R.id.txt_qzone);
		qzoneButton.setOnClickListener(this);
		wxButton = (TextView) findViewById(R.id.txt_wx);
		wxButton.setOnClickListener(this);
		qqButton = (TextView) findViewById(R.id.txt_qq);
		qqButton.setOnClickListener(this);
		wxCircleButton = (TextView) findViewById(R.id.txt_wxcircle);
		wxCircleButton.setOnClickListener(this);

		shareIcon1 = (ImageView) findViewById(R.id.img1);
		shareIcon2 = (ImageView) findViewById(R.id.img2);
		shareIcon3 = (ImageView) findViewById(R.id.img3);
	}

	@Override
	public void onClick(View v) {
		// The network cases differ only in their SHARE_MEDIA target, and the cancel icon closes
		// the panel.
		switch (v.getId()) {
		case R.id.cancle:
			finish();
			break;
		case R.id.txt_wx:
			ShareHelper.share(BaseShareActivity.this, shareListener,
					SHARE_MEDIA.WEIXIN, title, content, url, iconUrl);
			break;
		case R.id.txt_qq:
			ShareHelper.share(BaseShareActivity.this, shareListener,
					SHARE_MEDIA.QQ, title, content, url, iconUrl);
			break;
		case R.id.txt_wxcircle:
			ShareHelper.share(BaseShareActivity.this, shareListener,
					SHARE_MEDIA.WEIXIN_CIRCLE, title, content, url, iconUrl);
			break;
		case R.id.txt_weibo:
			ShareHelper.share(BaseShareActivity.this, shareListener,
					SHARE_MEDIA.SINA, title, content, url, iconUrl);
			break;
		case R.id.txt_qzone:
			ShareHelper.share(BaseShareActivity.this, shareListener,
					SHARE_MEDIA.QZONE, title, content, url, iconUrl);
			break;
		default:
			break;
		}
	}

	public void reportShare(String isShare) {
		Map<String, String> params = new HashMap<String, String>();
		// Needs a stored user. isShare is sent as text as given, for example false from onCreate.
		params.put("userId", PreferenceStore.getUser().getUserId());
		params.put("isShare", isShare);
		FormPost.post(AppConfig.shareAward2Url, params,
				new ShareImageCallback(BaseShareActivity.this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Any exception from the share SDK is swallowed, so a failed result cannot crash the
			// screen.
			UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		} catch (Exception e) {
		}
	}
}
