/*
 * About screen that shows the app's version name and five tap targets, all handled by one onClick
 * switch on view id: feedback, the store listing for this package, the agreement screen, back, and
 * a manual update check. init stores the activity in mContext so the anonymous update listener can
 * build toasts and hand the context back in the "has update" case.
 */
package com.daltabex.NewsActivities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltabex.activity.BaseActivity;
import com.daltabex.common.util.DeviceUtil;
import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.XieyiActivity;
import com.umeng.update.UpdateResponse;
import com.umeng.update.c;
import com.umeng.update.k;

public class GuanyuActivity extends BaseActivity implements View.OnClickListener{

	RelativeLayout rl_tucao,rl_zan,rl_xieyi,rl_checkupdate;
	LinearLayout back_gyu;
	TextView txt_version;

	/**
	 * Set to this activity in init. The update listener reads it, because inside the anonymous
	 * class this refers to the listener.
	 */
	Context mContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout. activity_guanyu);

		init();
	}

	public void init(){
		mContext=this;

		rl_tucao=(RelativeLayout)findViewById(R.id.rl_tucao);
		rl_tucao.setOnClickListener(this);

		back_gyu=(LinearLayout)findViewById(R.id.back_gyu);
		back_gyu.setOnClickListener(this);

		rl_zan=(RelativeLayout)findViewById(R.id.rl_zan);
		rl_zan.setOnClickListener(this);

		rl_xieyi=(RelativeLayout)findViewById(R.id.rl_xieyi);
		rl_xieyi.setOnClickListener(this);

		rl_checkupdate=(RelativeLayout)findViewById(R.id.rl_checkupdate);
		rl_checkupdate.setOnClickListener(this);

		txt_version=(TextView)findViewById(R.id.version);

		// The label becomes 版本号: followed by the version name from AppUtils, for example
		// 版本号:1.2.0.
		String version = com.way.util.AppUtils.getVersionName(this);
		txt_version.setText("版本号:"+version);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.rl_tucao:
			intent =new Intent(this,FeedBackActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_zan:
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			intent = new Intent(Intent.ACTION_VIEW,uri);
			if (DeviceUtil.canHandleIntent(this, intent))
				startActivity(intent);
			else
				showToast("找不到市场");
			break;
		case R.id.back_gyu:
			finish();
			break;
		case R.id.rl_xieyi:
			startActivity(new Intent(GuanyuActivity.this, XieyiActivity.class));
			break;
		case R.id.rl_checkupdate:
			// manual update check, the result is reported through the listener
			c.b(this);
			c.b(false);
			c.a(new k() {

				@Override
				public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
					// Status codes other than 0, 1 and 3 match no case, so the user gets no
					// message for them.
					switch (updateStatus) {
					case 0: // has update
						c.a(mContext, updateInfo);
						break;
					case 1: // has no update
						Toast.makeText(mContext, "没有更新", Toast.LENGTH_SHORT).show();
						break;
					case 3: // time out
						Toast.makeText(mContext, "超时", Toast.LENGTH_SHORT).show();
						break;
					}
				}
			});
			c.c(this);
			break;

		}
	}
}
