/*
 * Lets the user pick coupons for one investment. onCreate posts the username, project id and
 * amount, and CouponRecordListCallback stores the unused coupons and calls showCoupons.
 * showCoupons binds them to a DaijinAdapter, which reports picks through CouponActionCallback.
 * Picks live in selectedPositions, keyed by list position. Back and save both return the chosen
 * ids and their summed amount as the result.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.adapter.DaijinAdapter;
import com.daltabex.bean.rewardmodle.ModelBase;
import com.daltabex.bean.rewardmodle.ModelCoupon;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择优惠券 (代金券) for an investment. Returns "cou", the chosen ids "c" and their total
 * "couponMoney" to InvestNextActivity.
 */
public class CouponActivity extends BaseActivity implements View.OnClickListener {

	String projectId;
	String period;
	String investMoney;
	/** 投资券：tz；优惠券：dj */
	String copType;
	TextView saveText, selectedCountText, totalValueText;
	RelativeLayout layoutRoot;
	ListView couponList;
	List<ModelCoupon> coupons;
	/**
	 * Two fixed decimals with thousands grouping, so 1234.5 prints as "1,234.50".
	 */
	DecimalFormat amountFormat = new DecimalFormat("###,##0.00");
	/**
	 * Keys are positions in coupons. The values are never read in this class.
	 */
	Map<Integer, Integer> selectedPositions = new HashMap<Integer, Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RQTApplication.getInstance().registerActivity(this);
		setContentView(R.layout.coupon);
		// The extra keys are case-sensitive and mixed in style, so the caller must send projectID,
		// period, cop_type and investmoney exactly so. period and copType are stored but not read
		// here.
		projectId = getIntent().getStringExtra("projectID");
		period = getIntent().getStringExtra("period");
		copType = getIntent().getStringExtra("cop_type");
		investMoney = getIntent().getStringExtra("investmoney");

		((TextView) findViewById(R.id.title)).setText("优惠券");
		((TextView) findViewById(R.id.txt_zhangdjq)).setText("元 代金券");
		layoutRoot = (RelativeLayout) findViewById(R.id.layout);
		saveText = (TextView) findViewById(R.id.text_save);
		saveText.setOnClickListener(this);
		saveText.setTag("0");
		selectedCountText = (TextView) findViewById(R.id.txt_coupon_num_choosed);
		totalValueText = (TextView) findViewById(R.id.txt_coupon_total_value);
		couponList = (ListView) findViewById(R.id.lv_coupon);
		findViewById(R.id.back_invest).setOnClickListener(this);

		Map<String, String> params = new HashMap<String, String>();
		params.put("u", PreferenceStore.getUser().getUsername());
		params.put("projectId", projectId);
		params.put("investAmount", investMoney);
		FormPost.post(AppConfig.couponRecordUrl, params, new CouponRecordListCallback(this));
	}

	/**
	 * Needs coupons to be set first. Each call builds a new adapter over the current list.
	 */
	public void showCoupons() {
		couponList.setAdapter(new DaijinAdapter(this, coupons, "coupon", new CouponActionCallback(this)));
	}

	/**
	 * 计算已选优惠券总额
	 */
	public double sumSelectedAmount() {
		double sum = 0;
		for (Integer position : selectedPositions.keySet()) {
			// Positions index into the current coupons list, so the list must not be replaced
			// while picks are held. For example, picks at 0 and 2 worth 10 and 20 give 30, and no
			// picks give 0.
			sum += coupons.get(position).getAmount();
		}
		return sum;
	}

	/**
	 * Back and save both return the selection; with nothing selected the coupons are cleared.
	 */
	@Override
	public void onClick(View v) {
		String ids = "";
		// The ids come in the map's iteration order, which need not match list order.
		for (Integer position : selectedPositions.keySet()) {
			ids = ids + "," + coupons.get(position).getCouponId();
		}
		Intent in = new Intent();
		in.putExtra("cou", "cou");
		// Dropping the first character turns ",7,9" into "7,9". With no picks the result is "".
		in.putExtra("c", ids.isEmpty() ? "" : ids.substring(1));
		in.putExtra("couponMoney", sumSelectedAmount());
		// RESULT_OK is set for the back button as well, so the caller always receives the current
		// selection.
		setResult(RESULT_OK, in);
		finish();
	}

	public ModelBase parseBase(String json) {
		JsonAdapter<ModelBase> jsonAdapter = new Moshi.Builder().build().adapter(ModelBase.class);
		try {
			// Any parse error is caught here and gives null instead of an exception.
			return jsonAdapter.fromJson(json);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 优惠券列表选择回调
	 */
	public interface CouponSelectionCallback {
		void onDataChanged();

		void onItemSelected(int position);

		void onItemDeselected(int position);

		boolean canSelectMore();
	}
}
