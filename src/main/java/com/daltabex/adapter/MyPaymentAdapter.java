/*
 * Binds one MyInvestItemIinfo from the inherited dataList into an item_mytransfer row: project
 * text, period unit, two Picasso icons and up to three coupon badges. The adapter keeps no state
 * of its own, so each bind depends only on the record and on what the row's views already hold. It
 * fills periodUnitType and has no progress bar.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltabex.http.result.info.MyInvestItemIinfo;
import com.daltabex.register.R;
import com.daltabex.widget.view.CommonViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyPaymentAdapter extends CommonAdapter {

    public MyPaymentAdapter(Context context, List dataList) {
        // Uses the item_mytransfer layout, so every id looked up in fillData must exist in it.
        super(context, dataList, R.layout.item_mytransfer);
    }

    @Override
    protected void fillData(final CommonViewHolder holder, final int position) {
        // The raw List forces a cast, and an element that is not a MyInvestItemIinfo throws
        // ClassCastException.
        MyInvestItemIinfo myInvestItemIinfo = (MyInvestItemIinfo) dataList.get(position);
        ImageView img_level = holder.getView(R.id.img_level);
        ImageView img_type = holder.getView(R.id.img_type);
        TextView tv_name = holder.getView(R.id.projectname);
        TextView tv_transfer_money = holder.getView(R.id.transfer_money);
        TextView investMoney = holder.getView(R.id.invest_money);
        TextView remainTime = holder.getView(R.id.remain_time);
        TextView periodUnitType = holder.getView(R.id.periodUnitType);
        TextView deadline = holder.getView(R.id.deadlineDetail);
        TextView dueinMoney = holder.getView(R.id.duein_money);
        TextView moreRate = holder.getView(R.id.more_rate);
        TextView redEnvelope = holder.getView(R.id.red_envelope);
        TextView redEnvelope2 = holder.getView(R.id.red_envelope2);
        TextView investTime = holder.getView(R.id.invest_time);
        // equals is called on the URL getters directly, so they must not return null. An empty URL
        // makes no Picasso call at all, so the ImageView keeps the drawable it already had.
        if(!myInvestItemIinfo.getProjectLevelImgUrl().equals("")){
            Picasso.with(context).load(myInvestItemIinfo.getProjectLevelImgUrl()).into(img_level);
        }
        if(!myInvestItemIinfo.getProjectTypeImgUrl().equals("")){
            Picasso.with(context).load(myInvestItemIinfo.getProjectTypeImgUrl()).into(img_type);
        }

        tv_name.setText(myInvestItemIinfo.getProjectName());
        investMoney.setText(myInvestItemIinfo.getInvestMoney());
        remainTime.setText(myInvestItemIinfo.getProjectPeriod());
        periodUnitType.setText(myInvestItemIinfo.getPeriodUnitType());
        deadline.setText(myInvestItemIinfo.getDeadlineDetail());
        dueinMoney.setText(myInvestItemIinfo.getDueinMoney());
        // Prefixes the bid time with a fixed Chinese label.
        investTime.setText("投标日期:" + myInvestItemIinfo.getInvestTime());

        List<String> list = myInvestItemIinfo.getRedEnvelopeList();
        // A size of 1 to 3 chooses how many badges show, and each case hides the unused envelope
        // views and gives more_rate the shape_coupon_bg background and redf5 color. Sizes above
        // three match no case and change none of the three views.
        if (list != null && list.size() != 0) {
            switch (list.size()) {
                case 1:
                    moreRate.setVisibility(View.VISIBLE);
                    moreRate.setText(list.get(0));
                    moreRate.setBackgroundResource(R.drawable.shape_coupon_bg);
                    moreRate.setTextColor(context.getResources().getColor(R.color.redf5));
                    redEnvelope.setVisibility(View.GONE);
                    redEnvelope2.setVisibility(View.GONE);
                    break;
                case 2:
                    moreRate.setVisibility(View.VISIBLE);
                    redEnvelope.setVisibility(View.VISIBLE);
                    moreRate.setBackgroundResource(R.drawable.shape_coupon_bg);
                    moreRate.setTextColor(context.getResources().getColor(R.color.redf5));
                    moreRate.setText(list.get(0));
                    redEnvelope.setText(list.get(1));
                    redEnvelope2.setVisibility(View.GONE);
                    break;
                case 3:
                    moreRate.setVisibility(View.VISIBLE);
                    redEnvelope.setVisibility(View.VISIBLE);
                    redEnvelope2.setVisibility(View.VISIBLE);
                    moreRate.setBackgroundResource(R.drawable.shape_coupon_bg);
                    moreRate.setTextColor(context.getResources().getColor(R.color.redf5));
                    moreRate.setText(list.get(0));
                    redEnvelope.setText(list.get(1));
                    redEnvelope2.setText(list.get(2));
                    break;
            }
        } else {
            // The envelope views are hidden here, and more_rate is hidden too when the extra rate
            // is empty.
            redEnvelope.setVisibility(View.GONE);
            redEnvelope2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(myInvestItemIinfo.getMoreRate())) {
                // Only the text and visibility of more_rate change here; its background and color
                // stay as the view last had them.
                moreRate.setVisibility(View.VISIBLE);
                moreRate.setText(myInvestItemIinfo.getMoreRate());
            } else {
                moreRate.setVisibility(View.GONE);
            }
        }
    }

}
