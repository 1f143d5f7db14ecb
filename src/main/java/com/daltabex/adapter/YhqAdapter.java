/*
 * Binds selectable YouhqBean coupons to rows with a check box, tracking created boxes in
 * checkBoxList and using checkedPositions as the state restored on each bind. Every bind replaces
 * the row's click listener and check listener, detaching the old check listener before any
 * setChecked so these writes fire no callback. A ticket or rate coupon whose ID appears in defaul
 * is ticked and reported to mCallback. clearCheckBoxList unchecks every box created so far.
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

import com.daltabex.bean.ticketrecord.YouhqBean;
import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.TouzqActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class YhqAdapter extends BaseAdapter {
	Context context;
	List<YouhqBean> list;
	String selectedIds;
	String defaul;
	TouzqActivity.CouponCallback mCallback;

	/**
	 * There is one entry per inflated row, not per position. Recycled rows reuse their box, so the
	 * list only grows as new rows are created.
	 */
	List<CheckBox> checkBoxList = new ArrayList<>();

	/** Positions whose box is checked, so a rebound row shows its own state. */
	Set<Integer> checkedPositions = new HashSet<>();

	public YhqAdapter(Context context, List<YouhqBean> list, String selectedIds, String defaul, TouzqActivity.CouponCallback mCallback) {
		this.context = context;
		this.list = list;
		this.selectedIds = selectedIds;
		this.defaul = defaul;
		this.mCallback = mCallback;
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

	/**
	 * Any check listener attached to a box at this time runs as it is unchecked; checkedPositions
	 * is not changed here.
	 */
	public void clearCheckBoxList(){
		for (int i = 0; i < checkBoxList.size(); i++) {
			checkBoxList.get(i).setChecked(false);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder viewhode;
		if (convertView == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			convertView = layoutInflater.inflate(R.layout.voucher_listview_layout, null);
			viewhode = new CouponViewHolder();
			viewhode.amountText = (TextView) convertView.findViewById(R.id.txt_num);
			viewhode.unitText = (TextView) convertView.findViewById(R.id.unit);
			viewhode.ruleText = (TextView) convertView.findViewById(R.id.rule);
			viewhode.typeText = (TextView) convertView.findViewById(R.id.tiyanjin);
			viewhode.validityText = (TextView) convertView.findViewById(R.id.txt_validty);
			viewhode.periodText = (TextView) convertView.findViewById(R.id.txt_qixian);
			viewhode.remarksText = (TextView) convertView.findViewById(R.id.remarks);
			viewhode.backgroundLayout = (RelativeLayout) convertView.findViewById(R.id.ticketrecord_bg);
			viewhode.selectBox = (CheckBox) convertView.findViewById(R.id.checkBox);

			// This is the same view as selectBox, kept separately for the list.
			CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			// A box is added only when its row is first inflated, so it is never listed twice.
			checkBoxList.add(checkBox);

			convertView.setTag(viewhode);
		} else {
			viewhode = (CouponViewHolder) convertView.getTag();
		}

		// A new listener is created on every bind, so a click acts on the position this row shows
		// now, not the one it showed before recycling.
		viewhode.backgroundLayout.setOnClickListener(new YhqClickListener(this,position,viewhode.selectBox));
		// The listener is detached first, so the setChecked calls below do not reach the listener
		// left over from the row's previous position.
		viewhode.selectBox.setOnCheckedChangeListener(null);
		// For example, a row recycled from position 2 to position 9 shows unchecked unless 9 is in
		// checkedPositions.
		viewhode.selectBox.setChecked(checkedPositions.contains(position));

		//checkBox
		viewhode.selectBox.setVisibility(View.VISIBLE);
		// Every row gets the red background and a visible box, whatever the coupon's status.
		viewhode.backgroundLayout.setBackgroundResource(R.drawable.voucher_red);
		// These are set for every type; the ticket branch repeats them and the rate branch
		// overwrites them.
		viewhode.unitText.setText(list.get(position).getUnit());
		viewhode.amountText.setText(list.get(position).getAmount() + "");
		if (list.get(position).getType().equals("ticket")) {
			viewhode.typeText.setText("体验券");
			viewhode.unitText.setText(list.get(position).getUnit());
			viewhode.unitText.setTextSize(14);
			viewhode.amountText.setText(list.get(position).getAmount() + "");
			viewhode.amountText.setTextSize(29);

			// defaul must be non-null; the id must stand in it as a whole token. On a match,
			// onItemSelected then onSelectionCleared run every time this row is bound.
			if(RedEnvelopeAdapter.containsId(defaul, list.get(position).getTicketId())){
				viewhode.selectBox.setChecked(true);
				mCallback.onItemSelected(position);
				mCallback.onSelectionCleared();
			}
		} else {
			viewhode.typeText.setText("加息券");
			viewhode.unitText.setText(list.get(position).getRate() + "");
			viewhode.unitText.setTextSize(29);
			viewhode.amountText.setText(list.get(position).getUnit());
			viewhode.amountText.setTextSize(29);

			// Rate coupons are matched against defaul by getMorerateId instead of getTicketId.
			if(RedEnvelopeAdapter.containsId(defaul, list.get(position).getMorerateId())){
				viewhode.selectBox.setChecked(true);
				mCallback.onItemSelected(position);
				mCallback.onSelectionCleared();
			}
		}

		viewhode.remarksText.setText(list.get(position).getRemarks());
		viewhode.ruleText.setText(list.get(position).getRule());
		viewhode.periodText.setText(list.get(position).getDueDate());
		viewhode.validityText.setText("有效期:" + list.get(position).getDate());

		// The listener is attached last, after every setChecked in this bind, so only later
		// changes reach it.
		viewhode.selectBox.setOnCheckedChangeListener(new YhqCheckListener(this,position));
		return convertView;
	}

	/**
	 * View cache stored in the row's tag; a new one is made only when a row is inflated.
	 */
	class CouponViewHolder {
		TextView typeText;
		TextView amountText;
		TextView ruleText;
		TextView validityText;
		TextView remarksText;
		TextView periodText;
		TextView unitText;
		RelativeLayout backgroundLayout;

		//区别
		CheckBox selectBox;
	}
}
