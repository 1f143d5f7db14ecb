/*
 * Binds YouhqBean coupons to voucher rows, caching views in a VoucherViewHolder stored as the row
 * tag. Type "ticket" shows the unit beside the amount; any other type shows the rate in the unit
 * slot and the unit in the amount slot. Status accepts singular and plural spellings and picks the
 * red or gray look; used and expired rows replace the period text with a status word. red and gray
 * act on the shared viewhode field that getView sets.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.bean.ticketrecord.YouhqBean;
import com.daltabex.register.R;

import java.util.List;

public class VoucherAdapter extends BaseAdapter{

	List<YouhqBean>list;
	Context mContext;
	/**
	 * Holder of the row currently being bound; red and gray read it, so they are only valid during
	 * getView.
	 */
	VoucherViewHolder viewhode=null;
	public VoucherAdapter(Context mContext, List<YouhqBean>list){
		this.mContext=mContext;
		this.list=list;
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
		
		if(convertView==null){
			LayoutInflater layoutInflater=LayoutInflater.from(mContext);
			convertView=layoutInflater.inflate(R.layout.voucher_listview_layout, null);
			viewhode=new VoucherViewHolder();
			//根据type 确定 加息卷还是体验卷
			viewhode.amountText=(TextView)convertView.findViewById(R.id.txt_num);
			//单位
			viewhode.unitText=(TextView)convertView.findViewById(R.id.unit);
			//显示规则
			viewhode.ruleText=(TextView)convertView.findViewById(R.id.rule);
			//根据type 确定 加息卷还是体验卷
			viewhode.typeText=(TextView)convertView.findViewById(R.id.tiyanjin);
			viewhode.validityText=(TextView)convertView.findViewById(R.id.txt_validty);
			viewhode.periodText=(TextView)convertView.findViewById(R.id.txt_qixian);
			viewhode.remarksText=(TextView)convertView.findViewById(R.id.remarks);
			
			viewhode.backgroundLayout=(RelativeLayout)convertView.findViewById(R.id.ticketrecord_bg);
			
			convertView.setTag(viewhode);
		}else{
			viewhode=(VoucherViewHolder)convertView.getTag();
		}
		
		// Text sizes are set in both branches, so a recycled row that last showed the other type
		// does not keep the wrong size. A null type throws here.
		if(list.get(position).getType().equals("ticket")){
			viewhode.typeText.setText("体验券");
			//金钱单位
			viewhode.unitText.setText(list.get(position).getUnit());
			viewhode.unitText.setTextSize(14);
			//账户的元数
			viewhode.amountText.setText(list.get(position).getAmount()+"");
			//元数的金额大小
			viewhode.amountText.setTextSize(29);
		}else{
			viewhode.typeText.setText("加息券");
			// For rate coupons, the rate goes in unitText and the unit goes in amountText, the
			// reverse of the ticket layout.
			viewhode.unitText.setText(list.get(position).getRate()+"");
			viewhode.unitText.setTextSize(29);
			viewhode.amountText.setText(list.get(position).getUnit());
			viewhode.amountText.setTextSize(29);
		}
		//备注
		viewhode.remarksText.setText(list.get(position).getRemarks());
		//规则
		viewhode.ruleText.setText(list.get(position).getRule());
		// The due date is written first, and then overwritten by 已使用 or 已过期 for used and expired
		// coupons.
		viewhode.periodText.setText(list.get(position).getDueDate());
		viewhode.validityText.setText("有效期:"+list.get(position).getDate());
		//status 已使用 ，未使用
		if(list.get(position).getStatus().equals("unuseds")||list.get(position).getStatus().equals("unused")){
			viewhode.backgroundLayout.setBackgroundResource(R.drawable.voucher_red);
			red();
		}else if(list.get(position).getStatus().equals("useds")||list.get(position).getStatus().equals("used")){
			viewhode.backgroundLayout.setBackgroundResource(R.drawable.voucher_gray);
			viewhode.periodText.setText("已使用");
			gray();
		}else if(list.get(position).getStatus().equals("expires")||list.get(position).getStatus().equals("expire")){
			viewhode.backgroundLayout.setBackgroundResource(R.drawable.voucher_gray);
			viewhode.periodText.setText("已过期");
			gray();
		}
		// An unknown status keeps the background, colors and period text that a reused row had
		// before.
		return convertView;
	}
	//设置前景色
	public void red(){
		viewhode.unitText.setTextColor(mContext.getResources().getColor(R.color.red));
		viewhode.amountText.setTextColor(mContext.getResources().getColor(R.color.red));
	}
	/**
	 * Gray is used for both used and expired coupons and, like red, touches only the unit and
	 * amount.
	 */
	public void gray(){
		viewhode.unitText.setTextColor(Color.GRAY);
		viewhode.amountText.setTextColor(Color.GRAY);
	}

	class VoucherViewHolder{
//		体验券
		TextView typeText;
//			元数
			TextView amountText;
			//规则
			TextView ruleText;
	//    	有效期
			TextView validityText;
	//    	备注
			TextView remarksText;
//			期限
			TextView periodText;
//			单位
			TextView unitText;
//			背景色
		RelativeLayout backgroundLayout;

	}
	
}
