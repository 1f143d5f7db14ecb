/*
 * Shows Information messages, one row each with date and content, from layout_information. The
 * text color follows the message status: black for "0" and gray for "1". Rows are recycled through
 * a holder kept as the view tag.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltabex.bean.xiaoxi.Information;
import com.daltabex.register.R;

import java.util.List;

public class SwipeAdapter extends BaseAdapter {
	Context context;
	List<Information> list;

	/**
	 * Takes a raw List and assigns it unchecked; its elements must be Information, or getView
	 * fails with a ClassCastException when it reads them.
	 */
	public SwipeAdapter(Context context,List list) {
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
		final SwipeViewHolder swipeViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_information, null);
			swipeViewHolder = new SwipeViewHolder();
			swipeViewHolder.dateView = (TextView) convertView
					.findViewById(R.id.info_date);
			swipeViewHolder.contentView = (TextView) convertView
					.findViewById(R.id.info_content);
			convertView.setTag(swipeViewHolder);
		} else {
			// A recycled row returns its holder from the tag, with the views and colors left from
			// its last bind.
			swipeViewHolder = (SwipeViewHolder) convertView.getTag();
		}

		swipeViewHolder.dateView.setText(list.get(position).getDate());
		swipeViewHolder.contentView.setText(list.get(position).getContent());
		// Only "0" and "1" set a color; for any other status the views keep their current color.
		// getStatus must be non-null, because equals is called on it.
		if(list.get(position).getStatus().equals("0")){
			swipeViewHolder.dateView.setTextColor(Color.BLACK);
			swipeViewHolder.contentView.setTextColor(Color.BLACK);
		}else if(list.get(position).getStatus().equals("1")){
			swipeViewHolder.dateView.setTextColor(Color.GRAY);
			swipeViewHolder.contentView.setTextColor(Color.GRAY);
		}
		return convertView;
	}

	/**
	 * Holds the date and content views for reuse.
	 */
	class SwipeViewHolder {
		TextView dateView;
		TextView contentView;
	}
}
