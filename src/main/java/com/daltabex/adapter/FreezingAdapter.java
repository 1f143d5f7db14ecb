/*
 * Binds frozen-fund entries to item_freezing rows through CommonAdapter, which holds the layout id
 * and dataList. In fillData it finds the title, amount, time and balance views in the row's
 * CommonViewHolder and fills them from the FreezingItemInfo at that position.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.daltabex.http.result.info.FreezingItemInfo;
import com.daltabex.register.R;
import com.daltabex.widget.view.CommonViewHolder;

import java.util.List;

public class FreezingAdapter extends CommonAdapter<FreezingItemInfo> {

	/**
	 * 构造方法
	 * @param mContext 上下文
	 */
	public FreezingAdapter(Context mContext, List<FreezingItemInfo> dataList) {
		super(mContext, dataList, R.layout.item_freezing);
	}

	/**
	 * 在其中设置item的组件属性
	 * @param commonHolder 存放item组件的布局
	 * @param position item所在布局的位置
	 */
	@Override
	public void fillData(CommonViewHolder commonHolder, int position) {
		FreezingItemInfo info = dataList.get(position);

		// 根据id找到布局组件
		TextView tvItemType = (TextView) commonHolder.findViewById(R.id.tv_freezing_name);
		TextView tvFreezingAmount = (TextView) commonHolder.findViewById(R.id.tv_freezing_amount);
		TextView tvFreezingTime = (TextView) commonHolder.findViewById(R.id.tv_freezing_time);
		TextView tvAccountBalance = (TextView) commonHolder.findViewById(R.id.tv_account_balance);

		tvItemType.setText(info.getItemTitle());
		// Only non-empty amounts get the yuan suffix, e.g. 300 becomes 300元. When a value is null
		// or empty the setText is skipped, and the view keeps its prior text.
		if (!TextUtils.isEmpty(info.getFreezingAmount())) {
			tvFreezingAmount.setText(info.getFreezingAmount() + "元");
		}
		tvFreezingTime.setText(info.getFreezingTime());
		if (!TextUtils.isEmpty(info.getAccountBalance())) {
			tvAccountBalance.setText(info.getAccountBalance() + "元");
		}
	}
}
