/*
 * Shows voucher totals in the voucher fragment's layout. onCreate only posts the username.
 * RqbInfoCallback parses the reply with parseRqbi and calls initViews, so the row listeners and
 * text views exist only after a response. The first row opens the detail list with resultObject,
 * and the second opens ActRewardActivity with the coupon type.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.RqbiBean.ResultObject;
import com.daltabex.bean.RqbiBean.RqbiBean;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 代金券 overview as its own screen, the activity twin of VoucherFragmentTwo.
 */
public class RqbActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent as a serializable extra to RqbiDescActivity, which shows an empty list when it is null.
     */
    ResultObject resultObject;
    TextView totalText, useText, expiredText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_voucher_fragment_two);
        Map<String, String> postData = new HashMap<>();
        postData.put("u", PreferenceStore.getUser().getUsername());
        FormPost.post(AppConfig.couponRecordUrl2, postData, new RqbInfoCallback(this));
    }

    /**
     * RqbInfoCallback calls this once the response arrives.
     */
    public void initViews() {
        findViewById(R.id.rl1).setOnClickListener(this);
        findViewById(R.id.rl2).setOnClickListener(this);
        totalText = (TextView) findViewById(R.id.txt_total);
        useText = (TextView) findViewById(R.id.txt_use);
        expiredText = (TextView) findViewById(R.id.txt_guoqi);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl1:
                Intent intent = new Intent(this, RqbiDescActivity.class);
                // Passes whatever resultObject holds at tap time.
                intent.putExtra("resultObject", resultObject);
                startActivity(intent);
                break;
            case R.id.rl2:
                Intent intentCoupon = new Intent(this, ActRewardActivity.class);
                intentCoupon.putExtra("active_type", "actcoupon");
                startActivity(intentCoupon);
                break;
        }
    }

    public RqbiBean parseRqbi(String json) {
        try {
            // A new Moshi instance is built on each call. Only IOException is caught, so malformed
            // JSON gives null, while a reply of the wrong shape throws Moshi's unchecked
            // JsonDataException.
            return new Moshi.Builder().build().adapter(RqbiBean.class).fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
