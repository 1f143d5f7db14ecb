/*
 * Shows the user's bank card with actions to change it, open fast payment or call a service line.
 * onCreate binds the views and posts the login name to the account-info URL, with
 * BankCardInfoCallback taking the reply. When a user is stored, it also posts the stored username
 * and password to the register-status URL, with BankCardFastPaymentCallback taking that reply. The
 * fast-payment button posts a third request answered through FastPaymentUrlCallback. Each callback
 * is given this activity, and parseRegisterStatus turns a status reply into a CheckRegisterStatus
 * with Moshi.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.checkRegisterBean.CheckRegisterStatus;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BankCardInfoActivity extends BaseActivity implements
		View.OnClickListener {
	RelativeLayout backLayout;
	TextView changeCardView;
	TextView bankNameView;
	TextView cardIdView;
	TextView callView;
	Button openFastButton;
	ImageView bankIconView;
	LinearLayout linearLayout;
	CheckRegisterStatus registerStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_card_info);
		initViews();
		loadRegisterInfo();
		if (PreferenceStore.getUser() != null) {
			loadAccountInfo();
		}

	}

	public void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.img_back);
		backLayout.setOnClickListener(this);
		changeCardView = (TextView) findViewById(R.id.change_card);
		changeCardView.setOnClickListener(this);
		bankNameView = (TextView) findViewById(R.id.bankName);
		cardIdView = (TextView) findViewById(R.id.cardId);
		bankIconView = (ImageView) findViewById(R.id.bankcard_icon);
		callView = (TextView) findViewById(R.id.txt_call);
		callView.setOnClickListener(this);
		openFastButton = (Button) findViewById(R.id.btn_openfast);
		openFastButton.setOnClickListener(this);
		linearLayout = (LinearLayout) findViewById(R.id.linear);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.change_card:
			startActivity(new Intent(BankCardInfoActivity.this,
					CheckUserActivity.class));// 更换银行卡，跳转到验证身份的界面
			break;
		case R.id.btn_openfast:
			openFastPayment();
			break;
		case R.id.txt_call:
			// ACTION_CALL dials at once instead of opening the dialer, so it needs the CALL_PHONE
			// permission; without it startActivity throws a SecurityException. The case then
			// carries on into default.
			Intent intent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:4000000000"));
			startActivity(intent);
		default:
			break;
		}
	}

	public void loadRegisterInfo() {
		// Needs a stored user, because getUser() is dereferenced here without the null check that
		// guards loadAccountInfo in onCreate.
		String loginName = PreferenceStore.getUser().getUsername();
		Map<String, String> params = new HashMap<String, String>();
		params.put("loginName", loginName);
		params.put("sign_type", "MD5");// 传递参数，获取ump账户信息
		FormPost.post(AppConfig.umpMyBandCardUrl, params,
				new BankCardInfoCallback(BankCardInfoActivity.this));
	}
    /*
     * 查询用户的注册状态
     */
	public void loadAccountInfo() {
		String account = PreferenceStore.getUser().getUsername();
		String password = PreferenceStore.getUser().getPassword();
		String url = AppConfig.checkRegisterStatusUrl;// 查询注册状态的url
		Map<String, String> params = new HashMap<String, String>();
		params.put("u", account);
		params.put("p", password);
		FormPost.post(url, params,
				new BankCardFastPaymentCallback(BankCardInfoActivity.this));
	}

	/**
	 * 打开快捷支付
	 */
	public void openFastPayment() {// 打开快捷支付
		// Needs a stored user, like loadRegisterInfo; the payment code and retUrl below are sent
		// as fixed strings.
		String loginName = PreferenceStore.getUser().getUsername();// username

		Map<String, String> parms = new HashMap<String, String>();
		parms.put("loginName", loginName);
		parms.put("payment", "ZKJP0700");
		parms.put("retUrl", "http://success");
		FormPost.post(AppConfig.umpOpenPaymentUrl, parms,
				new FastPaymentUrlCallback(BankCardInfoActivity.this));
	}

	/**
	 * Returns null when Moshi throws an IOException, such as on malformed JSON, so the caller has
	 * to handle a null status. The adapter is rebuilt on every call.
	 */
	public CheckRegisterStatus parseRegisterStatus(String response) {
		Moshi moshi = new Moshi.Builder().build();
		JsonAdapter<CheckRegisterStatus> jsonAdapter = moshi
				.adapter(CheckRegisterStatus.class);
		CheckRegisterStatus checkRegisterStatus = null;
		try {
			checkRegisterStatus = jsonAdapter.fromJson(response);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return checkRegisterStatus;
	}
}
