/*
 * Coupon picker opened for a result during investment. It reads project and amount extras, posts
 * the user name and project id to the ticket-record endpoint, and shows `availableCoupons` through
 * an adapter that reports selection changes via `couponCallback`. The save and back controls both
 * end the screen with RESULT_OK. A tag of "1" returns the chosen coupons; anything else returns an
 * empty selection with the same bundle keys.
 */
package com.daltabex.rqt.childactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.adapter.YhqAdapter;
import com.daltabex.bean.ticketrecord.TicketRecord;
import com.daltabex.bean.ticketrecord.YouhqBean;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.lidroid.xutils.HttpUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;
import com.way.util.LoadStateUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TouzqActivity extends BaseActivity implements View.OnClickListener {

    @SuppressWarnings("unused")
    private String projectId;
    String couponType;
	/********** 界面控件 ***********/
	TextView titleText, saveText, couponTypeText, selectedCountText,
			totalValueText;
	RelativeLayout rootLayout;
	LinearLayout backInvestLayout;
	ListView couponList;


	/********** 优惠券 ***********/
	YhqAdapter couponAdapter;
	List<YouhqBean> allCoupons;
	List<YouhqBean> availableCoupons;

	TicketRecord ticketRecord;
	private String projectType;
	private String period;
	String defaultValue = "";
	

	HttpUtils httpUtils = new HttpUtils();
	/**
	 * Created at field initialisation with this activity and handed to every adapter built in
	 * `bindCouponList`.
	 */
	CouponCallback couponCallback = new CouponSelectionListener(this);
	
	/**
	 * Accumulators filled only by `confirmSelection`, which finishes the activity, so they are not
	 * reset.
	 */
	Double couponMoney = 0.0;
	String c = "";
	String morerateIds = "";
	
	int investMoney;
	
	DecimalFormat moneyFormat;
	/**
	 * Values are indexes into `availableCoupons`; only the values are used to find coupons.
	 */
	Map<Integer, Integer> selectedPositions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		RQTApplication.getInstance().registerActivity(this);
		
		setContentView(R.layout.coupon);
		// Any setup failure finishes the screen; for example a missing or non-numeric
		// "investmoney" extra makes `Integer.valueOf` throw `NumberFormatException`.
		try {
		    initViews();
		    if (LoadStateUtil.checkNetwork(this,
                    rootLayout)) {
			    loadCoupons();
            }
		} catch (Exception e) {
			finish();
		}
	}

	@SuppressLint("UseSparseArrays")
	public void initViews() {
		moneyFormat = new DecimalFormat("###,##0.00");
		projectId = this.getIntent().getStringExtra("projectID");
		period = this.getIntent().getStringExtra("period");
		projectType = this.getIntent().getStringExtra("project_type");
		defaultValue = this.getIntent().getStringExtra("default");
		selectedPositions = new HashMap<Integer, Integer>();
		couponType = this.getIntent().getStringExtra("cop_type");
		investMoney = Integer.valueOf(this.getIntent().getStringExtra("investmoney"));
		
		couponTypeText = (TextView) findViewById(R.id.txt_zhangdjq);
		// Written as `"dj".equals(...)` so a missing "cop_type" extra falls through to the generic
		// label instead of throwing.
		if("dj".equals(couponType)){
			couponTypeText.setText("张 代金券");
		}else{
			couponTypeText.setText("张 优惠券");
		}
		backInvestLayout = (LinearLayout) findViewById(R.id.back_invest);
		rootLayout = (RelativeLayout) findViewById(R.id.layout);
		titleText = (TextView) findViewById(R.id.title);
		titleText.setText("优惠券");
		saveText = (TextView) findViewById(R.id.text_save);
		saveText.setOnClickListener(this);
		// Starts as "0", so save or back returns the cleared result until the tag is changed to
		// "1".
		saveText.setTag("0");
		selectedCountText = (TextView) findViewById(R.id.txt_coupon_num_choosed);
		totalValueText = (TextView) findViewById(R.id.txt_coupon_total_value);

		couponList = (ListView) findViewById(R.id.lv_coupon);
		couponList.setDivider(null);

		backInvestLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View objects) {
		switch (objects.getId()) {
		// Back and save share one path, so leaving the screen always delivers a result.
		case R.id.back_invest:
		case R.id.text_save:
			if ("1".equals(saveText.getTag())) {
				confirmSelection();
			} else {
				clearSelection();
			}
			break;
		}
	}

	// 加载优惠券
	public void loadCoupons() {
		String u = PreferenceStore.getUser().getUsername();
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("u", u);
    	params.put("projectId", projectId);
    	FormPost.post(AppConfig.ticketRecordUrl, params, new CouponListCallback(this));
	}
	
	public void bindCouponList(){
		// An empty or null list leaves the `ListView` without an adapter.
		if (availableCoupons != null && availableCoupons.size() != 0) {
			couponAdapter = new YhqAdapter(this,availableCoupons, "touz", defaultValue,
					couponCallback);
			couponList.setAdapter(couponAdapter);
		}
	}

	/**
	 * 计算已选优惠券总额
	 */
	public Double sumSelectedAmount() {
		// Sums the amounts at the selected indexes; e.g. `{0→2, 1→5}` with amounts 10 and 20 at
		// indexes 2 and 5 gives 30.0.
		Double sum = 0.00;
		Double amount;
		for (Integer integer : selectedPositions.keySet()) {
			amount = Double.valueOf(availableCoupons
					.get(selectedPositions.get(integer)).getAmount());
			sum += amount;
		}
		return sum;
	}

	// 选择优惠券
	public void confirmSelection(){
	    String coupontype = "";
		Double coupon_rate=0.00;
		// Each id is prepended with a comma: ids 7 then 9 give ",7" then ",9,7", and
		// `substring(1)` yields "9,7". Order follows `HashMap` iteration reversed. `type` comes
		// from the last coupon visited, and `rate` from the last one with a rate, divided by 100
		// (5 → 0.05). At least one selection is required for the `substring` calls.
		for (Integer integer : selectedPositions.keySet()) {
			couponMoney = couponMoney
					+ Double.valueOf(availableCoupons.get(selectedPositions
							.get(integer)).getAmount());
			c = "," + availableCoupons.get(selectedPositions.get(integer))
					.getTicketId() + c;
			morerateIds = "," + availableCoupons.get(selectedPositions.get(integer))
			.getMorerateId() + morerateIds;
			coupontype=availableCoupons.get(selectedPositions.get(integer))
					.getType();
			if (availableCoupons.get(selectedPositions.get(integer))
					.getRate()!=null) {
				coupon_rate=availableCoupons.get(selectedPositions.get(integer)).getRate().doubleValue()/100;
			}
		}
		Log.e("TouzqActivity", "c:"+c);
		c = c.substring(1);
		morerateIds = morerateIds.substring(1);
		Intent in = new Intent();
		Bundle bundle = new Bundle();
		bundle.putDouble("couponMoney", couponMoney);
		bundle.putString("c", c);
		bundle.putString("morerateid", morerateIds);
		bundle.putString("cou", "touz");
		bundle.putString("type", coupontype);
		bundle.putDouble("rate",coupon_rate);
		in.putExtras(bundle);
		setResult(RESULT_OK, in);
		finish();
	}

	/**
	 * 清空选择优惠券数据
	 */
	public void clearSelection() {
		Intent in = new Intent();
		Bundle bundle = new Bundle();
		bundle.putDouble("couponMoney", 0.0);
		bundle.putString("morerateid", "");
		bundle.putString("c", "");
		bundle.putString("cou", "touz");
		bundle.putString("type", "");
		bundle.putDouble("rate", 0.0);
		in.putExtras(bundle);
		setResult(RESULT_OK, in);
		finish();
	}
	
	/**
	 * Returns null when Moshi reports malformed JSON.
	 */
	public TicketRecord parseTicketRecord(String json) {
		TicketRecord ticketRecord = null;
		Moshi moshi = new Moshi.Builder().build();
		JsonAdapter<TicketRecord> jsonAdapter = moshi
				.adapter(TicketRecord.class);
		try {
			ticketRecord = jsonAdapter.fromJson(json);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ticketRecord;
	}

	/**
	 * 优惠券列表选择回调
	 */
	public interface CouponCallback {
		public void onItemSelected(int position);

		public void onItemDeselected(int position);

		public void onSelectionCleared();

		public void onAllDeselected();

		public boolean isSelectable(YouhqBean item);
	}
}
