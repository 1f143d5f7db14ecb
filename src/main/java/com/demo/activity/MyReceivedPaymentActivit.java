/*
 * Screen that shows a user's payment plans in a horizontally paged banner, with a list view below
 * it. Once the views are injected, setupViews reads the stored user id, sizes and styles the
 * banner, posts the plan request and then registers the page-change listener. The userId field set
 * there is sent by both request methods, so they must run after setupViews. parsePayment and
 * parsePaymentOfMonth turn a JSON response into beans and return null when parsing throws.
 */
package com.demo.activity;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltabex.bean.PaymentOfMonth.PaymentOfMonth;
import com.daltabex.bean.PaymentPlan.Payment;
import com.daltabex.bean.PaymentPlan.PaymentPlan;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rxlifecycle.RxActivity;
import com.daltabex.widget.viewPager.ConvenientBanner;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;
import com.umeng.fb.example.proguard.ScaleTransformer;
import com.umeng.fb.example.proguard.ScreenScaler;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_my_received_payment)
public class MyReceivedPaymentActivit extends RxActivity {
    /**
     * Set once in setupViews; stays null until then, and is the empty string when no user is
     * stored.
     */
    String userId;
    Payment payment;

    @ViewById(R.id.rl)
    RelativeLayout rootLayout;
    @ViewById(R.id.payment_banner)
    ConvenientBanner<PaymentPlan> banner;
    @ViewById(R.id.listview)
    ListView listView;

    /**
     * The activity itself, kept as a Context reference.
     */
    Context context = this;

    @Click(R.id.img_back)
    void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @AfterViews
    void setupViews() {
        // A missing user still leads to a request: the empty userId is sent as the parameter.
        if (PreferenceStore.getUser() == null) {
            userId = "";
        } else {
            userId = PreferenceStore.getUser().getUserId();
        }
        banner.setCanLoop(false);
        // Banner margin scales with the screen: a getScale of 3 gives (int) 156.0 = 156 pixels.
        int margin = (int) (52f*ScreenScaler.getScale(this));
        banner.setPageMargin(margin);
        int totalWidth = com.way.util.ScreenUtils.getScreenWidth(this);
        // Example: a 1080-wide screen with getScale returning 3 gives width 1080 - 204 = 876 and scale
        // of about 0.81.
        float width = totalWidth - 68f*ScreenScaler.getScale(this);
        float scale = width / totalWidth;
        banner.setPagerWidth(scale);
        banner.setPageTransformer(new ScaleTransformer(1f, 0.9267176f));
        // Runs after userId is assigned above; calling it earlier would send a null userId.
        loadPaymentPlans();
        banner.setOnPageChangeListener(new PaymentPlanPageListener(this));
    }

    /**
     * 获取指定月份的回款
     */
    public void loadPaymentOfMonth(String date) {
        // Form fields for the monthly request: the current userId plus the given date string,
        // passed through unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("paymentDate", date);
        // The response is handled by a PaymentOfMonthCallback that receives this activity.
        FormPost.post(AppConfig.paymentPlanOfMonthUrl, params, new PaymentOfMonthCallback(this));
    }

    /**
     * 获取回款计划
     */
    public void loadPaymentPlans() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // The plan response goes to a ReceivedPaymentPlanCallback that is built with this
        // activity.
        FormPost.post(AppConfig.paymentPlanUrl, params, new ReceivedPaymentPlanCallback(this));
    }

    /**
     * Builds a new Moshi adapter on every call. Any exception from fromJson, such as malformed
     * JSON, is printed and null is returned, so callers must allow for null. The local variable
     * shadows the payment field, and this method does not assign the field.
     */
    public Payment parsePayment(String response) {
        Moshi moshi = new Moshi.Builder().build();
        final JsonAdapter<Payment> adapter = moshi.adapter(Payment.class);
        Payment payment = null;
        try {
            payment = adapter.fromJson(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payment;
    }

    /**
     * Works like parsePayment but for the monthly bean: a failed parse yields null rather than an
     * exception.
     */
    public PaymentOfMonth parsePaymentOfMonth(String response) {
        Moshi moshi = new Moshi.Builder().build();
        final JsonAdapter<PaymentOfMonth> adapter = moshi.adapter(PaymentOfMonth.class);
        PaymentOfMonth paymentOfMonth = null;
        try {
            paymentOfMonth = adapter.fromJson(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paymentOfMonth;
    }
}
