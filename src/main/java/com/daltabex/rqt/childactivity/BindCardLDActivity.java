/*
 * Collects a card number and a bank choice, then posts a bind request. onCreate binds the views
 * and posts two requests: the username to the income URL, handled by BindCardUserCallback, and a
 * bank-list request handled by BindCardListCallback. setupBankSpinner builds the spinner from
 * bankMap and hands the key list to BankSpinnerListener. bindCard sends the typed number together
 * with the cardCode field to either the replace or the first-bind URL. Taps do nothing until
 * bankMap is set.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.getbandcardlist.CardList;
import com.daltabex.bean.usercentermodel.UserCenter;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindCardLDActivity extends BaseActivity implements
		View.OnClickListener {
	LinearLayout backLayout;
	EditText cardCodeInput;
	Button bindButton;
	TextView serviceButton;
	TextView nameView;
	Spinner bankSpinner;
	/**
	 * Its keys become the spinner entries, in the map's iteration order.
	 */
	Map<String, String> bankMap;
	String cardCode;
	String from = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_card_ld);

		initViews();
		loadCardList();
		loadBankList();
	}

	public void initViews() {
		from = "" + getIntent().getStringExtra("from");
		backLayout = (LinearLayout) findViewById(R.id.img_back_pwd);
		cardCodeInput = (EditText) findViewById(R.id.edt_cardcode);
		bindButton = (Button) findViewById(R.id.btn_bind_ld);
		backLayout.setOnClickListener(this);
		bindButton.setOnClickListener(this);

		serviceButton = (TextView) findViewById(R.id.txt_kefu);
		serviceButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 给textview添加下划线效果
		serviceButton.setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.name);
		bankSpinner = (Spinner) findViewById(R.id.spinner);
	}

	@Override
	public void onClick(View view) {
		// While bankMap is null, every tap is ignored, back included. No method of this class
		// assigns it.
		if (bankMap != null) {
			switch (view.getId()) {
			case R.id.img_back_pwd:
				finish();
				break;
			case R.id.btn_bind_ld:
				// Empty input only shows a toast and sends nothing.
				if (cardCodeInput.getText().toString().equals("")) {
					showToast("请填写完整绑卡信息");
				} else {
					ZhugeSDK.a()
							.b(BindCardLDActivity.this, "bindcard_click");
					// A from of changeBindCard posts to the replace-card URL. Anything else,
					// including a missing extra that became the text null, posts to the first-bind
					// URL.
					if (from.equals("changeBindCard")) {
						bindCard(AppConfig.umpReplaceBankCardUrl);
					} else {
						bindCard(AppConfig.umpBandCardUrl);
					}
				}
				break;
			case R.id.txt_kefu:
				Intent intent = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:4000000000"));
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	}

	public void loadCardList() {
		// Needs a stored user; the username is posted as u.
		String u = PreferenceStore.getUser().getUsername();
		Map<String, String> params = new HashMap<String, String>();
		params.put("u", u);
		FormPost.post(AppConfig.incomeUrl, params,
				new BindCardUserCallback(BindCardLDActivity.this));// 获取姓名
	}

	public void loadBankList() {
		Map<String, String> params = new HashMap<String, String>();
		FormPost.post(AppConfig.umpBandCardListsUrl, params,
				new BindCardListCallback(BindCardLDActivity.this));// 获取银行卡列表
	}

	public void setupBankSpinner() {
		List<String> list = new ArrayList<String>();
		// The same list instance goes to both the adapter and BankSpinnerListener, so their
		// positions match.
		for (String key : bankMap.keySet()) {
			list.add(key);
		}
		ArrayAdapter<String> adp = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, list);
		bankSpinner.setAdapter(adp);
		bankSpinner.setOnItemSelectedListener(new BankSpinnerListener(
				BindCardLDActivity.this, list));
	}

	public void bindCard(String url) {
		String loginName = PreferenceStore.getUser().getUsername();
		// The card number is sent as typed, without trimming.
		String cardId = "" + cardCodeInput.getText().toString();
		// 获取用户需要输入的绑定银行卡信息
		Map<String, String> params = new HashMap<String, String>();
		params.put("loginName", loginName);
		// isOpenFastPayment is always 1, retUrl is fixed, and cardCode is sent as it stands in the
		// field, even if null.
		params.put("isOpenFastPayment", "1");
		params.put("cardId", cardId);
		params.put("retUrl", "http://success");
		params.put("cardCode", cardCode);
		FormPost.post(url, params, new BindCardResultCallback(
				BindCardLDActivity.this));// 绑卡的请求
	}

	public CardList parseCardList(String response) {
		Moshi moshi = new Moshi.Builder().build();
		JsonAdapter<CardList> jsonAdapter = moshi.adapter(CardList.class);
		CardList cardList = null;
		// Returns null when Moshi throws an IOException on malformed JSON.
		try {
			cardList = jsonAdapter.fromJson(response);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return cardList;
	}

	/**
	 * 解析返回的json数据并将所得到的对应实体类返回(使用gson的方法)
	 * 
	 * @param result
	 *            json数据
	 * @return UserCenter 实体类
	 */
	final UserCenter parseUserCenter(String result) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		// Null input gives null, but malformed JSON makes fromJson throw instead of returning null
		// as parseCardList does.
		UserCenter userCenter = gson.fromJson(result, UserCenter.class);
		return userCenter;
	}
}
