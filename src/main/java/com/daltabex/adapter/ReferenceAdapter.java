/*
 * Shows referred users in three equal columns: login name, register date and investment amount.
 * getView inflates the reference layout only for a new row. It sizes each column to a third of the
 * screen width and stores the holder as the view tag. Recycled rows keep those widths and only get
 * their text rebound.
 */
package com.daltabex.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltabex.bean.ReferencePeople.Reference;
import com.daltabex.register.R;

import java.util.List;

public class ReferenceAdapter extends BaseAdapter {
	Context mContext;
	List<Reference> list;

	/**
	 * Takes the list first and the context second. The context must be an Activity, because
	 * getView casts it to read the display size.
	 */
	public ReferenceAdapter(List<Reference> list, Context ctx) {
		this.list = list;
		this.mContext = ctx;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids are not tied to particular entries.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReferenceViewHolder loginNameViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.reference, null);
			loginNameViewHolder = new ReferenceViewHolder();
			loginNameViewHolder.loginNameView = (TextView) convertView
					.findViewById(R.id.loginName);
			loginNameViewHolder.registerDateView = (TextView) convertView
					.findViewById(R.id.registerDate);
			loginNameViewHolder.investAmountView = (TextView) convertView
					.findViewById(R.id.investAmount);

			// Measured only when a row is inflated. Integer division drops the remainder: a
			// 1080-pixel screen gives 360 per column, and so does a 1081-pixel one.
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			int width = dm.widthPixels;
			loginNameViewHolder.loginNameView.setWidth(width / 3);
			loginNameViewHolder.registerDateView.setWidth(width / 3);
			loginNameViewHolder.investAmountView.setWidth(width / 3);
			convertView.setTag(loginNameViewHolder);
		} else {
			loginNameViewHolder = (ReferenceViewHolder) convertView.getTag();
		}
		// All three texts are set on every bind, so a recycled row shows none of its previous
		// entry.
		loginNameViewHolder.loginNameView
				.setText(list.get(position).getLoginName());
		loginNameViewHolder.registerDateView.setText(list.get(position)
				.getRegisterDate());
		loginNameViewHolder.investAmountView.setText(list.get(position)
				.getInvestAmount());
		return convertView;
	}

	/**
	 * Holds the three column views, sized once at inflation and reused with the row.
	 */
	class ReferenceViewHolder {
		TextView loginNameView;// 登陆名。
		TextView registerDateView;// 注册日期
		TextView investAmountView;// 投资金额
	}
}
