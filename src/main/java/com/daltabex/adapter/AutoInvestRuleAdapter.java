/*
 * Shows auto-invest rules as numbered rows with a rank, a description and an on/off status. A row
 * is coloured red when its rule is enabled and gray when it is not. getView fills the shared
 * viewhode field and then calls red or gray, which restyle whatever holder that field points to.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltabex.bean.AutoInvestQuery.QueryObject;
import com.daltabex.register.R;

import java.util.List;

public class AutoInvestRuleAdapter extends BaseAdapter {

	Context context;
	List<QueryObject> list;
	/**
	 * Shared across rows: it holds the holder of the row bound most recently, which is the one
	 * that red and gray change.
	 */
	AutoInvestRuleViewHolder viewhode = null;

	public AutoInvestRuleAdapter(Context context, List<QueryObject> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewhode = new AutoInvestRuleViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_auot_invest_rule_adapter, null);
			viewhode.indexView = (TextView) convertView.findViewById(R.id.txt_image);
			viewhode.rankView = (TextView) convertView.findViewById(R.id.paiming);
			viewhode.dayView = (TextView) convertView.findViewById(R.id.day);
			viewhode.statusView = (TextView) convertView.findViewById(R.id.kaiqi);
			convertView.setTag(viewhode);
		} else {
			viewhode = (AutoInvestRuleViewHolder) convertView.getTag();
		}
		// Numbers are one-based, so position 0 shows "1".
		viewhode.indexView.setText((position + 1) + "");
		viewhode.rankView.setText(list.get(position).getRank());
		viewhode.dayView.setText(list.get(position).getDesc());
		if (list.get(position).getEnable()) {
			viewhode.statusView.setText("已开启");
			red();
		} else {
			viewhode.statusView.setText("未开启");
			gray();
		}
		return convertView;
	}

	/**
	 * Acts on viewhode, so it must follow getView's assignment for the intended row. Called at any
	 * other time, it restyles whichever row was bound last.
	 */
	public void gray() {
		viewhode.indexView.setBackgroundResource(R.drawable.autoinvestrule_gray);
		viewhode.rankView.setTextColor(Color.GRAY);
		viewhode.dayView.setTextColor(Color.GRAY);
		viewhode.statusView.setTextColor(Color.GRAY);
	}

	/**
	 * Follows the same targeting rule as gray and is used for enabled rules.
	 */
	public void red() {
		viewhode.indexView.setBackgroundResource(R.drawable.autoinvestrule_red);
		viewhode.rankView.setTextColor(Color.RED);
		viewhode.dayView.setTextColor(Color.RED);
		viewhode.statusView.setTextColor(Color.RED);
	}

	class AutoInvestRuleViewHolder {
		TextView indexView;
		TextView rankView;
		TextView dayView;
		TextView statusView;
	}

}
