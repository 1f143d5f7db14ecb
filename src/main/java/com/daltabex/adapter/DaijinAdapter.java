/*
 * Lists coupons as checkable rows for a coupon selection screen, taking the checked state from
 * each ModelCoupon's selected marker on every bind. The row click listener is attached once per
 * inflated row and bound to that row's checkbox. The check listener, bound to the current
 * position, is attached only when source is "coupon". All inflated checkboxes are kept so that
 * clearCheckBoxList can uncheck them together.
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

import com.daltabex.bean.rewardmodle.ModelCoupon;
import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.CouponActivity;

import java.util.ArrayList;
import java.util.List;

public class DaijinAdapter extends BaseAdapter {

	Context context;
	List<ModelCoupon> list;
	/**
	 * Holds one entry per inflated row; recycled rows are not added again.
	 */
	List<CheckBox> checkBoxList = new ArrayList<CheckBox>();
	CouponActivity.CouponSelectionCallback mCallback;
	String source;
	public DaijinAdapter(Context context, List<ModelCoupon> list,String source,
			CouponActivity.CouponSelectionCallback callback
			) {
		this.context = context;
		this.list = list;
		this.source = source;
		this.mCallback = callback;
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
		DaijinViewHolder holder;
		if(convertView == null){	
			convertView = LayoutInflater.from(context).inflate(R.layout.listview, null);
			holder = new DaijinViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.textView1);
			holder.amountView = (TextView) convertView.findViewById(R.id.textView2_con);
			holder.dateView = (TextView) convertView.findViewById(R.id.textView3_con);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
			CheckBox mCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
			holder.itemLayout=(RelativeLayout) convertView.findViewById(R.id.rl_youhq);
			checkBoxList.add(mCheckBox);
			// Set only at inflation, because it refers to the checkbox rather than a position, and
			// the checkbox stays with the recycled row.
			holder.itemLayout.setOnClickListener(new DaijinClickListener(this, mCheckBox));
			convertView.setTag(holder);
		} else{
			holder = (DaijinViewHolder) convertView.getTag();
		}
		ModelCoupon m  = list.get(position);
		holder.amountView.setText(m.getAmount()+"元");
		if(m.getDate() == null){
			holder.dateView.setText("");
		} else{
			holder.dateView.setText("有效期:"+m.getDate());
		}
		// Outside the "coupon" source no check listener is set here, so check changes are not
		// reported through this adapter.
		if(source.equals("coupon")){
			holder.amountView.setText(m.getAmount()+"元");
			// Installed before setChecked below, so a state change made by that call also reaches
			// the listener.
			holder.checkBox.setOnCheckedChangeListener(new DaijinCheckListener(this,position));
		}
		
		// Only the exact marker "selected" checks the box; null or any other value leaves it
		// unchecked.
		if(m.getSelected() != null && m.getSelected().equals("selected")){
			holder.checkBox.setChecked(true);
		} else{
			holder.checkBox.setChecked(false);
		}
		return convertView;
	}
	
	public void clearCheckBoxList(){
		for(int i = 0; i < this.checkBoxList.size(); i++){
			
			checkBoxList.get(i).setChecked(false);	
		}
	}
	
	static class DaijinViewHolder {
		TextView titleView;
		RelativeLayout itemLayout;
		CheckBox checkBox;
		TextView amountView;
		TextView dateView;
	}


}
