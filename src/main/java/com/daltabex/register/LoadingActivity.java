/*
 * Splash screen. onCreate registers the device with JPush, refreshes the Umeng online config and
 * records an app open with AppTracker. It then hands this activity to LoadingRunnable after one
 * second. requestConfig posts to the advertisement URL and passes the answer to LoadingAdCallback.
 * startFadeAnimation runs a three-second animation whose events go to FadeAnimationListener. The
 * skip text leads to goToLogin, which opens LoginActivity and finishes this screen.
 */
package com.daltabex.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.activity.BaseActivity;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.umeng.fb.example.proguard.FormPost;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class LoadingActivity extends BaseActivity implements View.OnClickListener {
	ImageView loadImageView;
	TextView skipView;
	String targetUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		
		/********初始化jpush标签和别名********/
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);        // 初始化 JPush
        // Tags are "Android" plus the distribution channel; they are registered only together with
        // an alias, so with no stored user neither is set here.
        final Set<String> tagSet = new HashSet<String>();  //JPush 标签设置
        tagSet.add("Android");
        tagSet.add(com.way.util.AppUtils.getChannel(this));
        if (null != PreferenceStore.getUser()) {
        	// The stored user's mobile number serves as the alias, so pushes can target one
        	// logged-in user.
        	JPushInterface.setAliasAndTags(this, PreferenceStore.getUser().getMobile(), tagSet, new JPushAliasCallback(this)); // 别名
		}
        
		
		OnlineConfigAgent.getInstance().updateOnlineConfig(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);

		loadImageView = (ImageView) findViewById(R.id.load_image_main);
		skipView = (TextView) findViewById(R.id.txt_label_skip);
		skipView.setOnClickListener(this);

		com.renrovel.apptrack.AppTracker.setShowLog(false);
		com.renrovel.apptrack.AppTracker.setOzChannel(com.way.util.AppUtils.getChannel(this));
		com.renrovel.apptrack.AppTracker.setOzAppVer(com.way.util.AppUtils.getVersionName(this));
		com.renrovel.apptrack.AppTracker.countAppOpen(this);
		com.renrovel.apptrack.AppTracker.countView("LoadingActivity","","");

		// The Handler is made on the main thread, so the runnable runs there one second after
		// onCreate, holding this activity.
		new Handler().postDelayed(new LoadingRunnable(this), 1000);
	}

	public void requestConfig() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Sends an empty form; the callback gets this activity so it can act on the answer.
		FormPost.post(AppConfig.advertisementUrl, params,
				new LoadingAdCallback(this));
	}

	final void startFadeAnimation() {
		// Alpha goes from 1.0 to 1.0, so the image stays fully opaque and the animation only
		// counts 3000 ms for its listener.
		AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
		aa.setDuration(3000);
		loadImageView.startAnimation(aa);
		aa.setAnimationListener(new FadeAnimationListener(this));
	}

	public void goToLogin() {
		// Once skip or an earlier answer has left, a late answer opens no second login.
		if (isFinishing()) {
			return;
		}
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_label_skip:
			goToLogin();
			break;

		case R.id.load_image_main:
			Intent intent2 = new Intent(this, BaseWebViewActivity.class);
			// Passes an empty title, the stored targetUrl and a from_mark of "loading" naming this
			// screen as the origin.
			intent2.putExtra("biaoti", "");
			intent2.putExtra("url", targetUrl);
			intent2.putExtra("from_mark", "loading");
			startActivity(intent2);
			break;
		}
	}
}
