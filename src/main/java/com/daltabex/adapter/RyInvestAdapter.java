/*
 * Fills item_ry_invest rows from RyInvestItemInfo entries through the CommonAdapter fillData hook.
 * Each row gets an avatar loaded with Picasso, the investor name, the amount with its number shown
 * in red, and the investment date. Rows without an avatar URL fall back to a default image.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.daltabex.http.result.info.RyInvestItemInfo;
import com.daltabex.register.R;
import com.daltabex.widget.view.CommonViewHolder;
import com.squareup.picasso.Picasso;
import com.umeng.fb.example.proguard.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RyInvestAdapter extends CommonAdapter<RyInvestItemInfo> {
	
	public RyInvestAdapter(Context context, List<RyInvestItemInfo> dataList) {
		super(context, dataList, R.layout.item_ry_invest);
	}

	@Override
	public void fillData(CommonViewHolder holder, int position) {
		// The entry is read once and used for every field of the row.
		RyInvestItemInfo data = dataList.get(position);
		CircleImageView imgInvestorAvatar = (CircleImageView) holder.getView(R.id.img_investor_avatar);
		TextView tvInvestorName = (TextView) holder.getView(R.id.tv_investor_name);
		TextView tvInvestAmount = (TextView) holder.getView(R.id.tv_invest_amount);
		TextView tvInvestDate = (TextView) holder.getView(R.id.tv_invest_date);
		// With no URL, the pending Picasso request for this view is cancelled first, so an earlier
		// load started for a recycled view cannot later replace the default avatar.
		if(!TextUtils.isEmpty(data.getInvestorAvatarUrl())){
			Picasso.with(context).load(data.getInvestorAvatarUrl()).placeholder(R.drawable.umeng_socialize_default_avatar).into(imgInvestorAvatar);
		}else {
			Picasso.with(context).cancelRequest(imgInvestorAvatar);
			imgInvestorAvatar.setImageResource(R.drawable.umeng_socialize_default_avatar);
		}
		tvInvestorName.setText(data.getInvestorName());
		
		// color the amount, leaving the trailing unit character as is
		String amount = data.getInvestAmount() + "元";
		// For amount 500 the text is "500" plus the unit character, length 4, so colorText gets
		// the range 0 to 3, and index 3 is the unit.
		tvInvestAmount.setText(StringUtils.colorText(amount, context.getResources().getColor(R.color.red), 0, amount.length() - 1));
		tvInvestDate.setText(data.getInvestDate());
	}
	
}
