/*
 * Binds fund-detail entries to item_fund_detail rows through CommonAdapter, which holds the layout
 * id and dataList. fillData looks up four text views in the row's CommonViewHolder and writes
 * title, income amount, operation time and balance from the FundDetailItemInfo at that position.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.daltabex.http.result.info.FundDetailItemInfo;
import com.daltabex.register.R;
import com.daltabex.widget.view.CommonViewHolder;

import java.util.List;

public class FundDetailAdapter extends CommonAdapter<FundDetailItemInfo> {

	/**
	 * 构造方法
	 * @param mContext 上下文
	 */
	public FundDetailAdapter(Context mContext, List<FundDetailItemInfo> dataList) {
		super(mContext, dataList, R.layout.item_fund_detail);
	}

	/**
	 * 在其中设置item的组件属性
	 * @param commonHolder 存放item组件的布局
	 * @param position item所在布局的位置
	 */
	@Override
	public void fillData(CommonViewHolder commonHolder, int position) {
		FundDetailItemInfo info = dataList.get(position);

		// 根据id找到布局组件
		TextView tvItemType = (TextView) commonHolder.findViewById(R.id.tv_item_title);
		TextView tvIncomeAmount = (TextView) commonHolder.findViewById(R.id.tv_income_amount);
		TextView tvIncomeTime = (TextView) commonHolder.findViewById(R.id.tv_operation_time);
		TextView tvBalance = (TextView) commonHolder.findViewById(R.id.tv_balance);

		tvItemType.setText(info.getItemTitle());
		// Amounts are suffixed with 元 only when present, so 50 shows as 50元. An empty or null
		// value skips setText and leaves the view's current text.
		if (!TextUtils.isEmpty(info.getIncomeAmount())) {
			tvIncomeAmount.setText(info.getIncomeAmount() + "元");
		}
		tvIncomeTime.setText(info.getOperationTime());
		if (!TextUtils.isEmpty(info.getAccountBalance())) {
			tvBalance.setText(info.getAccountBalance() + "元");
		}
	}
}
