/*
 * Lists red-envelope coupons, each row with a checkbox, and reports checkbox changes to the
 * activity's SelectionListener. getView recycles rows through a tagged holder and rebinds the text
 * fields. On every call it also rebuilds the row click listener and the checkbox listener for the
 * current position. Rows whose coupon id appears as a whole token in the defaul string are shown
 * checked and reported through select and selectAll, and containsId does that token match.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.bean.redenvelope.RedEnvelope;
import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.RedEnvelopeActivity;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeAdapter extends BaseAdapter {
	Context context;
	List<RedEnvelope> list;
	/**
	 * Gets the CheckBox of each newly inflated row only; recycled rows are not added again, so it
	 * has one entry per inflated view, not per data item.
	 */
	List<CheckBox> checkBoxList = new ArrayList<CheckBox>();
	RedEnvelopeActivity.SelectionListener mCallback;
	/**
	 * Coupon ids that start out checked, written as one string with a non-letter, non-digit
	 * character between ids so containsId can tell them apart.
	 */
	String defaul;

	/**
	 * Stores references only; list, defaul and mCallback are read later, each time getView runs.
	 */
	public RedEnvelopeAdapter(Context context, List<RedEnvelope> list,
			String defaul, RedEnvelopeActivity.SelectionListener mCallback) {
		this.context = context;
		this.list = list;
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RedEnvelopeViewHolder redEnvelopeViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.voucher_listview_layout, null);
			redEnvelopeViewHolder = new RedEnvelopeViewHolder();
			redEnvelopeViewHolder.unitView = (TextView) convertView
					.findViewById(R.id.unit);
			redEnvelopeViewHolder.trialAmountView = (TextView) convertView
					.findViewById(R.id.tiyanjin);
			redEnvelopeViewHolder.amountView = (TextView) convertView
					.findViewById(R.id.txt_num);
			redEnvelopeViewHolder.remarksView = (TextView) convertView
					.findViewById(R.id.remarks);
			redEnvelopeViewHolder.noteView = (TextView) convertView
					.findViewById(R.id.beizhu);
			redEnvelopeViewHolder.validityView = (TextView) convertView
					.findViewById(R.id.txt_validty);
			redEnvelopeViewHolder.ruleView = (TextView) convertView
					.findViewById(R.id.rule);
			redEnvelopeViewHolder.backgroundView = (RelativeLayout) convertView
					.findViewById(R.id.ticketrecord_bg);
			redEnvelopeViewHolder.checkBoxView = (CheckBox) convertView
					.findViewById(R.id.checkBox);
			// Looks up the same checkbox as checkBoxView a second time so it can be recorded in
			// checkBoxList.
			CheckBox checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox);
			checkBoxList.add(checkBox);
			convertView.setTag(redEnvelopeViewHolder);
		} else {
			redEnvelopeViewHolder = (RedEnvelopeViewHolder) convertView
					.getTag();
		}
		// The click listener is rebuilt on every bind because a recycled row may now stand for
		// another position, and an old listener would carry the old position.
		redEnvelopeViewHolder.backgroundView
				.setOnClickListener(new RedEnvelopeClickListener(this,
						position, redEnvelopeViewHolder.checkBoxView));
		// Visibility, background and the type label are set on every bind, whatever the item, so
		// each row looks the same apart from its data.
		redEnvelopeViewHolder.checkBoxView.setVisibility(View.VISIBLE);
		redEnvelopeViewHolder.backgroundView
				.setBackgroundResource(R.drawable.voucher_red);
		redEnvelopeViewHolder.trialAmountView.setText("红包");
		redEnvelopeViewHolder.ruleView.setText(list.get(position).getRule());
		redEnvelopeViewHolder.unitView.setText(list.get(position).getUnit());
		redEnvelopeViewHolder.amountView.setText(list.get(position).getAmount()
				+ "");
		// 描述
		redEnvelopeViewHolder.remarksView.setText(list.get(position)
				.getRemarks());
		// 备注
		if (list.get(position).getBeizhu() != null) {
			redEnvelopeViewHolder.noteView.setText(list.get(position)
					.getBeizhu() + "");
		}
		
		// 有效期
		redEnvelopeViewHolder.validityView.setText("有效期:"
				+ list.get(position).getDate());

		// containsId matches the coupon id as a whole token of the defaul string. It throws if
		// defaul or the coupon id is null. A match re-selects the row and calls select and
		// selectAll again on every redraw.
		redEnvelopeViewHolder.checkBoxView.setOnCheckedChangeListener(null);
		// Because the listener was detached just before, this setChecked does not fire a listener
		// left from the position the recycled row showed earlier; a preselected row is reported
		// directly below instead.
		boolean preselected = containsId(defaul, list.get(position).getCouponId());
		redEnvelopeViewHolder.checkBoxView.setChecked(preselected);
		if (preselected) {
			mCallback.select(position);
			mCallback.selectAll();
		}

		// Attached only after setChecked, so it fires on later toggles; each branch ends with
		// selectAll after select or unselect.
		redEnvelopeViewHolder.checkBoxView
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							mCallback.select(position);
							mCallback.selectAll();
						} else {
							mCallback.unselect(position);
							mCallback.selectAll();
						}
					}
				});

		return convertView;
	}

	/**
	 * A match counts only when the characters just before and just after it are absent or are not
	 * letters or digits. For joined "12,123" and id "12", the hit at 0 ends at index 2 where ','
	 * follows, so it returns true. For id "23" the only hit, at 4, follows '1', so the next search
	 * from index 5 finds nothing and it returns false.
	 */
	static boolean containsId(String joined, String id) {
		int from = joined.indexOf(id);
		while (from >= 0) {
			int end = from + id.length();
			boolean startOk = from == 0
					|| !Character.isLetterOrDigit(joined.charAt(from - 1));
			boolean endOk = end == joined.length()
					|| !Character.isLetterOrDigit(joined.charAt(end));
			if (startOk && endOk) {
				return true;
			}
			// Resuming at from + 1 rather than at end also finds occurrences that overlap the
			// rejected one.
			from = joined.indexOf(id, from + 1);
		}
		return false;
	}

	/**
	 * Caches one row's views as its tag so a recycled row skips the findViewById lookups.
	 */
	class RedEnvelopeViewHolder {
		RelativeLayout backgroundView;// 红包背景
		TextView unitView;// 单位
		TextView trialAmountView;// 类型 试用金或红包
		TextView amountView;// 金额
		TextView remarksView;// 描述
		TextView noteView;// 备注
		TextView validityView;// 有效期
		TextView ruleView;// 使用规则
		CheckBox checkBoxView;
	}
}
