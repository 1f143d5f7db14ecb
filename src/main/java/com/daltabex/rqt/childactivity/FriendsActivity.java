/*
 * Referral screen. It shows the user's referral account data, opens the rule and description
 * pages, and shares a link through five social platforms. onCreate builds the views, posts the
 * account request to referenceFriendUrl and reads the share title and text from the online config.
 * Each share button calls ShareHelper.share with the same title, content, link and "friend" tag;
 * only the SHARE_MEDIA target changes. The link is registerReferrerPage followed by the username,
 * which stays "" when no user is stored.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.umeng.fb.example.proguard.FormPost;
import com.umeng.fb.example.proguard.ShareHelper;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class FriendsActivity extends BaseActivity implements OnClickListener {

	LinearLayout backLayout;
	RelativeLayout recommendLayout;
	TextView ruleText,weiboText,qzoneText,wxText,wxCircleText,qqText,couponText,pointText,returnMoneyText;
	/**
	 * With no stored user this stays "", so the shared link is registerReferrerPage with nothing
	 * appended.
	 */
	String username = "";	
	String shareTitle,shareContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.activity_friends);

		initViews();
		// Runs before the `username` field is set, but that is harmless because loadFriendsAccount
		// reads the stored user into its own local variable.
		loadFriendsAccount(); 
		if(PreferenceStore.getUser()!=null){
	    	username = PreferenceStore.getUser().getUsername();	    			    
		}
		// The share text and title are read once at creation and reused for every share tap.
		shareContent = OnlineConfigAgent.getInstance().getConfigParams(this,"content");
		shareTitle = OnlineConfigAgent.getInstance().getConfigParams(this,"share_title_for_android");
		
		
	}

	public void initViews() {

		// 设置监听器
		ruleText = (TextView)findViewById(R.id.txt_rule);
		ruleText.setOnClickListener(this);
		
		// The screen width in pixels sizes the Weibo entry to a quarter of it; on a
		// 1080-pixel-wide screen that is 270 px. No other share entry is resized.
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);  
		int screenWidth = dm.widthPixels;		
				
		backLayout = (LinearLayout) findViewById(R.id.back_friends);
		backLayout.setOnClickListener(this);
		recommendLayout = (RelativeLayout)findViewById(R.id.rl_recommend_desc);
		recommendLayout.setOnClickListener(this);		
		weiboText= (TextView)findViewById(R.id.txt_weibo);
		weiboText.setWidth(screenWidth/4);
		weiboText.setOnClickListener(this);
		wxText=(TextView)findViewById(R.id.txt_wx);
		wxText.setOnClickListener(this);
		qqText=(TextView)findViewById(R.id.txt_qq);
		qqText.setOnClickListener(this);
		wxCircleText=(TextView)findViewById(R.id.txt_wxcircle);
		wxCircleText.setOnClickListener(this);
		qzoneText=(TextView)findViewById(R.id.txt_qzone);
		qzoneText.setOnClickListener(this);
		// These three views have no click listener here; they are for display only.
		pointText = (TextView)findViewById(R.id.point);
		couponText = (TextView)findViewById(R.id.coupon);
		returnMoneyText = (TextView)findViewById(R.id.returnMoney);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_wx: // 微信分享
			// The referral link is rebuilt on every tap from the `username` field set in onCreate.
			ShareHelper.share(this,null,SHARE_MEDIA.WEIXIN,shareTitle,shareContent,AppConfig.registerReferrerPage + username,"friend");
			break;
		case R.id.txt_qq: // qq好友分享
			ShareHelper.share(this,null,SHARE_MEDIA.QQ,shareTitle,shareContent,AppConfig.registerReferrerPage + username,"friend");
			break;
		case R.id.txt_wxcircle: // 微信朋友圈
			ShareHelper.share(this,null,SHARE_MEDIA.WEIXIN_CIRCLE,shareTitle,shareContent,AppConfig.registerReferrerPage + username,"friend");
			break;
		case R.id.txt_weibo: // 微博分享
			ShareHelper.share(this,null,SHARE_MEDIA.SINA,shareTitle,shareContent,AppConfig.registerReferrerPage + username,"friend");
			break;
		case R.id.txt_qzone: // qq空间分享
			ShareHelper.share(this,null,SHARE_MEDIA.QZONE,shareTitle,shareContent,AppConfig.registerReferrerPage + username  ,"friend");
			break;
		case R.id.back_friends:
			finish();
			break;
		case R.id.txt_rule: // 推广规则
			Intent intent = new Intent(FriendsActivity.this, FriendsRuleActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_recommend_desc: // 推荐说明
			Intent referenceDesc = new Intent(FriendsActivity.this, ReferenceDescActivity.class);
			startActivity(referenceDesc);
		    	break;
		}
		
	}
	
	/**
	 * 加载朋友账户信息
	 */
	public void loadFriendsAccount() {
		
		 // This local variable hides the field of the same name and is filled the same way, so the
		 // request does not depend on the field already being set.
		 String username = "";
		    if(PreferenceStore.getUser()!=null)
		    	username = PreferenceStore.getUser().getUsername();	    			    		
			Map<String, String> map = new HashMap<String, String>();
			map.put("u", username);
			// The username goes under key "u" and is "" when no user is stored.
			// FriendsAccountCallback gets this activity to handle the reply.
			FormPost.post(AppConfig.referenceFriendUrl, map,  new FriendsAccountCallback(this));
	}
	
	

}
