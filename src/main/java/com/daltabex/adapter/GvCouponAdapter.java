/*
 * Fills grid cells of gv_item_coupon from CouponInfo. Exactly one of two text views is shown per
 * cell, chosen by the coupon type: a cash amount in yuan or a rate in percent.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltabex.http.result.info.CouponInfo;
import com.daltabex.register.R;
import com.daltabex.widget.view.CommonViewHolder;

import java.util.List;

public class GvCouponAdapter extends CommonAdapter<CouponInfo>{

	public GvCouponAdapter(Context mContext, List<CouponInfo> dataList) {
		super(mContext, dataList, R.layout.gv_item_coupon);
	}

	@Override
	public void fillData(CommonViewHolder mCommonHolder, int position) {
		CouponInfo couponInfo = dataList.get(position);
		TextView tv_red = (TextView) mCommonHolder.findViewById(R.id.tv_red);
		TextView tv_rate = (TextView) mCommonHolder.findViewById(R.id.tv_rates);
		// For type "1", an amount of 20 shows as 20元 and the rate view is hidden.
		if ("1".equals(couponInfo.getCouponType())) {// 红包
			tv_red.setText(couponInfo.getCouponAmount() + "元");
			tv_red.setVisibility(View.VISIBLE);
			tv_rate.setVisibility(View.GONE);
		} else if ("2".equals(couponInfo.getCouponType())) {// 利率
			tv_rate.setText(couponInfo.getCouponAmount() + "%");
			tv_rate.setVisibility(View.VISIBLE);
			tv_red.setVisibility(View.GONE);
		}
	}

}
