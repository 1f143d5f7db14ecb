/*
 * Binds RedEnvelope records to voucher rows, caching each row's views in a RedEnvelopeViewHolder
 * kept as the view tag. getView fills the texts, then picks a red or gray background and text
 * color from the status string. red and gray act on the shared viewhode field, which holds the
 * holder of the row being bound, so they depend on getView having set it first.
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

import com.daltabex.bean.redenvelope.RedEnvelope;
import com.daltabex.register.R;

import java.util.List;

public class UserCenterRedEnvelopeAdapter extends BaseAdapter {

	Context context;
	RedEnvelopeViewHolder viewhode = null;
	List<RedEnvelope> list;

	public UserCenterRedEnvelopeAdapter(Context context, List<RedEnvelope> list) {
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

		if (convertView == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			convertView = layoutInflater.inflate(R.layout.voucher_listview_layout, null);
			viewhode = new RedEnvelopeViewHolder();
			// 钱
			viewhode.txt_unit = (TextView) convertView.findViewById(R.id.unit);
			// 体验金
			viewhode.txt_tiyanjin = (TextView) convertView.findViewById(R.id.tiyanjin);
			// 多少元红包
			viewhode.txt_num = (TextView) convertView.findViewById(R.id.txt_num);
			// 备注
			viewhode.remarks = (TextView) convertView.findViewById(R.id.remarks);
			// beizhu has its own view besides remarks, and each is filled from a separate getter
			// below.
			viewhode.beizhu = (TextView) convertView.findViewById(R.id.beizhu);
			// 有效期
			viewhode.txt_validty = (TextView) convertView.findViewById(R.id.txt_validty);
			// 期限
			viewhode.txt_qixian = (TextView) convertView.findViewById(R.id.txt_qixian);
			// 规则
			viewhode.rule = (TextView) convertView.findViewById(R.id.rule);

			// 背景
			viewhode.linearLayout = (RelativeLayout) convertView.findViewById(R.id.ticketrecord_bg);
			// The holder is stored on the row so that later binds of a recycled view reuse it
			// instead of looking views up again.
			convertView.setTag(viewhode);
		} else {
			viewhode = (RedEnvelopeViewHolder) convertView.getTag();
		}
		
		viewhode.txt_tiyanjin.setText("红包");
		viewhode.rule.setText(list.get(position).getRule());
		// Concatenating with "" turns a null reserve value into the text "null".
		viewhode.txt_qixian.setText(list.get(position).getReserve1()+"");
		viewhode.txt_unit.setText(list.get(position).getUnit());
		viewhode.txt_num.setText(list.get(position).getAmount()+"");
		viewhode.remarks.setText(list.get(position).getRemarks());
		// A null note clears the beizhu view.
		if (list.get(position).getBeizhu() != null) {
			viewhode.beizhu.setText(list.get(position).getBeizhu()+"");
		} else {
			viewhode.beizhu.setText("");
		}
		viewhode.txt_validty.setText("有效期:" + list.get(position).getDate());
		// 接口定义返回状态：unuseds:未使用 useds:已使用 expires:已过期
		if (list.get(position).getStatus().equals("unuseds")) {
			viewhode.linearLayout.setBackgroundResource(R.drawable.voucher_red);
			// 设置前景色。
			red();
		} else if (list.get(position).getStatus().equals("useds")) {
			// Used and expired envelopes look the same: a gray background and gray unit and
			// amount.
			viewhode.linearLayout.setBackgroundResource(R.drawable.voucher_gray);
			gray();
		} else if (list.get(position).getStatus().equals("expires")) {
			viewhode.linearLayout.setBackgroundResource(R.drawable.voucher_gray);
			gray();
		}

		// Any other status leaves the background and colors the reused row had before, and a null
		// status throws at the first equals.
		return convertView;
	}

	/**
	 * 字体设置成红色
	 */
	public void red() {

		// Only the unit and amount change color; the other texts keep the colors from the layout.
		viewhode.txt_unit.setTextColor(context.getResources().getColor(R.color.red));
		viewhode.txt_num.setTextColor(context.getResources().getColor(R.color.red));
	}

	/**
	 * 字体设置成灰色
	 */
	public void gray() {

		viewhode.txt_unit.setTextColor(Color.GRAY);
		viewhode.txt_num.setTextColor(Color.GRAY);
	}

	/**
	 * View cache for one row; linearLayout holds the RelativeLayout whose background shows the
	 * status.
	 */
	class RedEnvelopeViewHolder {

		TextView txt_unit;

		TextView txt_tiyanjin;

		TextView txt_num;

		TextView remarks;

		TextView beizhu;

		TextView txt_validty;

		TextView txt_qixian;

		TextView rule;

		RelativeLayout linearLayout;

	}
}
