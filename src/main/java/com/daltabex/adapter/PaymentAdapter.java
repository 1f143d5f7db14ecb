/*
 * Shows PaymentMonth records as listview_ca rows with a type icon and six text fields, and keeps a
 * holder in each row's view tag to reuse recycled rows. A record with a non-null loan id is filled
 * in, with the icon picked by project type. A record with a null loan id blanks every field, which
 * also clears anything a recycled row still showed.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltabex.bean.PaymentOfMonth.PaymentMonth;
import com.daltabex.register.R;

import java.util.List;

public class PaymentAdapter extends BaseAdapter {

	Context context;
	List<PaymentMonth> list;

	public PaymentAdapter(Context context, List<PaymentMonth> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list is kept by reference, so this returns its size at the moment of the call.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is also the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PaymentHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the layout_ attributes on the row's root are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_ca, null);
			holder = new PaymentHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.textView1);
			holder.investTotalView = (TextView) convertView.findViewById(R.id.textView2);
			holder.paymentAmountView = (TextView) convertView.findViewById(R.id.textView3);
			holder.dueDateView = (TextView) convertView.findViewById(R.id.textView4);
			holder.investDateView = (TextView) convertView.findViewById(R.id.textView5);
			holder.overDateView = (TextView) convertView.findViewById(R.id.textView6);
			holder.typeImage = (ImageView) convertView.findViewById(R.id.img_title);
			convertView.setTag(holder);
		} else {
			holder = (PaymentHolder) convertView.getTag();
		}
		// Rows with a null loan id have all fields cleared. getProject_type must be non-null here, since
		// equals is called on it. Codes 108, 122, 111, 131 and 123 each pick their own icon, and
		// any other code falls back to green_db.
		if (list.get(position).getLoan_id() != null) {
			// 加载类型图片
			if (list.get(position).getProject_type().equals("108")) {
				holder.typeImage.setImageResource(R.drawable.blue_zg);
			} else if (list.get(position).getProject_type().equals("122")) {
				holder.typeImage.setImageResource(R.drawable.blue_you);
			} else if (list.get(position).getProject_type().equals("111")) {
				holder.typeImage.setImageResource(R.drawable.red_xin);
			} else if (list.get(position).getProject_type().equals("131")) {
				holder.typeImage.setImageResource(R.drawable.green_wen);
			} else if (list.get(position).getProject_type().equals("123")) {
				holder.typeImage.setImageResource(R.drawable.lan_zhi);
			} else {
				holder.typeImage.setImageResource(R.drawable.green_db);
			}

			holder.nameView.setText(list.get(position).getProject_name());
			// Amounts and dates are joined as they are with Chinese labels and the yuan sign, so a
			// null value prints as "null".
			holder.investTotalView.setText(list.get(position).getInvest_total() + "元");
			holder.paymentAmountView.setText("下次回款金额:" + list.get(position).getPayment_amount() + "元");
			holder.dueDateView.setText("下次回款:" + list.get(position).getDue_date());
			holder.investDateView.setText("投资日期:" + list.get(position).getInvest_date());
			holder.overDateView.setText("到期日:" + list.get(position).getOver_date());
		} else {
			// Clearing the drawable and every text here keeps a recycled row from showing the
			// previous record.
			holder.typeImage.setImageDrawable(null);
			holder.nameView.setText("");
			holder.investTotalView.setText("");
			holder.paymentAmountView.setText("");
			holder.dueDateView.setText("");
			holder.investDateView.setText("");
			holder.overDateView.setText("");
		}
		return convertView;
	}

	/**
	 * Caches the image and six text views of one row, so getView finds them only once, when the
	 * row is inflated.
	 */
	class PaymentHolder {
		ImageView typeImage;
		TextView nameView, investTotalView, paymentAmountView, dueDateView, investDateView, overDateView;
	}
}
