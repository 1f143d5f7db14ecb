/*
 * Backs a list of redemption records. getView inflates lv_duihuan only when no recycled row is
 * passed in, and keeps its three text views in a DuihuanDescHolder attached as the row's tag. On
 * every call it fills date, remarks and points from the Product at that position. The adapter
 * reads the caller's list directly and never copies it.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltabex.bean.duihuandescmodel.Product;
import com.daltabex.register.R;

import java.util.List;

/**
 * 兑换描述记录适配器
 */
public class DuihuanDescAdapter extends BaseAdapter {
	Context context; // 上下文环境
	List<Product> list; // 数据列表

	public DuihuanDescAdapter(Context context, List<Product> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * 获取到数据长度
	 */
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
		// The row id is just the position, so an id follows the slot rather than the record when
		// the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DuihuanDescHolder holder = null;
		// A null convertView means there is no row to reuse. Otherwise the holder stored in the
		// tag saves three findViewById lookups per bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.lv_duihuan, null);
			holder = new DuihuanDescHolder();
			holder.dateText = (TextView) convertView
					.findViewById(R.id.textView1); // 时间
			holder.remarksText = (TextView) convertView
					.findViewById(R.id.textView2); // 描述
			holder.pointText = (TextView) convertView
					.findViewById(R.id.textView3); // 积分

			convertView.setTag(holder);
		} else {
			holder = (DuihuanDescHolder) convertView.getTag();
		}
		holder.dateText.setText(list.get(position).getDate());// 时间
		holder.remarksText.setText(list.get(position).getRemarks());// 描述
		// A minus sign is always put in front of the value, so a point value of 200 displays as
		// -200.
		holder.pointText.setText("-" + list.get(position).getPoint());// 积分
		return convertView;
	}

	class DuihuanDescHolder {
		TextView dateText; // 时间
		TextView remarksText; // 描述
		TextView pointText; // 积分
	}

}
