/*
 * Banner page for a payment plan: createView inflates and styles the page, and bindView fills in
 * its month, amount and count fields.
 */
package com.umeng.fb.example.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daltabex.bean.PaymentPlan.PaymentPlan;
import com.daltabex.register.R;

public class PaymentPlanHolder implements BannerViewHolder<PaymentPlan> {
    View itemView;

    @Override
    public View createView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.received_payment_viewpager, null);
        ViewStyler.style(itemView);

        return itemView;
    }

    @Override
    public void bindView(Context context, int position, PaymentPlan data) {
        // Views are looked up in itemView, so createView must have run first on this holder; each
        // holder serves one page.
        TextView txtMonth =  (TextView) itemView.findViewById(R.id.txt_month);
        TextView paymentMoney =  (TextView) itemView.findViewById(R.id.payment_money);
        TextView paymentCount =  (TextView) itemView.findViewById(R.id.count);
        txtMonth.setText(data.getDue_date_format());
        // Appending an empty string turns the value into text, whatever its type.
        paymentMoney.setText(data.getAmount()+"");
        paymentCount.setText(data.getCount()+"");

    }
}
