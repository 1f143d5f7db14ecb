/*
 * Lists Touzi entries from touzi_lv rows, each showing a name, a date and an amount. getView
 * inflates a row and looks up its views only when nothing can be recycled. Otherwise it reuses the
 * holder stored as the view tag, and then it rebinds all three texts.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltabex.bean.moremodle.Touzi;
import com.daltabex.register.R;

import java.util.List;

public class TouziAdaper extends BaseAdapter{
	Context context;
	/**
	 * Held by reference; getCount and getView read it on each call, so changes show only once the
	 * adapter is told the data changed.
	 */
	List<Touzi> rs;
	
	public TouziAdaper(Context context, List<Touzi> rs) {
		this.context = context;
		this.rs = rs;
	}
	@Override
	public int getCount() {
		return rs.size();
	}
	@Override
	public Object getItem(int position) {
		return rs.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids change when entries move.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TouziViewHolder touziViewHolder;
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.touzi_lv, null);
			touziViewHolder = new TouziViewHolder();
			touziViewHolder.nameView = (TextView) convertView.findViewById(R.id.txt1_lv);
			touziViewHolder.dateView = (TextView) convertView.findViewById(R.id.txt2_touzi);
			touziViewHolder.amountView = (TextView) convertView.findViewById(R.id.txt3_touzi);
			convertView.setTag(touziViewHolder);
		}else{
			touziViewHolder = (TouziViewHolder) convertView.getTag();
		}
		touziViewHolder.nameView.setText(rs.get(position).getName());
		touziViewHolder.dateView.setText(rs.get(position).getDate());
		// The amount goes to setText as returned, with no suffix added.
		touziViewHolder.amountView.setText(rs.get(position).getAmount());
		return convertView;
	}
	/**
	 * Holds the name, date and amount views for one row.
	 */
	class TouziViewHolder{
		TextView nameView;
		TextView dateView;
		TextView amountView;
	}

}
