/*
 * Withdraws money to the user's bound card. On creation it lays out the form and posts for the
 * bound card. Each onResume re-posts the deposit status check, so the screen refreshes whenever it
 * comes back to the front. The callbacks handle the replies: they fill the card views, store
 * checkRegisterStatus through parseCheckRegisterStatus, and choose between the open button and the
 * card. A withdraw click checks the amount against the balance before posting it.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.checkRegisterBean.CheckRegisterStatus;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.google.gson.Gson;
import com.umeng.fb.example.proguard.FormPost;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现界面, the withdraw twin of RechargeActivity. The "b" extra is the available balance.
 */
public class ReflectLDActivity extends BaseActivity implements View.OnClickListener {

    TextView titleText;
    TextView cardIdText;
    TextView bankNameText;
    ImageView bankIcon;
    EditText moneyEdit;
    /** 开通快捷支付Button */
    Button openFastButton;
    /** 提现 Button, listened to once the status is known */
    Button jumpButton;
    /** 已开通快捷支付时显示的银行卡 */
    LinearLayout bankLayout;
    /** 用户开通状态的实体类对象 */
    CheckRegisterStatus checkRegisterStatus;
    /** 可提现余额 */
    String balance;

    protected void onCreate(Bundle savedInstanceState) {
        RQTApplication.getInstance().registerActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.standpay);
        initViews();
        loadBankCard();
    }

    public void initViews() {
        // The balance arrives as text, and withdraw parses it as a double, so it must be a plain
        // number such as "100.50".
        balance = getIntent().getStringExtra("b");
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText("提现");
        bankNameText = (TextView) findViewById(R.id.bankName);
        cardIdText = (TextView) findViewById(R.id.cardId);
        bankIcon = (ImageView) findViewById(R.id.bankcard_icon);
        openFastButton = (Button) findViewById(R.id.btn_openfast);
        openFastButton.setOnClickListener(this);
        bankLayout = (LinearLayout) findViewById(R.id.linear);
        TextView recordText = (TextView) findViewById(R.id.recharge_record);
        recordText.setText("提现记录");
        recordText.setOnClickListener(this);
        moneyEdit = (EditText) findViewById(R.id.money);
        // Without the extra, the hint keeps its layout default.
        if (balance != null) {
            moneyEdit.setHint("可提现金额" + balance + "元");
        }
        jumpButton = (Button) findViewById(R.id.jump_btn);
        jumpButton.setText("提现");
        findViewById(R.id.img_back_standpay).setOnClickListener(this);
    }

    public void loadBankCard() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginName", PreferenceStore.getUser().getUsername());
        map.put("sign_type", "MD5");
        FormPost.post(AppConfig.umpMyBandCardUrl, map, new ReflectBankInfoCallback(this));
    }

    /**
     * 检测当前用户是否开通了存管, and read the balance
     */
    public void checkStatus() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("u", PreferenceStore.getUser().getUsername());
        // The stored password is sent along with the username for this check.
        map.put("p", PreferenceStore.getUser().getPassword());
        FormPost.post(AppConfig.checkRegisterStatusUrl, map, new ReflectStatusCallback(this));
    }

    /**
     * 提现: the amount must be given and may not exceed the balance
     */
    public void withdraw() {
        String money = moneyEdit.getText().toString().trim();
        double amount;
        try {
            // Text that does not parse, such as "12a", becomes 0. It then fails the range check
            // below and shows the balance message.
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // Empty input is tested first so it gets its own message, even though it also parsed to 0.
        if ("".equals(money)) {
            showToast("请输入金额");
        } else if (amount <= 0 || amount > Double.parseDouble(balance)) {
            showToast("提现金额不能大于可用余额");
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("loginName", PreferenceStore.getUser().getUsername());
            // The trimmed text is sent, not the parsed double, so "50.0" goes out exactly as
            // typed.
            map.put("amount", money);
            map.put("retUrl", "http://success");
            FormPost.post(AppConfig.umpWithdrawUrl, map, new ReflectResultCallback(this));
        }
    }

    /**
     * 开通快捷支付
     */
    public void openFastPayment() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginName", PreferenceStore.getUser().getUsername());
        map.put("payment", "ZKJP0700");
        map.put("retUrl", "http://success");
        map.put("sign_type", "MD5");
        FormPost.post(AppConfig.umpOpenPaymentUrl, map, new ReflectOpenFastPaymentCallback(this));
    }

    public CheckRegisterStatus parseCheckRegisterStatus(String result) {
        return new Gson().fromJson(result, CheckRegisterStatus.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the status request is sent after the card
        // request from onCreate.
        checkStatus();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_openfast:
                openFastPayment();
                break;
            case R.id.img_back_standpay:
                this.finish();
                break;
            case R.id.jump_btn:
                withdraw();
                break;
            case R.id.recharge_record:
                // The record screen is generic, and the title and url extras select the withdraw
                // list.
                Intent recordIntent = new Intent(this, ReflectRecordActivity.class);
                recordIntent.putExtra("title", "提现记录");
                recordIntent.putExtra("url", AppConfig.withdrawRecordUrl);
                startActivity(recordIntent);
                break;
        }
    }
}
