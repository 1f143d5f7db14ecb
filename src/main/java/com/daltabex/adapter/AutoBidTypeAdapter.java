/*
 * Lists auto-bid types as labelled checkboxes for a rule-setting screen. Rows whose value occurs
 * in the preset value string start checked and are reported to the SelectionListener. Taps and
 * check changes go to per-row listeners bound to the current position. Every inflated checkbox is
 * also kept, so clearCheckBoxList can uncheck them all at once.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.bean.autobid.AutoBidType;
import com.daltabex.rqt.AutoInvestActivities.BaseSetRuleActivity;
import com.daltabex.register.R;

import java.util.ArrayList;
import java.util.List;

public class AutoBidTypeAdapter extends BaseAdapter {

	Context context;
	List<AutoBidType> list;
	/**
	 * Holds one entry per inflated row, not per item, since recycled rows are not added again.
	 */
	List<CheckBox> checkBoxList = new ArrayList<CheckBox>();
	BaseSetRuleActivity.SelectionListener callBack;
	int from;
	String value;

	public AutoBidTypeAdapter(Context context, List<AutoBidType> dataList, BaseSetRuleActivity.SelectionListener callBack, int from, String value) {
		this.context = context;
		this.list = dataList;
		this.callBack = callBack;
		this.from = from;
		this.value = value;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		AutoBidTypeViewHolder holder;
		if (convertView == null) {
			holder = new AutoBidTypeViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_autobidtype, null);
			holder.labelView = (TextView) convertView.findViewById(R.id.lable);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			CheckBox mCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			holder.bidLayout = (RelativeLayout) convertView.findViewById(R.id.rl_auto_bid);
			checkBoxList.add(mCheckBox);
			convertView.setTag(holder);
		} else {
			holder = (AutoBidTypeViewHolder) convertView.getTag();
		}
		// Listeners are rebuilt on every bind so that a recycled row reports its new position. The
		// check listener is set before setChecked below, so it also receives any state change that
		// call makes.
		holder.bidLayout.setOnClickListener(new AutoBidTypeClickListener(this, holder.checkBox, position));
		holder.checkBox.setOnCheckedChangeListener(new AutoBidTypeCheckListener(this, position));
		holder.labelView.setText(list.get(position).getLabel());

		// Matching is by substring: with value "-1", an item whose value is "1" would match, so
		// that pair is forced unchecked.
		if (value.contains(list.get(position).getValue())) {
			if (value.equals("-1") && list.get(position).getValue().equals("1")) {
				holder.checkBox.setChecked(false);
			} else {
				holder.checkBox.setChecked(true);
				// The callback fires on each bind of a checked row, including rebinds while
				// scrolling.
				callBack.onItemSelected(position);
			}
		} else {
			holder.checkBox.setChecked(false);
		}
		return convertView;
	}

	public void clearCheckBoxList() {
		for (int i = 0; i < this.checkBoxList.size(); i++) {
			checkBoxList.get(i).setChecked(false);
		}
	}

	class AutoBidTypeViewHolder {
		TextView labelView;
		RelativeLayout bidLayout;
		CheckBox checkBox;
	}

}
