/*
 * Lists ranking Products in lv_paihang rows of three text views, and keeps a holder in each row's
 * view tag to reuse recycled rows. The rank comes from the row position, not from the data, so the
 * list must already be in rank order.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltabex.bean.paihangmodel.Product;
import com.daltabex.register.R;

import java.util.List;

public class PaihangDescAdapter extends BaseAdapter {
	Context context;
	List<Product> list;

	public PaihangDescAdapter(Context context, List<Product> list) {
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
		// The position is also the item id, so ids shift if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PaihangDescHolder holder;
		if (convertView == null) {
			// Inflating with a null parent means the layout_ attributes on the root of lv_paihang
			// are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.lv_paihang, null);
			holder = new PaihangDescHolder();
			holder.rankView = (TextView) convertView.findViewById(R.id.textView1);
			holder.nameView = (TextView) convertView.findViewById(R.id.textView2);
			holder.pointsView = (TextView) convertView.findViewById(R.id.textView3);
			// Tagging the holder lets later calls for this view skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (PaihangDescHolder) convertView.getTag();
		}
		holder.nameView.setText(list.get(position).getUser_login_name());
		// Appending an empty string turns the points value into text.
		holder.pointsView.setText(list.get(position).getTotal_points() + "");
		// The first three positions replace the rank text with the no1 to no3 drawables. Later
		// positions clear the background and show the rank number.
		switch (position) {
		case 0:
			holder.rankView.setText(null);
			holder.rankView.setBackgroundResource(R.drawable.no1);
			break;
		case 1:
			holder.rankView.setText(null);
			holder.rankView.setBackgroundResource(R.drawable.no2);
			break;
		case 2:
			holder.rankView.setText(null);
			holder.rankView.setBackgroundResource(R.drawable.no3);
			break;
		default:
			holder.rankView.setBackgroundResource(0);
			// Positions count from zero, so position 3 shows "4"; resource 0 removes any medal
			// background left from a recycled row.
			holder.rankView.setText(String.valueOf(position + 1));
			break;
		}
		return convertView;
	}

	/**
	 * Caches the three TextViews of one inflated row.
	 */
	class PaihangDescHolder {
		TextView rankView;
		TextView nameView;
		TextView pointsView;
	}

}
