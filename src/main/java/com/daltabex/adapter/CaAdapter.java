/*
 * Renders investment records in one of five display modes chosen at construction. Each bind first
 * blanks every field of the possibly recycled row. Only when the record has a project type does it
 * pick an icon from the type code, fill the name and total amount, and write four info lines whose
 * labels and values depend on mode. Modes 4 and 5 replace the icon and show transfer figures.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltabex.bean.myinvestrecord.InvestRecord;
import com.daltabex.register.R;

import java.math.BigDecimal;
import java.util.List;

public class CaAdapter extends BaseAdapter{

	Context context;
	List<InvestRecord> list;
	/**
	 * Chooses the layout of the four info lines. Values 1 to 5 are handled; any other value leaves
	 * the lines blank.
	 */
	int mode;
	
	public CaAdapter(Context context, List<InvestRecord> list,int mode) {
		this.context = context;
		this.list = list;
		this.mode = mode;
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
		CaViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_ca, null);
			holder = new CaViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.textView1);
			holder.amountView = (TextView) convertView.findViewById(R.id.textView2);
			holder.firstInfoView = (TextView) convertView.findViewById(R.id.textView3);
			holder.secondInfoView = (TextView) convertView.findViewById(R.id.textView4);
			holder.thirdInfoView = (TextView) convertView.findViewById(R.id.textView5);
			holder.fourthInfoView = (TextView) convertView.findViewById(R.id.textView6);
			holder.iconView = (ImageView) convertView.findViewById(R.id.img_title);
			convertView.setTag(holder);
		} else{
			holder = (CaViewHolder) convertView.getTag();
		}
		// Clearing everything first stops a recycled row from showing text or an icon left over
		// from the record it showed before.
		holder.iconView.setImageDrawable(null);
		holder.nameView.setText("");
		holder.amountView.setText("");
		holder.firstInfoView.setText("");
		holder.secondInfoView.setText("");
		holder.thirdInfoView.setText("");
		holder.fourthInfoView.setText("");
		// With a null project type the row stays blank, because every assignment below sits inside
		// this check.
		if(list.get(position).getProjectType() != null){
			if(list.get(position).getProjectType().equals("108")){
				holder.iconView.setImageResource(R.drawable.blue_zg);
			} else if(list.get(position).getProjectType().equals("122")){
				holder.iconView.setImageResource(R.drawable.blue_you);
			}else if(list.get(position).getProjectType().equals("111")){
				holder.iconView.setImageResource(R.drawable.red_xin);
			}else if(list.get(position).getProjectType().equals("131")){
				holder.iconView.setImageResource(R.drawable.green_bing);
			}else if(list.get(position).getProjectType().equals("123")){
				holder.iconView.setImageResource(R.drawable.lan_zhi);
			}else {
				holder.iconView.setImageResource(R.drawable.green_db);
			}
			
			holder.nameView.setText(list.get(position).getProjectName());
			// Amounts are shown as returned, with only a suffix appended and no number formatting.
			holder.amountView.setText(list.get(position).getTotalInvestAmount()+"元");
			switch(mode){
			case 1:  // 收益信息中待收收益
				// Both values go through Double.valueOf and then BigDecimal.valueOf and are
				// subtracted as decimals. For example, income 120.5 and invest income 20.25 give
				// exactly 100.25.
				BigDecimal detailEarn = BigDecimal.valueOf(Double.valueOf(list.get(position).getIncome()))
						 .subtract(BigDecimal.valueOf(Double.valueOf(list.get(position).getInvestIncome())));
				holder.firstInfoView.setText("待收收益:"+detailEarn+"元");
				holder.secondInfoView.setText("下次回款:"+list.get(position).getPaymentTime());
				holder.thirdInfoView.setText("投资日期:"+list.get(position).getInvestTime());
				holder.fourthInfoView.setText("到期日:"+list.get(position).getOverTime());
				break;
			case 2:
				// Type "131" reads its rate from getRate; every other type reads it from
				// getLoanRate.
				if(list.get(position).getProjectType().equals("131")){
					holder.firstInfoView.setText("预期年化收益:"+list.get(position).getRate()+"%");
				}else{
					holder.firstInfoView.setText("预期年化收益:"+list.get(position).getLoanRate()+"%");
				}
				holder.secondInfoView.setText("期限:"+list.get(position).getLoanPeriod()+list.get(position).getUnit());
				holder.thirdInfoView.setText("投资日期:"+list.get(position).getInvestTime());
				holder.fourthInfoView.setText("预期收益:"+list.get(position).getIncome()+"元");
				break;
			case 3:
				holder.firstInfoView.setText("已得收益:"+list.get(position).getInvestIncome()+"元");
				holder.secondInfoView.setText("期限:"+list.get(position).getLoanPeriod()+list.get(position).getUnit());
				holder.thirdInfoView.setText("投资日期:"+list.get(position).getInvestTime());
				holder.fourthInfoView.setText("到期日:"+list.get(position).getOverTime());
				break;
			case 4:		// 转出的数据处理
				// Mode 4 overrides the type icon and replaces the total amount with
				// getInvestAmount.
				holder.iconView.setImageResource(R.drawable.zhuan);
				holder.amountView.setText(list.get(position).getInvestAmount()+"元");
				holder.firstInfoView.setText("转出金额:"+list.get(position).getTransferAmount()+"元");
				holder.secondInfoView.setText("已被认购:"+list.get(position).getTransferFinishAmount()+"元");
				holder.thirdInfoView.setText("开始时间:"+list.get(position).getStartTime());
				holder.fourthInfoView.setText("过期时间:"+list.get(position).getOverTime());
				
				break;
			case 5 :
				// Mode 5 blanks the amount that was filled above and shows the same transfer lines
				// as mode 4.
				holder.amountView.setText("");
				holder.iconView.setImageResource(R.drawable.zhuan);
				holder.firstInfoView.setText("转出金额:"+list.get(position).getTransferAmount()+"元");
				holder.secondInfoView.setText("已被认购:"+list.get(position).getTransferFinishAmount()+"元");
				holder.thirdInfoView.setText("开始时间:"+list.get(position).getStartTime());
				holder.fourthInfoView.setText("过期时间:"+list.get(position).getOverTime());
				
			}

		}
		
		return convertView;
	}
	
	class CaViewHolder{
		TextView nameView;
		TextView amountView;
		TextView firstInfoView;
		TextView secondInfoView;
		TextView thirdInfoView;
		TextView fourthInfoView;
		ImageView iconView;
	}
	

}
