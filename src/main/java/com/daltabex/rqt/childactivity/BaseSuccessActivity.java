/*
 * Shows a confirmation page after an investment, card binding, recharge or withdrawal, chosen by
 * the from extra, and offers sharing and a return to MainActivity. initViews reads the extras and
 * binds the views, and onCreate then fills the title and message for the matching from value; any
 * other value leaves the layout text as it is. The share button opens sharing through
 * ShareHelper.open with fixed text and SuccessShareListener. reportShareType posts a numeric type
 * for from to the share-award URL, with SuccessCallback taking the reply.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.MainActivity;
import com.daltabex.register.R;
import com.umeng.fb.example.proguard.FormPost;
import com.umeng.fb.example.proguard.ShareHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.util.HashMap;
import java.util.Map;

public class BaseSuccessActivity extends BaseActivity implements
		View.OnClickListener {
	String from;
	TextView titleView;
	TextView successTypeView;
	TextView projectNameView;
	TextView investMoneyView;
	TextView periodView;

	Button shareButton;
	Button finishButton;
	Map<String, String> extrasMap;
	String rechargeMoney;
	String reflectMoney;
	LinearLayout backLayout;
	String shareTitle;
	String shareContent;

	/**
	 * Built during field initialisation with this activity, before onCreate runs, and reused for
	 * every share.
	 */
	ShareAction shareAction = new ShareAction(this);
	UMShareListener shareListener = new SuccessShareListener(
			BaseSuccessActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_success);
		initViews();
		// from is never null here, because initViews prefixes an empty string; a missing extra
		// becomes the text null and matches no branch.
		if (from != null) {
			if (from.equals("invest")) {
				titleView.setText("投资成功");
				successTypeView.setText("恭喜您投资成功");
				projectNameView.setText("投资项目:"
						+ extrasMap.get("project_name"));
				investMoneyView.setText("投资金额:" + extrasMap.get("investMoney")
						+ "元");
				// For invest, the map and its project_type entry must exist or a
				// NullPointerException follows; from is read only when the type is not 111. Type
				// 111 or a transfer shows the period in days, for example period 30 gives 30天, and
				// everything else shows months.
				if (extrasMap.get("project_type").equals("111")
						|| extrasMap.get("from").equals("transfer")) {
					periodView.setText("投资期限:" + extrasMap.get("period") + "天");
				} else {
					periodView
							.setText("投资期限:" + extrasMap.get("period") + "个月");
				}
			} else if (from.equals("bandcard")) {
				titleView.setText("绑卡成功");
				successTypeView.setText("恭喜您绑卡成功");
			} else if (from.equals("recharge")) {
				titleView.setText("充值成功");
				successTypeView
						.setText("恭喜您成功充值" + rechargeMoney + "元，请放心投资");
			} else if (from.equals("reflect")) {
				titleView.setText("提现成功");
				successTypeView.setText("您的提现申请提交成功，提现金额为"
						+ reflectMoney + "元，将于1-2个工作日内到账，请注意查收");
			}
		}
	}

	public void initViews() {
		from = "" + getIntent().getStringExtra("from");
		// Unchecked cast: the map extra must be a serialized Map of strings, and it is read only
		// in the invest branch.
		extrasMap = (Map<String, String>) getIntent().getSerializableExtra(
				"map");
		rechargeMoney = "" + getIntent().getStringExtra("rechargeMoney");
		reflectMoney = "" + getIntent().getStringExtra("reflectMoney");
		shareTitle = "1000元红包如何获得？";
		shareContent = "安盈通国资背景，最高年化收益13.3%，赚钱从未如此简单……";
		titleView = (TextView) findViewById(R.id.title);
		successTypeView = (TextView) findViewById(R.id.success_type);
		projectNameView = (TextView) findViewById(R.id.projectname);
		investMoneyView = (TextView) findViewById(R.id.investmoney);
		periodView = (TextView) findViewById(R.id.period);
		shareButton = (Button) findViewById(R.id.button_share);
		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		finishButton = (Button) findViewById(R.id.button_finish);
		finishButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.button_share:
			share(shareTitle, shareContent);
			break;
		case R.id.button_finish:
			goToMain();
			break;
		default:
			break;
		}
	}

	private void share(String title, String content) {
		ShareHelper
				.open(this, shareAction, shareListener, title,
						content, AppConfig.shareNewPage,
						"http://www.lender.example/app/image/images/gift.jpg");
	}

	final void goToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("mark", "mark");
		intent.putExtras(bundle);
		// The mark extra travels with the intent, and finish removes this page so back does not
		// return to it.
		startActivity(intent);
		finish();
	}

	final void reportShareType() {
		// Needs a stored user. The from value picks the type: invest 6, bandcard 10, recharge 5,
		// reflect 8, and any other value sends an empty type.
		String username = PreferenceStore.getUser().getUsername();
		String type = "";
		if (from.equals("invest")) {
			type = "6";
		} else if (from.equals("bandcard")) {
			type = "10";
		} else if (from.equals("recharge")) {
			type = "5";
		} else if (from.equals("reflect")) {
			type = "8";
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", username);
		params.put("shareType", type);
		FormPost.post(AppConfig.shareAwardUrl, params,
				new SuccessCallback(this));// 分享统计上报接口
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		} catch (Exception e) {
		}
	}
}
