/*
 * Binds one investment record (a MyInvestItemIinfo from the inherited dataList) into an
 * item_myinvest row. It fills the text fields, two Picasso-loaded icons, a progress bar and up to
 * three coupon badges. The projectType passed to the constructor is the adapter's only extra
 * state, and each bind compares it with "1" to show the progress block and change the txt1 label.
 * On its first bind, the badge view more_rate stores its inflated style in a view tag, so a later
 * bind without coupons can undo the red coupon styling an earlier record applied.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.http.result.info.MyInvestItemIinfo;
import com.daltabex.register.R;
import com.daltabex.widget.view.CommonViewHolder;
import com.daltabex.widget.view.SmoothSeekBar;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyInvestAdapter extends CommonAdapter {
    /**
     * Compared with "1" in fillData; null or any other value leaves layout_progress and txt1
     * unchanged by this method.
     */
    private String projectType;

    /**
     * Passes item_myinvest as the row layout, so every view id looked up in fillData must exist in
     * that layout.
     */
    public MyInvestAdapter(Context context, List dataList, String projectType) {
        super(context, dataList, R.layout.item_myinvest);
        this.projectType = projectType;
    }

    @Override
    protected void fillData(final CommonViewHolder holder, final int position) {
        // The raw List means the element is cast here, and an element of another type throws
        // ClassCastException.
        MyInvestItemIinfo myInvestItemIinfo = (MyInvestItemIinfo) dataList.get(position);
        RelativeLayout layout_progress = holder.getView(R.id.layout_progress);
        ImageView img_level = holder.getView(R.id.img_level);
        ImageView img_type = holder.getView(R.id.img_type);
        TextView tv_name = holder.getView(R.id.projectname);
        TextView investMoney = holder.getView(R.id.invest_money);
        TextView remainTime = holder.getView(R.id.remain_time);
        TextView periodUnitType = holder.getView(R.id.periodUnitType);
        TextView deadline = holder.getView(R.id.deadlineDetail);
        TextView dueinMoney = holder.getView(R.id.duein_money);
        TextView moreRate = holder.getView(R.id.more_rate);
        TextView redEnvelope = holder.getView(R.id.red_envelope);
        TextView redEnvelope2 = holder.getView(R.id.red_envelope2);
        TextView investTime = holder.getView(R.id.invest_time);
        SmoothSeekBar progressBar = holder.getView(R.id.progressBar);
        TextView projectAmountCast = holder.getView(R.id.projectAmountCast);
        TextView projectAllAmount = holder.getView(R.id.projectAllAmount);
        TextView txt1 = holder.getView(R.id.txt1);

        // Only the "1" case is handled, and putting the constant first lets a null projectType
        // pass without an exception.
        if ("1".equals(projectType)) {
            layout_progress.setVisibility(View.VISIBLE);
            txt1.setText("预期收益(元)");
        }
        // The image URL getters must not return null, since equals is called on them directly. An
        // empty string cancels any pending load and clears the ImageView.
        if(!myInvestItemIinfo.getProjectLevelImgUrl().equals("")){
            Picasso.with(context).load(myInvestItemIinfo.getProjectLevelImgUrl()).into(img_level);
        } else {
            Picasso.with(context).cancelRequest(img_level);
            img_level.setImageDrawable(null);
        }
        if(!myInvestItemIinfo.getProjectTypeImgUrl().equals("")){
            Picasso.with(context).load(myInvestItemIinfo.getProjectTypeImgUrl()).into(img_type);
        } else {
            Picasso.with(context).cancelRequest(img_type);
            img_type.setImageDrawable(null);
        }

        tv_name.setText(myInvestItemIinfo.getProjectName());
        investMoney.setText(myInvestItemIinfo.getInvestMoney());
        remainTime.setText(myInvestItemIinfo.getProjectPeriod());
        deadline.setText(myInvestItemIinfo.getDeadlineDetail());
        dueinMoney.setText(myInvestItemIinfo.getDueinMoney());
        investTime.setText("投标日期:" + myInvestItemIinfo.getInvestTime());
        // Progress stays 0 when the rate string is null or empty.
        int progress=0;
        if(myInvestItemIinfo.getProjectProgressRate()!=null&&!myInvestItemIinfo.getProjectProgressRate().equals("")){
            // The rate is treated as a fraction, scaled to percent and truncated: "0.356" gives
            // 35.6, then 35. A non-numeric string throws NumberFormatException.
            Double d= Double.valueOf(myInvestItemIinfo.getProjectProgressRate()) * 100;
            progress=d.intValue();
        }
        progressBar.setProgress(progress);
        // The total amount gets a leading slash, so "10000" shows as "/10000".
        projectAllAmount.setText("/"+myInvestItemIinfo.getProjectAllAmount());
        projectAmountCast.setText(myInvestItemIinfo.getProjectAmountCast());

        // The first bind of each view records its layout background and text colors before the
        // switch below can restyle it. Later binds skip this step, so the stored pair stays the
        // inflated style. The key is the view's own id, so it does not share a slot with the
        // view's plain tag.
        if (moreRate.getTag(R.id.more_rate) == null) {
            moreRate.setTag(R.id.more_rate, new Object[]{moreRate.getBackground(), moreRate.getTextColors()});
        }
        List<String> list = myInvestItemIinfo.getRedEnvelopeList();
        // The list size picks how many of the three badge views show, and each case hides the
        // unused envelope views and gives more_rate the coupon background and redf5 text. A list
        // of more than three items matches no case, and none of the three views is touched.
        if (list != null && list.size() != 0) {
            switch (list.size()) {
                case 1:
                    moreRate.setVisibility(View.VISIBLE);
                    redEnvelope.setVisibility(View.GONE);
                    redEnvelope2.setVisibility(View.GONE);
                    moreRate.setText(list.get(0));
                    moreRate.setBackgroundResource(R.drawable.shape_coupon_bg);
                    moreRate.setTextColor(context.getResources().getColor(R.color.redf5));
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
            // With no envelope list, more_rate shows the extra rate in its default style, and
            // the two envelope views are always hidden, and more_rate too when that is empty.
            if (!TextUtils.isEmpty(myInvestItemIinfo.getMoreRate())) {
                // Restores the style saved on the first bind, removing coupon styling a recycled
                // row may still carry.
                Object[] moreRateStyle = (Object[]) moreRate.getTag(R.id.more_rate);
                moreRate.setBackgroundDrawable((Drawable) moreRateStyle[0]);
                moreRate.setTextColor((ColorStateList) moreRateStyle[1]);
                moreRate.setVisibility(View.VISIBLE);
                moreRate.setText(myInvestItemIinfo.getMoreRate());
                redEnvelope.setVisibility(View.GONE);
                redEnvelope2.setVisibility(View.GONE);
            } else {
                moreRate.setVisibility(View.GONE);
                redEnvelope.setVisibility(View.GONE);
                redEnvelope2.setVisibility(View.GONE);
            }
        }
    }

}
