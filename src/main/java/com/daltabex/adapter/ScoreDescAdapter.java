/*
 * Lists Product entries, each row showing a description, a creation date and points with a leading
 * plus sign. Rows are inflated from lv_scoredesc once and then recycled through a holder stored as
 * the view tag. The adapter reads the list directly, so it reflects the list's current contents on
 * each call.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltabex.bean.scoredescmodel.Product;
import com.daltabex.register.R;

import java.util.List;

public class ScoreDescAdapter extends BaseAdapter {
	Context context;
	List<Product> list;

	/**
	 * Keeps the caller's list by reference, not a copy.
	 */
	public ScoreDescAdapter(Context context, List<Product> list) {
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
		ScoreDescViewHolder scoreDescViewHolder;
		// A new row's views are looked up once here; a recycled row brings its holder back through
		// getTag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.lv_scoredesc, null);
			scoreDescViewHolder = new ScoreDescViewHolder();
			scoreDescViewHolder.descriptionView = (TextView) convertView
					.findViewById(R.id.description);
			scoreDescViewHolder.dateView = (TextView) convertView
					.findViewById(R.id.date);
			scoreDescViewHolder.pointsView = (TextView) convertView
					.findViewById(R.id.point);
			convertView.setTag(scoreDescViewHolder);
		} else {
			scoreDescViewHolder = (ScoreDescViewHolder) convertView.getTag();
		}
		scoreDescViewHolder.descriptionView.setText(list.get(position)
				.getDescription());
		scoreDescViewHolder.dateView
				.setText(list.get(position).getCreateDate());
		// The plus sign goes before whatever getPoints returns; for 10 the row shows +10.
		scoreDescViewHolder.pointsView.setText("+"
				+ list.get(position).getPoints());

		return convertView;
	}

	/**
	 * Holds one row's three text views for reuse when the row is recycled.
	 */
	class ScoreDescViewHolder {
		TextView descriptionView;
		TextView dateView;
		TextView pointsView;
	}
}
