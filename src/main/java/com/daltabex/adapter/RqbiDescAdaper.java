/*
 * Lists Totals entries, one row each with remarks, date and amount. getView inflates
 * layout_rqbi_desc_adapter only when no recycled view is passed in. Otherwise it takes the holder
 * from the view tag, and then it rebinds all three texts.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltabex.bean.RqbiBean.Totals;
import com.daltabex.register.R;

import java.util.List;

public class RqbiDescAdaper extends BaseAdapter{
	Context mContext;
	List<Totals> list;

	/**
	 * Takes the list before the context, the reverse of most adapters here.
	 */
	public RqbiDescAdaper(List<Totals> list, Context mContext) {
		super();
		this.list = list;
		this.mContext = mContext;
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
		RqbiDescViewHolder holder;
		if(convertView == null){
			// A new row is built and its holder tagged only when nothing can be recycled.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_rqbi_desc_adapter, null);
			holder = new RqbiDescViewHolder();
			holder.remarksView = (TextView) convertView.findViewById(R.id.remarks);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			holder.amountView = (TextView) convertView.findViewById(R.id.amount);
			convertView.setTag(holder);
		}else{
			holder = (RqbiDescViewHolder) convertView.getTag();
		}
		// Appending "" hands setText a String whatever each getter returns; a null value appears
		// as the text null.
		holder.remarksView.setText(list.get(position).getRemarks()+"");
		holder.dateView.setText(list.get(position).getDate()+"");
		holder.amountView.setText(list.get(position).getAmount()+"");
		return convertView;
	}
	/**
	 * Caches the three text views so rebinding a recycled row needs no lookups.
	 */
	class RqbiDescViewHolder{
		TextView amountView;
		TextView dateView;
		TextView remarksView;
	}

}
