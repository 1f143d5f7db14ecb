package com.daltabex.rqt.childactivity;

import android.os.Bundle;

/**
 * 提现的第三方页面: the recharge page's web view, with the withdraw success handling.
 */
public class ReflectNextActivity extends RechargeNextActivity {

    /** 提现金额 */
    String money;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        money = moneyExtra;
        webView.setWebViewClient(new ReflectNextWebViewClient(this));
        //关闭当前界面
        backLayout.setOnClickListener(new ReflectNextCloseListener(this));
    }
}
