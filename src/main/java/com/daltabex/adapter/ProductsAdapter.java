/*
 * Binds a ProductsItemInfo from the typed dataList into a products_layout row. The row shows name,
 * amounts, rate with an optional subsidy, period, two Picasso icons, a progress bar, and a button
 * whose text and background follow the project status. The type string passed to the constructor
 * is checked on each bind to decide whether to show the discount line. A non-empty status
 * description on the record replaces the button text chosen by the switch but keeps the background
 * it set.
 */
package com.daltabex.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltabex.http.result.info.ProductsItemInfo;
import com.daltabex.register.R;
import com.daltabex.widget.view.CommonViewHolder;
import com.daltabex.widget.view.SmoothSeekBar;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductsAdapter extends CommonAdapter<ProductsItemInfo> {
    /**
     * Must be non-null, since fillData calls equals on it.
     */
    String type;

    public ProductsAdapter(Context context, List<ProductsItemInfo> dataList, String type) {
        super(context, dataList, R.layout.products_layout);
        this.type = type;
    }

    /**
     * TargetApi only tells lint that this method may use Lollipop-level calls; it adds no check at
     * run time.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void fillData(final CommonViewHolder holder, final int position) {
        SmoothSeekBar progressbar =(SmoothSeekBar) holder.getView(R.id.progressBar);
        ImageView levelImgUrl = holder.getView(R.id.levelImgUrl);
        ImageView typeImgUrl = holder.getView(R.id.typeImgUrl);
        TextView projectName = holder.getView(R.id.projectname);
        TextView discount = holder.getView(R.id.allowanceMoney);
        TextView rate = holder.getView(R.id.txt_rate);
        TextView plus = holder.getView(R.id.txt_plus);
        TextView subsidyRate = holder.getView(R.id.subsidyRate);
        TextView period = holder.getView(R.id.txt_period);
        TextView unit = holder.getView(R.id.txt_unit);
        TextView deadline = holder.getView(R.id.txt_deadlineDetail);
        TextView investMoney = holder.getView(R.id.investedMoney);
        TextView totleMoney = holder.getView(R.id.totleMoney);
        TextView button=holder.getView(R.id.btn);

        ProductsItemInfo info = dataList.get(position);
        projectName.setText(info.getProjectName());
        // investedMoney is set to an empty string on every bind instead of a value from the
        // record.
        investMoney.setText("");
        totleMoney.setText(info.getTotleMoney());
        period.setText(info.getProjectPeriod());
        rate.setText(info.getRate());
        // The subsidy and its plus sign hide when the value is empty or exactly "0.0"; other
        // spellings such as "0" or "0.00" still show.
        if(TextUtils.isEmpty(info.getSubsidyRate())||"0.0".equals(info.getSubsidyRate())){
            plus.setVisibility(View.GONE);
            subsidyRate.setVisibility(View.GONE);
        }else{
            subsidyRate.setText(info.getSubsidyRate());
            plus.setVisibility(View.VISIBLE);
            subsidyRate.setVisibility(View.VISIBLE);
        }
        unit.setText(info.getPeriodUnitType());
        deadline.setText(info.getDeadlineDetail());
        // An empty or null URL skips the load, so the ImageView keeps its current drawable.
        if (!TextUtils.isEmpty(info.getLevleImgUrl())) {
            Picasso.with(context).load(info.getLevleImgUrl()).into(levelImgUrl);
        }
        if (!TextUtils.isEmpty(info.getProjectTypeImgUrl())) {
            Picasso.with(context).load(info.getProjectTypeImgUrl()).into(typeImgUrl);
        }
        // When type is anything other than "2", this method does not change the discount view's
        // visibility.
        if (type.equals("2")) {
            discount.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(info.getDiscountAmount())){
            discount.setText("折让金" + info.getDiscountAmount());
            }else{
                discount.setText("");
            }
        }
        // getProgress must be a numeric string: "45.6" rounds to 46, and a null or non-numeric
        // value throws.
        progressbar.setProgress((int) Math.round(Double.valueOf(info.getProgress())));

        // A switch on a null String throws NullPointerException. Codes other than the listed ones
        // leave the button text and background as they were before this bind.
        switch (info.getProjectStatus()){
            case "2":
                button.setText("立即购买");
                button.setBackgroundResource(R.drawable.shape);
                break;
            case "9":
                button.setText("敬请期待");
                button.setBackgroundResource(R.drawable.shape);
                break;
            case "3":
            case "6":
                button.setText("流标");
                button.setBackgroundResource(R.drawable.shape_manbiao);
                break;
            case "4":
            case "5":
            case "12":
                button.setText("回款中");
                button.setBackgroundResource(R.drawable.shape_manbiao);
                break;
            case "7":
                button.setText("已结清");
                button.setBackgroundResource(R.drawable.shape_manbiao);
                break;
            default:
                break;
        }
        // Applied after the switch, so the record's description text wins over the fixed label
        // while the switch's background stays.
        if(!TextUtils.isEmpty(info.getProjectStatusDescName())) {
            button.setText(info.getProjectStatusDescName());
        }
    }
}
