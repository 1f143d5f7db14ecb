/*
 * A menu screen where each tappable row leads to one action, chosen by view id in onClick. The
 * actions are: opening a web page in BaseWebViewActivity by title and relative url, opening a
 * scanner, opening a login-gated screen, copying a contact handle and launching an external app,
 * or confirming and then placing a call. bindViews must run after setContentView because it looks
 * every row up in the frg_new layout and registers this activity as the click listener.
 */
package com.daltabex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.NewsActivities.GuanyuActivity;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.ScannerActivity;
import com.daltabex.rqt.childactivity.UserLoginActivity;
import com.way.util.AppLauncher;
import com.way.util.DeviceUtil;

public class NewsActivity extends BaseActivity implements View.OnClickListener {
	RelativeLayout gyLayout, ggLayout, hdLayout, ppjsLayout, aqLayout,
			ywLayout, kfLayout, qqLayout, wxLayout,qq2Layout,xsLayout;
	/**
	 * Their current text is what the matching contact rows copy in onClick.
	 */
	TextView txtQQ,txtQQ2, txtWx;
	
	TextView sm;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frg_new);
		bindViews();
	}

	/**
	 * 绑定控件
	 * 
	 */
	public void bindViews() {
		// Every id looked up here must exist in the layout, because setOnClickListener is called
		// on each result with no null check.
		gyLayout = (RelativeLayout) findViewById(R.id.rl_gy);
		gyLayout.setOnClickListener(this);

		ggLayout = (RelativeLayout) findViewById(R.id.rl_gg);
		ggLayout.setOnClickListener(this);

		hdLayout = (RelativeLayout) findViewById(R.id.rl_hd);
		hdLayout.setOnClickListener(this);

		ppjsLayout = (RelativeLayout) findViewById(R.id.rl_ppjs);
		ppjsLayout.setOnClickListener(this);

		aqLayout = (RelativeLayout) findViewById(R.id.rl_aq);
		aqLayout.setOnClickListener(this);

		ywLayout = (RelativeLayout) findViewById(R.id.rl_yw);
		ywLayout.setOnClickListener(this);

		kfLayout = (RelativeLayout) findViewById(R.id.rl_kefu);
		kfLayout.setOnClickListener(this);

		qqLayout = (RelativeLayout) findViewById(R.id.rl_qq);
		qqLayout.setOnClickListener(this);
		
		qq2Layout = (RelativeLayout) findViewById(R.id.rl_qq2);
		qq2Layout.setOnClickListener(this);

		wxLayout = (RelativeLayout) findViewById(R.id.rl_wx);
		wxLayout.setOnClickListener(this);

		// These labels get no listener of their own; they only supply text for onClick.
		txtQQ = (TextView) findViewById(R.id.txt_qq);
		txtQQ2 = (TextView) findViewById(R.id.txt_qq2);
		txtWx = (TextView) findViewById(R.id.txt_wx);
		
		xsLayout = (RelativeLayout) findViewById(R.id.rl_xinshou);
		xsLayout.setOnClickListener(this);

		sm = (TextView) findViewById(R.id.sm);
		sm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent i = null;
		switch (v.getId()) {
		case R.id.sm:
			i = new Intent(this, ScannerActivity.class);
			startActivity(i);
			break;
		// Web-page rows pass "biaoti" and a relative "url", either through a Bundle or directly
		// with putExtra; both ways end up as the same intent extras.
		case R.id.rl_gg:
			i = new Intent(this, BaseWebViewActivity.class);
			Bundle b=new Bundle();
			b.putString("biaoti", "公告");
			b.putString("url", "/notice.jsp");
			i.putExtras(b);
			startActivity(i);
			break;
		case R.id.rl_hd:
			// The page opens only for a stored user; without one, the login screen opens instead,
			// with no message, unlike rl_gy.
			if(PreferenceStore.getUser() != null){
				Intent intent = new Intent(this, BaseWebViewActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("biaoti", "活动专区");
				bundle.putString("url", "/news.jsp");
				intent.putExtras(bundle);
				startActivity(intent);
			}else{
				Intent intent = new Intent(this, UserLoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.rl_xinshou:
			i=new Intent(NewsActivity.this, BaseWebViewActivity.class);
			i.putExtra("biaoti", "新手起航");
			i.putExtra("url", "/new_nav.jsp");
			startActivity(i);
			break;
			
		case R.id.rl_ppjs:
			i = new Intent(this, BaseWebViewActivity.class);
			Bundle b2 = new Bundle();
			b2.putString("biaoti", "品牌介绍");
			b2.putString("url", "/signintroduce.jsp");
			i.putExtras(b2);
			startActivity(i);
			break;
		case R.id.rl_aq:
			i = new Intent(this, BaseWebViewActivity.class);
			Bundle b3 = new Bundle();
			b3.putString("biaoti", "安全保障");
			b3.putString("url", "/safe_ensure.jsp");
			i.putExtras(b3);
			startActivity(i);
			break;
		case R.id.rl_yw:
			i = new Intent(this, BaseWebViewActivity.class);
			Bundle b4 = new Bundle();
			b4.putString("biaoti", "业务模式");
			b4.putString("url", "/business_model.jsp");
			i.putExtras(b4);
			startActivity(i);
			break;
		case R.id.rl_gy:
			// Same login gate as rl_hd, plus a toast asking the user to log in first.
			if(PreferenceStore.getUser() != null){
				i = new Intent(this, GuanyuActivity.class);
				startActivity(i);
			}else{
				i = new Intent(this, UserLoginActivity.class);
				startActivity(i);
				Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.rl_qq:
			// The label's text is copied before the launch, so it is already on the clipboard when
			// the other app opens; launchApp takes a package name and a fallback message.
			DeviceUtil.copyToClipboard(this, txtQQ.getText().toString(), "已复制QQ号码");
			AppLauncher.launchApp(this, "com.tencent.mobileqq", "请先下载安装QQ");
			break;
		case R.id.rl_qq2:
			DeviceUtil.copyToClipboard(this, txtQQ2.getText().toString(), "已复制QQ号码");
			AppLauncher.launchApp(this, "com.tencent.mobileqq", "请先下载安装QQ");
			break;
		case R.id.rl_wx:
			// Same copy-then-launch pattern, using the third label and another package.
			DeviceUtil.copyToClipboard(this, txtWx.getText().toString(), "已复制微信公众号");
			AppLauncher.launchApp(this, "com.tencent.mm", "请先下载安装微信");
			break;
		case R.id.rl_kefu:
			// The call is placed only from the positive button; the negative button has a null
			// listener, so it just dismisses the dialog.
			new AlertDialog.Builder(NewsActivity.this).setTitle("温馨提示")
					.setMessage("是否拨打客服电话")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							DeviceUtil.callPhone(NewsActivity.this, "400-123-4567");
						}
					}).setNegativeButton("取消", null).show();
			break;
		default:
			break;
		}
	}

}
