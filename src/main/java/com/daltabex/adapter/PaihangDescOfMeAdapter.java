/*
 * Shows ranking Products in lv_paihang rows like PaihangDescAdapter, but reads the rank from
 * getVip_rank and colors the logged-in user's row red. Each bind reads the current user from
 * PreferenceStore, and each row keeps its holder in the view tag. Every bind sets the text color
 * of all three views, red or black, so recycled rows never keep a stale highlight.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltabex.bean.paihangmodel.Product;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;

import java.util.List;

public class PaihangDescOfMeAdapter extends BaseAdapter {
	Context context;
	List<Product> list;

	public PaihangDescOfMeAdapter(Context context, List<Product> list) {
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

		PaihangDescOfMeHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.lv_paihang, null);
			holder = new PaihangDescOfMeHolder();
			holder.rankView = (TextView) convertView.findViewById(R.id.textView1);
			holder.nameView = (TextView) convertView.findViewById(R.id.textView2);
			holder.pointsView = (TextView) convertView.findViewById(R.id.textView3);
			convertView.setTag(holder);
		} else {
			holder = (PaihangDescOfMeHolder) convertView.getTag();
		}
		// The rank is the record's own getVip_rank value, so the order of the list does not change
		// the numbers shown.
		holder.rankView.setText(list.get(position).getVip_rank() + "");
		holder.nameView.setText(list.get(position).getUser_login_name());
		holder.pointsView.setText(list.get(position).getTotal_points() + "");

		// highlight the row of the logged-in user
		if (list.get(position).getUser_login_name() != null
				&& list.get(position).getUser_login_name().equals(PreferenceStore.getUser().getUsername())) {
			// Reached only for a non-null login name that equals the stored username exactly,
			// letter case included.
			holder.rankView.setTextColor(Color.RED);
			holder.nameView.setTextColor(Color.RED);
			holder.pointsView.setTextColor(Color.RED);
		} else {
			// All other rows are set to black explicitly, so a recycled view last used for the
			// user's row loses its red.
			holder.rankView.setTextColor(Color.BLACK);
			holder.nameView.setTextColor(Color.BLACK);
			holder.pointsView.setTextColor(Color.BLACK);
		}

		return convertView;
	}

	/**
	 * Holds the three TextViews found once per inflated row.
	 */
	class PaihangDescOfMeHolder {
		TextView rankView;
		TextView nameView;
		TextView pointsView;
	}
}
