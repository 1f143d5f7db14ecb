/*
 * Builds side-menu rows from SlideSlip entries, each with an icon loaded by Picasso, a title and a
 * click behavior chosen per entry. Native entries whose url equals "scoff" get a
 * SlidingMenuFeedbackListener, and other native entries get no click listener. Non-native entries
 * get a SlidingMenuItemListener bound to their position. Rows are recycled through a holder kept
 * as the view tag.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.bean.slidingmenu.SlideSlip;
import com.daltabex.register.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SlidingMenuListAdapter extends BaseAdapter{
	Context context;
	List<SlideSlip> list;
	
	public SlidingMenuListAdapter(Context context,List<SlideSlip> list){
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
		SlidingMenuViewHolder slidingMenuViewHolder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.slidingmenu_listview, null);
			slidingMenuViewHolder = new SlidingMenuViewHolder();
			slidingMenuViewHolder.imageView = (ImageView)convertView.findViewById(R.id.imageView);
			slidingMenuViewHolder.titleView = (TextView)convertView.findViewById(R.id.textView);
			slidingMenuViewHolder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.item);
			convertView.setTag(slidingMenuViewHolder);
		}else{
			slidingMenuViewHolder = (SlidingMenuViewHolder)convertView.getTag();
		}
		// Loaded on every bind; Picasso drops a pending load aimed at the same image view, so a
		// recycled row ends with this entry's icon.
		Picasso.with(context).load(list.get(position).getImgSrc()).into(slidingMenuViewHolder.imageView);
		slidingMenuViewHolder.titleView.setText(list.get(position).getTitle());
		// Every branch sets the listener, null included, so a recycled row never keeps the click
		// action of the entry it showed before.
		if(list.get(position).isNative()){
			// equals is called on getUrl, so a native entry must have a non-null url.
			if(list.get(position).getUrl().equals("scoff")){
			slidingMenuViewHolder.itemLayout.setOnClickListener(new SlidingMenuFeedbackListener(this));
			}else{
			slidingMenuViewHolder.itemLayout.setOnClickListener(null);
			}
		}else{
			// The position is captured per bind so the listener refers to the entry this row now
			// shows.
			slidingMenuViewHolder.itemLayout.setOnClickListener(new SlidingMenuItemListener(this,position));
		}
		return convertView;
	}

	class SlidingMenuViewHolder{
		ImageView imageView;
		TextView titleView;
		RelativeLayout itemLayout;
	}
}
