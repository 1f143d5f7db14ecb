/*
 * Dialog-style screen with a banner image and cancel controls. Tapping the banner opens the third
 * entry of MainActivity.slideSlips in BaseWebViewActivity, then closes the dialog. Either cancel
 * control closes it with no transition animation.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.activity.BaseActivity;
import com.daltabex.register.MainActivity;
import com.daltabex.register.R;
import com.daltabex.common.util.NetworkUtil;

public class HomeDialogActivity extends BaseActivity implements OnClickListener {
	RelativeLayout cancelLayout;
	ImageView bannerImage,cancelImage;
	/**
	 * Built once in initViews and reused, so every banner tap sends the same target with freshly
	 * set extras.
	 */
	Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_dialog);
		initViews();
	}
	
	public void initViews(){
		intent = new Intent(HomeDialogActivity.this, BaseWebViewActivity.class);
    	bannerImage=(ImageView)findViewById(R.id.img1);
    	bannerImage.setOnClickListener(this);
    	cancelImage=(ImageView)findViewById(R.id.img_cancle);
    	cancelImage.setOnClickListener(this);
    	cancelLayout=(RelativeLayout)findViewById(R.id.relativeLayout_cancle);
    	cancelLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img1:
			// When the slide list is null or holds fewer than three items, or there is no network,
			// the tap does nothing and the dialog stays open.
			if(MainActivity.slideSlips!=null&&MainActivity.slideSlips.size()>2){
			if(NetworkUtil.isNetworkAvailable(HomeDialogActivity.this)){
			// Index 2 is the third slide, which the size check above guarantees exists. Its title
			// goes under "biaoti", its URL under "url", and the source is marked "slidingmenu".
			intent.putExtra("biaoti",  MainActivity.slideSlips.get(2).getTitle());
			intent.putExtra("url",  MainActivity.slideSlips.get(2).getUrl());
			intent.putExtra("from_mark", "slidingmenu");
			startActivity(intent);
			// Finishing after the launch means returning from the web page does not show this
			// dialog again.
			finish();
			}}
			break;
			
			
		case R.id.relativeLayout_cancle:
		case R.id.img_cancle:
			finish();
			// Passing 0 for both enter and exit turns off the animation when the dialog closes.
			overridePendingTransition(0, 0);
			break;
		}
		
	}
}
