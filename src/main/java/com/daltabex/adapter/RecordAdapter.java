/*
 * Adapts a list of RecordList entries to a ListView, one listview_record row per entry. getView
 * inflates a row and looks up its views only when no recycled view is passed in. Otherwise it
 * takes the holder back from the view's tag. Each bind then sets the type, the date and the amount
 * with a unit suffix.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltabex.bean.recordmodle.RecordList;
import com.daltabex.register.R;

import java.util.List;

public class RecordAdapter extends BaseAdapter{
	Context context;
	/**
	 * Held by reference and read on every call, so edits to it appear only after the adapter is
	 * told the data changed.
	 */
	List<RecordList> list;
	public RecordAdapter(Context context, List<RecordList> list) {
		this.context = context;
		this.list = list;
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
		// The row id is the position itself, so ids do not follow an entry when the list is
		// reordered.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder recordViewHolder;
		// A null convertView means no recycled row is on offer; the holder saved as the tag lets
		// later binds skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_record, null);
			recordViewHolder = new RecordViewHolder();
			recordViewHolder.typeView = (TextView) convertView
					.findViewById(R.id.type);
			recordViewHolder.dateView = (TextView) convertView
					.findViewById(R.id.date);
			recordViewHolder.amountView = (TextView) convertView
					.findViewById(R.id.amount);
			recordViewHolder.balanceView = (TextView) convertView
					.findViewById(R.id.yue);
			convertView.setTag(recordViewHolder);
		} else {
			recordViewHolder = (RecordViewHolder) convertView.getTag();

		}
		recordViewHolder.typeView.setText(list.get(position).getType());
		recordViewHolder.dateView.setText(list.get(position).getDate());
		recordViewHolder.amountView.setText(list.get(position).getAmount()+"元");
		return convertView;
	}

	/**
	 * Caches one row's views; it is created once per inflated row and reused for whatever position
	 * that row later shows.
	 */
	class RecordViewHolder {
		TextView typeView;// 转账类型
		TextView dateView;// 时间
		TextView amountView;// 转账金额
		TextView balanceView;// 余额
	}

}
