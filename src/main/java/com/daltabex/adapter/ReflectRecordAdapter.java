/*
 * Shows Record entries in the listview_record row layout that RecordAdapter also uses. It fills
 * the type slot from each record's status, then sets the date and the amount with a unit suffix.
 * Rows are recycled through a holder kept as the view tag.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltabex.bean.reflectrecord.Record;
import com.daltabex.register.R;

import java.util.List;

public class ReflectRecordAdapter extends BaseAdapter{
	Context context;
	/**
	 * Read live by getCount and getView, so changes show only once the adapter is told the data
	 * changed.
	 */
	List<Record> list;
	public ReflectRecordAdapter(Context context, List<Record> list) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReflectRecordViewHolder reflectRecordViewHolder;
		// Inflated with a null parent, so the layout's root layout_ attributes are not applied at
		// this point.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_record, null);
			reflectRecordViewHolder = new ReflectRecordViewHolder();
			reflectRecordViewHolder.typeView = (TextView) convertView
					.findViewById(R.id.type);
			reflectRecordViewHolder.dateView = (TextView) convertView
					.findViewById(R.id.date);
			reflectRecordViewHolder.amountView = (TextView) convertView
					.findViewById(R.id.amount);
			reflectRecordViewHolder.balanceView = (TextView) convertView
					.findViewById(R.id.yue);
			convertView.setTag(reflectRecordViewHolder);
		} else {
			reflectRecordViewHolder = (ReflectRecordViewHolder) convertView.getTag();
		}
		// The type column gets getStatus, so status text appears where the shared layout places
		// the transfer type.
		reflectRecordViewHolder.typeView.setText(list.get(position).getStatus());
		reflectRecordViewHolder.dateView.setText(list.get(position).getDate());
		reflectRecordViewHolder.amountView.setText(list.get(position).getAmount()+"元");
		return convertView;
	}
	
	/**
	 * Same view set as RecordAdapter's holder, because both bind the same layout ids.
	 */
	class ReflectRecordViewHolder {
		TextView typeView;//转账类型
		TextView dateView;//时间
		TextView amountView;//转账金额
		TextView balanceView;//余额
	}
}
