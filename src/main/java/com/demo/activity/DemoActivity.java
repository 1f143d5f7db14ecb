/*
 * Demo screen whose buttons each open another screen through that screen's generated intent
 * builder. On every resume it posts a payment-plan request for the stored user, with a
 * PaymentPlanCallback built with this activity as the receiver. The payment button reads the
 * payment field and starts its screen only when that field is non-null. parsePayment turns a JSON
 * string into a Payment with Moshi.
 */
package com.demo.activity;

import android.view.View;

import com.daltabex.activity.EarningActivity_;
import com.daltabex.activity.FreezingFundActivity_;
import com.daltabex.activity.FundDetailActivity_;
import com.daltabex.activity.HomePageActivity_;
import com.daltabex.activity.ProjectDetailActivity_;
import com.daltabex.activity.UserCenterActivity_;
import com.daltabex.bean.PaymentPlan.Payment;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rxlifecycle.RxActivity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_demo)
public class DemoActivity extends RxActivity{


    /**
     * Each listed id has a matching case below; a button whose id is missing from this list gets
     * no handler at all.
     */
    @Click({R.id.btn_products,R.id.btn_usercenter,R.id.btn_myTransfer,R.id.btn_myinvest,R.id.btn_transfer_desc,R.id.btn_payment
                    ,R.id.btn_project_detail,R.id.btn_home,R.id.bt_fund_detail,R.id.bt_fund_freezing,R.id.bt_earning
           })
    void onClick(View view) {
       // Ids are compared against the listed constants; an id with no case falls through and
       // nothing happens.
       switch (view.getId()){
           case R.id.btn_products:
               ProductsActivity_.intent(this).start();
               break;
           case R.id.btn_usercenter:
               UserCenterActivity_.newIntent(this).start();
               break;
           case R.id.btn_myTransfer:
               MyTransferActivity_.intent(this).start();
               break;
           case R.id.btn_myinvest:
               MyInvestActivity_.builder(this).start();
               break;
           case R.id.btn_transfer_desc:
               MyInvestDescActivity_.createIntent(this).start();
               break;
           case R.id.btn_payment:
               // While payment is null the click does nothing and shows no message.
               if(payment != null){
                   MyReceivedPaymentActivit_.intent(this).extra("payment",payment).start();
               }
               break;
           case R.id.btn_project_detail:
               // Every extra is passed as a String holding fixed sample values, numbers included.
               ProjectDetailActivity_.newIntent(this)
                       .extra("projectName","示例项目1号")
                       .extra("yield","13.5")
                       .extra("period","12")
                       .extra("projectId","323674373b544033aa47c7338820a1d4")
                       .extra("totalAmount","50000000")
                       .extra("periodUnitType","101")
                       .extra("projectType","102")
                       .extra("projectStatus","1")
                       .extra("from","invest")
                       .start();
               break;
           case R.id.btn_home:
               HomePageActivity_.newBuilder(this).start();
               break;
           case R.id.bt_fund_detail:
               FundDetailActivity_.createIntent(this).extra("realName","张三").start();
               break;
           case R.id.bt_fund_freezing:
               FreezingFundActivity_.builder(this).start();
               break;
           case R.id.bt_earning:
               EarningActivity_.builder(this).start();
               break;
       }
    }

    /**
     * Read only by the payment case in onClick, and null until it is assigned.
     */
    Payment payment;
    public void loadPayment() {
        // Without a stored user, only a toast is shown and no request is sent, so payment keeps
        // whatever value it had.
        if (PreferenceStore.getUser() == null) {
            showLongToast("请先登录");
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("userId", PreferenceStore.getUser().getUserId());
            // The response is handed to the callback; this method returns before any result is
            // known and sets nothing itself.
            FormPost.post(AppConfig.paymentPlanUrl, params,
                    new PaymentPlanCallback(this));
        }
    }


    public Payment parsePayment(String json) {
        Payment result = null;
        // A new Moshi instance and adapter are built on every call.
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<Payment> jsonAdapter = moshi.adapter(Payment.class);
        // Any exception, for example malformed JSON, is printed and swallowed, so the caller gets
        // null instead of an exception.
        try {
            result = jsonAdapter.fromJson(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to this screen sends the
        // request again.
        loadPayment();
    }
}
