/*
 * Binds income entries to item_earning rows through CommonAdapter, which holds the layout id and
 * dataList. fillData is the hook this subclass supplies: for one position it looks up four text
 * views in the row's CommonViewHolder and writes title, amount, time and balance.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.daltabex.http.result.info.EarningItemInfo;
import com.daltabex.register.R;
import com.daltabex.widget.view.CommonViewHolder;

import java.util.List;

public class EarningAdapter extends CommonAdapter<EarningItemInfo> {

	/**
	 * 构造方法
	 * @param mContext 上下文
	 */
	public EarningAdapter(Context mContext, List<EarningItemInfo> dataList) {
		super(mContext, dataList, R.layout.item_earning);
	}

	/**
	 * 在其中设置item的组件属性
	 * @param commonHolder 存放item组件的布局
	 * @param position item所在布局的位置
	 */
	@Override
	public void fillData(CommonViewHolder commonHolder, int position) {
		// Reads straight from the dataList given to the constructor, so position must be within
		// its size.
		EarningItemInfo info = dataList.get(position);

		// 根据id找到布局组件
		TextView tvItemType = (TextView) commonHolder.findViewById(R.id.tv_item_name);
		TextView tvEarningAmount = (TextView) commonHolder.findViewById(R.id.tv_earning_amount);
		TextView tvEarningTime = (TextView) commonHolder.findViewById(R.id.tv_operate_time);
		TextView tvAccountBalance = (TextView) commonHolder.findViewById(R.id.tv_account_balance);

		tvItemType.setText(info.getItemTitle());
		// Amount and balance get the yuan suffix only when non-empty, so a value of 12.50 shows as
		// 12.50元. A null or empty value leaves whatever text the view already holds.
		if (!TextUtils.isEmpty(info.getEarningAmount())) {
			tvEarningAmount.setText(info.getEarningAmount() + "元");
		}
		tvEarningTime.setText(info.getEarningTime());
		if (!TextUtils.isEmpty(info.getAccountBalance())) {
			tvAccountBalance.setText(info.getAccountBalance() + "元");
		}
	}
}
