/*
 * Banner page for a home-page investment project. createView inflates and styles the card;
 * bindView then fills it from a HomeProjectInfo. It sets the optional subsidy-rate badge, the
 * sold-out state that disables or enables the invest button, the level and type images, and the
 * figures with their labels. Taps on the invest button are debounced and handed to
 * ProjectClickListener, which opens login or the project's detail page. bindView relies on the
 * itemView that createView stored.
 */
package com.umeng.fb.example.proguard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltabex.http.result.info.HomeProjectInfo;
import com.daltabex.register.R;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class ProjectBannerHolder implements BannerViewHolder<HomeProjectInfo> {
    View itemView;

    @Override
    public View createView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_project_banner, null);
        ViewStyler.style(itemView);
        return itemView;
    }

    @Override
    public void bindView(Context context, int position, HomeProjectInfo data) {
        ImageView levelIv = (ImageView) itemView.findViewById(R.id.img_level);
        ImageView typeIv = (ImageView) itemView.findViewById(R.id.img_type);
        TextView projectNameTv = (TextView) itemView.findViewById(R.id.tv_project_name);
        TextView soldOutTv = (TextView) itemView.findViewById(R.id.tv_sold_out);
        TextView yieldTv = (TextView) itemView.findViewById(R.id.tv_yield);
        TextView minInvestTv = (TextView) itemView.findViewById(R.id.tv_min_invest);
        TextView periodTv = (TextView) itemView.findViewById(R.id.tv_period);
        TextView availableInvestTv = (TextView) itemView.findViewById(R.id.tv_available_invest);
        TextView minInvestDescTv = (TextView) itemView.findViewById(R.id.tv_min_invest_desc);
        TextView periodDescTv = (TextView) itemView.findViewById(R.id.tv_period_desc);
        TextView availableInvestDescTv = (TextView) itemView.findViewById(R.id.tv_available_invest_desc);
        TextView toInvestTv = (TextView) itemView.findViewById(R.id.tv_to_invest);

        // An empty or null rate counts as zero and hides the badge; text that is not a number
        // throws NumberFormatException out of bindView. For example, "0.5" shows the plus sign and
        // 0.5, while "0" hides both.
        BigDecimal rateValue = StringUtils.toBigDecimal(data.getSubsidyRate());
        if(rateValue.compareTo(BigDecimal.ZERO) > 0){
            itemView.findViewById(R.id.tv_plus_sign).setVisibility(View.VISIBLE);
            TextView rateTv = (TextView) itemView.findViewById(R.id.tv_subsidy_rate);
            rateTv.setVisibility(View.VISIBLE);
            rateTv.setText(data.getSubsidyRate());
        } else {
            itemView.findViewById(R.id.tv_plus_sign).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_subsidy_rate).setVisibility(View.GONE);
        }

        // Only the string "1" means sold out; any other value, null included, keeps the button
        // enabled. INVISIBLE keeps the label's space so the layout does not shift.
        if("1".equals(data.getIsSoldOut())) {
            soldOutTv.setVisibility(View.VISIBLE);
            toInvestTv.setEnabled(false);
            toInvestTv.setBackgroundResource(R.drawable.bg_corner_graycf);
        } else {
            soldOutTv.setVisibility(View.INVISIBLE);
            toInvestTv.setEnabled(true);
            toInvestTv.setBackgroundResource(R.drawable.bg_corner_red);
        }
        // Set after both branches so the text stays white on either background.
        toInvestTv.setTextColor(context.getResources().getColor(R.color.white));
        toInvestTv.setText(data.getProjectStatusDescName());


        // debounce passes a click only after 600 ms with no further click, so a quick double tap
        // opens one screen, 600 ms after the last tap.
        RxView.clicks(toInvestTv).
                debounce(600, TimeUnit.MILLISECONDS).
                subscribeOn(AndroidSchedulers.mainThread()).subscribe(new ProjectClickListener(this, context, data));

        // Picasso shows the gray placeholder until the image arrives; without a URL, a fixed local
        // drawable is shown instead.
        if(!TextUtils.isEmpty(data.getLevelImgUrl())){
            Picasso.with(context).load(data.getLevelImgUrl()).placeholder(R.drawable.bg_corner_gray).into(levelIv);
        } else {
            levelIv.setImageResource(R.drawable.gray_a);
        }

        if(!TextUtils.isEmpty(data.getTypeImgUrl())){
            Picasso.with(context).load(data.getTypeImgUrl()).placeholder(R.drawable.bg_corner_gray).into(typeIv);
        } else {
            typeIv.setImageResource(R.drawable.blue_zg);
        }

        projectNameTv.setText(data.getProjectName());
        yieldTv.setText(data.getYield());
        minInvestTv.setText(data.getMinInvestAmount());
        periodTv.setText(data.getPeriod());
        availableInvestTv.setText(data.getAvailableInvestAmount());

        StringBuilder descBuilder = new StringBuilder();
        // Fixed label meaning "minimum investment amount (yuan)", in the same name(unit) form as
        // the label below.
        descBuilder.append("起投金额").append("(").append("元").append(")");
        minInvestDescTv.setText(descBuilder.toString());
        periodDescTv.setText(data.getDeadlineDetail());
        // Clearing the builder lets it be reused for the second label, whose unit comes from the
        // data.
        descBuilder.setLength(0);
        descBuilder.append("可投金额").append("(").append(data.getMoneyUnit()).append(")");
        availableInvestDescTv.setText(descBuilder.toString());

    }
}
