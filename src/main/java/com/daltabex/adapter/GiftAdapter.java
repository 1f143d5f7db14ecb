/*
 * Fills coupon and gift rows in item_my_gitf. The gift type passed at construction picks between
 * two layouts of the same row. Type "3" shows a picture loaded with Picasso and, depending on each
 * item's own type, attaches share, copy or open listeners. Every other type instead sets a status
 * badge and a wave background from the item's status. Text fields common to both are filled first,
 * and the type branches then overwrite some of them.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.http.result.info.GiftItemInfo;
import com.daltabex.register.R;
import com.daltabex.widget.view.CommonViewHolder;
import com.squareup.picasso.Picasso;
import com.way.util.TextSpanUtil;

import java.util.List;

public class GiftAdapter extends CommonAdapter<GiftItemInfo>{
	/**
	 * Fixed for the adapter's life. It is compared against "3" and "1" on every bind.
	 */
	private String giftType;
	/**
	 * 构造方法
	 * @param mContext 上下文
	 * @param dataList 数据源
	 * @param type 礼物的类别
	 */
	Context context;
	/**
	 * Keeps mContext in the context field as well, because Picasso and the resource lookups in
	 * fillData need it.
	 */
	public GiftAdapter(Context mContext, List<GiftItemInfo> dataList,String type) {
		super(mContext, dataList, R.layout.item_my_gitf); //此处设置items的布局文件
		this.giftType = type;
		context = mContext;
	}

	@Override
	public void fillData(CommonViewHolder mCommonHolder, int position) {
		GiftItemInfo giftItemInfo = dataList.get(position);
		
		LinearLayout giftContainer = (LinearLayout) mCommonHolder
				.findViewById(R.id.rl_gift_container);// 礼物展示容器
		TextView giftNameText = (TextView) mCommonHolder
				.findViewById(R.id.tv_gift_name);// 礼物名称
		TextView sourceText = (TextView) mCommonHolder
				.findViewById(R.id.tv_source);// 优惠券来源
		TextView validityText = (TextView) mCommonHolder
				.findViewById(R.id.tv_validity);// 使用期限
		TextView condition1Text = (TextView) mCommonHolder
				.findViewById(R.id.tv_condition1);// 使用条件1
		TextView condition2Text = (TextView) mCommonHolder
				.findViewById(R.id.tv_condition2);// 使用条件2
		ImageView validityTip = (ImageView) mCommonHolder
				.findViewById(R.id.img_validity_tip);//期限的标记图标，过期or是使用
		LinearLayout virtualLayout = (LinearLayout) mCommonHolder
				.findViewById(R.id.lv_virtual);//虚拟物品
		ImageView mattorImage = (ImageView) mCommonHolder
				.findViewById(R.id.img_matter);//实物
		RelativeLayout mattorLayout = (RelativeLayout) mCommonHolder
				.findViewById(R.id.relativeLayout);//实物
		RelativeLayout screenView = (RelativeLayout) mCommonHolder
				.findViewById(R.id.screen_view);//实物
				
		giftNameText.setText(giftItemInfo.getGiftName());
		sourceText.setText(giftItemInfo.getSource());
		// The validity text is drawn at half opacity on every row.
		validityText.setAlpha(0.5f); // 设置透明度
		validityText.setText(giftItemInfo.getValidity());
		
		// Without a start money the first condition line is hidden with GONE. With a start money
		// it is made visible again.
		if(!TextUtils.isEmpty(giftItemInfo.getStartMoney())){
			condition1Text.setText("• "+giftItemInfo.getStartMoney());
			condition1Text.setVisibility(View.VISIBLE);
		}else{
			condition1Text.setVisibility(View.GONE);
		}
		// A null or empty rule is written as an empty string rather than skipped, so a reused row
		// cannot keep the previous rule.
		if(!TextUtils.isEmpty(giftItemInfo.getRule())){
			condition2Text.setText("• "+giftItemInfo.getRule());
		}else{
			condition2Text.setText("");
		}
		
		
		TextView amountText = (TextView) mCommonHolder
				.findViewById(R.id.tv_amount);// 优惠券值
		TextView unitText = (TextView) mCommonHolder
				.findViewById(R.id.tv_unit);// 优惠券值单位
		amountText.setText(giftItemInfo.getAmount());
		unitText.setText(giftItemInfo.getUnit());
		// Branch for gift type "3". It shows the picture area and chooses the background, picture
		// and click behaviour. Status is not consulted in this branch.
		if("3".equals(giftType)){
			giftContainer
					.setBackgroundResource(R.drawable.bg_blue_wave);
			mattorLayout.setVisibility(View.VISIBLE);
			
			// With no image URL, the placeholder is set directly, so the image view does not show
			// a picture left over from a recycled row.
			if(!TextUtils.isEmpty(giftItemInfo.getImgUrl())){
				Picasso.with(context).load(giftItemInfo.getImgUrl())
						.placeholder(R.drawable.icon_placeholder)
						.into(mattorImage);
			}else{
				mattorImage
						.setImageResource(R.drawable.icon_placeholder);
			}
					
			// This switches on a String, so getType must not be null or a NullPointerException is
			// thrown. Values other than "0", "1" and "2" leave the listeners and texts as set
			// above.
			switch (giftItemInfo.getType()) {
			// Type "0" clears every click listener and blanks the second condition line, so the
			// row does nothing when tapped.
			case "0":
				screenView.setOnClickListener(null);
				condition1Text.setOnClickListener(null);
				condition2Text.setOnClickListener(null);
				condition2Text.setText("");
				break;
			// Type "1" makes the whole screen view clickable with a share listener that holds this
			// item. The second line is left-aligned in gray, which undoes the type "2" styling on
			// reused rows.
			case "1":
				condition1Text.setOnClickListener(null);
				condition2Text.setOnClickListener(null);
				condition2Text.setGravity(Gravity.LEFT);
				condition2Text.setTextColor(context.getResources().getColor(
						R.color.gray9b));
				screenView.setOnClickListener(new GiftShareListener(GiftAdapter.this,giftItemInfo));
				break;
			// Type "2" replaces the first line with rule plus discount and forces it visible, even
			// when it was hidden above for lacking a start money. The second line becomes a
			// right-aligned blue link that opens the item.
			case "2":
				screenView.setOnClickListener(null);

				condition1Text.setText("• "
						+ giftItemInfo.getRule() + giftItemInfo.getDiscount());
				condition1Text.setVisibility(View.VISIBLE);
				condition2Text.setText("详情>>");
				condition2Text.setGravity(Gravity.RIGHT);
				condition2Text.setTextColor(context.getResources()
						.getColor(R.color.wave_blue));
				// Hands TextSpanUtil the text just built, covering the characters from index 6 to
				// the end. The text must therefore be at least 6 characters long for that range to
				// start inside it.
				TextSpanUtil.setSpanText(context,condition1Text, condition1Text.getText()+"", 6, condition1Text.getText().length());
				condition1Text.setOnClickListener(new GiftCopyListener(GiftAdapter.this,condition1Text));
				condition2Text
				.setOnClickListener(new GiftOpenListener(GiftAdapter.this,giftItemInfo));
				break;
			}
		}else{
			// Not gift type "3": the status string picks the badge and background. This is a
			// String switch, so a null status throws a NullPointerException.
			switch (giftItemInfo.getStatus()) {
			case "useds":
				validityTip.setVisibility(View.VISIBLE);
				validityTip.setImageResource(R.drawable.ic_used);
				giftContainer
						.setBackgroundResource(R.drawable.bg_gray_wave);
				break;
			case "expires":
				validityTip.setVisibility(View.VISIBLE);
				validityTip.setImageResource(R.drawable.ic_overdue);
				giftContainer
						.setBackgroundResource(R.drawable.bg_gray_wave);
				break;
			// Any other status hides the badge. The background is red for gift type "1" and orange
			// for the rest.
			default:
				validityTip.setVisibility(View.GONE);
				if ("1".equals(giftType)) {
					giftContainer
							.setBackgroundResource(R.drawable.bg_red_wave);
				} else {
					giftContainer
							.setBackgroundResource(R.drawable.bg_orange_wave);
				}
				break;
			}
		}
	}

}
