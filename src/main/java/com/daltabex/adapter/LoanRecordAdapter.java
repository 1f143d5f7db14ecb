/*
 * Lists bid records in loanrecord rows, showing name, amount, channel and date for each Record.
 * When a row is first inflated, the name and amount columns are each sized to a third of the
 * screen width. The holder kept in the row's tag then serves every later bind of that row.
 */
package com.daltabex.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.bean.loanrecord.Record;
import com.daltabex.register.R;

import java.util.List;

/**
 * 投标记录适配器
 */
public class LoanRecordAdapter extends BaseAdapter {

	Context context; // 上下文环境
	List<Record> list; // 列表数据

	/**
	 * 初始化执行
	 * @param context
	 * @param list
	 */
	public LoanRecordAdapter(Context context, List<Record> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * 获取到数据长度
	 */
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
		
		LoanRecordHolder holder = null; 
		
		// Only a newly inflated row goes through the lookups and width sizing. A reused row keeps
		// the widths set when it was made.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.loanrecord, null); 
			holder = new LoanRecordHolder(); 
			
			holder.nameText = (TextView) convertView.findViewById(R.id.loginName);// 用户名
			holder.amountText = (TextView) convertView.findViewById(R.id.amount);// 金额
			holder.channelText = (TextView) convertView.findViewById(R.id.channel);// 渠道
			holder.dateText = (TextView) convertView.findViewById(R.id.date);// 日期
			holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.linear);
			
			// context is cast to Activity here, so the adapter must be built with an Activity or
			// this throws ClassCastException. On a 1080-pixel-wide screen, name and amount each
			// get 360 pixels. The remainder of integer division is dropped, so 1081 also gives
			// 360.
			DisplayMetrics dm = new DisplayMetrics();  //获取屏幕的宽
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			int width = dm.widthPixels;
			holder.nameText.setWidth(width / 3);
			holder.amountText.setWidth(width / 3);
			
			convertView.setTag(holder); 
		} else {
			holder = (LoanRecordHolder) convertView.getTag();
		}

		// All four texts are rewritten on every bind, so recycled rows never show stale values.
		holder.nameText.setText(list.get(position).getName());// 用户名
		holder.amountText.setText(list.get(position).getAmount());// 金额
		holder.channelText.setText(list.get(position).getChannel());// 渠道
		holder.dateText.setText(list.get(position).getDate());// 日期

		return convertView;
	}
	
	/**
	 * Holds a row's views between binds. containerLayout is looked up but is not used when
	 * binding.
	 */
	class LoanRecordHolder{
		TextView nameText;// 用户名
		TextView amountText;// 金额
		TextView channelText;// 渠道
		TextView dateText;// 日期
		LinearLayout containerLayout;
	}

}
