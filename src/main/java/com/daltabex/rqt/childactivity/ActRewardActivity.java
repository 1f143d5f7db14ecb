/*
 * Lets a user submit a redemption code as a form POST to the configured exchange URL, along with
 * the user id and a code type. onCreate inflates the layout and runs initViews, which resolves the
 * user id and code type and binds the views. Only after that does it set the title, because mTitle
 * is null until initViews has run. A tap on the activate view calls exchangeCoupon, the reply goes
 * to an ActRewardCallback holding this activity, and parseModelBase turns a JSON reply into a
 * ModelBase.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.rewardmodle.ModelBase;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.umeng.fb.example.proguard.FormPost;

import java.util.HashMap;
import java.util.Map;

/**
 * 兑换优惠券界面
 */
public class ActRewardActivity extends BaseActivity implements View.OnClickListener {
	private TextView mToActivate;// 兑换
	private TextView mTitle;// 页面的标题
	private EditText mEtCoponNo;
	private String couponCode;
	LinearLayout mBack;
	/**
	 * Stays empty when no user is stored, so the request then carries an empty userId.
	 */
	private String mUserId = "";
	String exchangeUrl = "";
	String codeType;
	String successMessage = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RQTApplication.getInstance().registerActivity(this);
		setContentView(R.layout.to_activate_coupon);
		initViews();
		exchangeUrl = AppConfig.exchangeCodeUrl;
		mTitle.setText("兑换");
		successMessage = "兑换成功";
	}

	public void initViews() {
		if (PreferenceStore.getUser() != null) {
			mUserId = PreferenceStore.getUser().getUserId();
		}
		// The legacy reward tabs pass active_type instead: red envelopes are code type 1, tickets
		// and coupons 2, as the gift screen's tabs number them.
		codeType = getIntent().getStringExtra("codeType");
		// An explicit codeType extra wins, and active_type is read only when it is absent; any
		// value other than actredenvelope, including a missing one, gives 2.
		if (codeType == null) {
			codeType = "actredenvelope".equals(getIntent().getStringExtra("active_type")) ? "1" : "2";
		}
		mToActivate = (TextView) findViewById(R.id.txt_to_activate);
		mToActivate.setOnClickListener(this);
		mTitle = (TextView) findViewById(R.id.title);
		mEtCoponNo = (EditText) findViewById(R.id.et_act_coupon_no);
		mBack = (LinearLayout) findViewById(R.id.back);
		mBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.txt_to_activate:// 兑换按钮
			exchangeCoupon();

			break;
		default:
			break;
		}
	}

	/*
	 * 兑换 优惠券
	 */
	public void exchangeCoupon() {
		// Because of the trim, a code made only of spaces counts as empty and is rejected below
		// instead of being posted.
		couponCode = "" + mEtCoponNo.getText().toString().trim();
		if ("".equals(couponCode)) {
			Toast.makeText(getApplicationContext(), "请填写完整信息",
					Toast.LENGTH_SHORT).show();
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("userId", mUserId);
			params.put("code", couponCode);
			params.put("codeType", codeType);
			FormPost.post(exchangeUrl, params,
					new ActRewardCallback(this));
		}
	}

	/**
	 * Gson maps the reply onto ModelBase; a null reply gives null, while malformed JSON makes
	 * fromJson throw instead of returning.
	 */
	final ModelBase parseModelBase(String result) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		ModelBase modelBase = gson.fromJson(result, ModelBase.class);// 使用GSON解析json
		return modelBase;
	}

}
