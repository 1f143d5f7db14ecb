/*
 * Recharge screen. On creation it reads the amount and source extras, wires the views, loads an
 * info page into the WebView and posts a request for the user's bound bank card. Every onResume
 * then posts the username and password to check the account's opening status, and checkStatus must
 * be set before the jump button does anything. The jump button checks the entered amount against
 * minAmount. If checkStatus reports fast payment open ("1"), it posts the recharge through
 * fastPay; otherwise it asks whether to open fast payment. Five quick taps on the title switch
 * minAmount between 100 and 0.01, and the service text places a phone call.
 */
package com.daltabex.rqt.childactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.checkRegisterBean.CheckRegisterStatus;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.umeng.fb.example.proguard.FormPost;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值界面
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the recharge info page loaded at the end of initViews, with JavaScript enabled before
     * the load.
     */
    WebView webView;

    RelativeLayout backLayout;
    /** 用户姓名 */
    TextView nameText;
    TextView titleText;
    /** 客服电话 */
    TextView serviceText;
    /** 充值记录 */
    TextView recordText;
    TextView cardIdText;
    EditText moneyEdit;
    TextView bankNameText;
    ImageView bankIcon;
    /** 开通快捷支付Button */
    Button openFastButton;
    /** 跳转到下一个界面 Button */
    Button jumpButton;

    LinearLayout linearLayout;
    /** 用户开通状态的实体类对象 */
    CheckRegisterStatus checkStatus;
    /** 金额 */
    String moneyExtra;

    HttpUtils httpUtils = new HttpUtils();

    // 用户在短时间内连续点击标题，可以切换最低充值金额
    Double minAmount = 100d;
    // 记录用户点击标题的次数
    private int clickCount = 0;
    // 记录第一次 点击的时间的毫秒值
    private long firstClickTime = 0;
    //记录连续2次点击的 最后一次点击 的 时间的毫秒值
    private long lastClickTime = 0;

    String fromSource = "";

    /**
     * Registers with the application before super.onCreate; the layout must be set before
     * initViews looks up its views.
     */
    protected void onCreate(Bundle savedInstanceState) {
        RQTApplication.getInstance().registerActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.standpay);
        initViews();
        loadBalance();

    }


    public void initViews() {

        // Concatenation turns a missing extra into the string "null", so fromSource itself is
        // never null.
        fromSource = "" + getIntent().getStringExtra("from");
        //金额
        moneyExtra = getIntent().getStringExtra("money");
        // A missing money extra becomes an empty field instead of a null text.
        if (moneyExtra == null) {
            moneyExtra = "";
        }

        //实例化 控件
        webView = (WebView) findViewById(R.id.mWebView);
        webView.getSettings().setJavaScriptEnabled(true);

        serviceText = (TextView) findViewById(R.id.txt_kefu);
        // 为TextView 设置 下滑线
        serviceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        // 设置客服电话的点击监听器
        serviceText.setOnClickListener(this);
        backLayout = (RelativeLayout) findViewById(R.id.img_back_standpay);
        nameText = (TextView) findViewById(R.id.text_name);
        titleText = (TextView) findViewById(R.id.txt_title);
        bankNameText = (TextView) findViewById(R.id.bankName);
        cardIdText = (TextView) findViewById(R.id.cardId);
        bankIcon = (ImageView) findViewById(R.id.bankcard_icon);
        openFastButton = (Button) findViewById(R.id.btn_openfast);
        openFastButton.setOnClickListener(this);
        linearLayout = (LinearLayout) findViewById(R.id.linear);
        recordText = (TextView) findViewById(R.id.recharge_record);
        recordText.setOnClickListener(this);

        moneyEdit = (EditText) findViewById(R.id.money);
        moneyEdit.setText(moneyExtra);

        jumpButton = (Button) findViewById(R.id.jump_btn);

        // 设置标题栏的返回监听器
        backLayout.setOnClickListener(this);
        // 设置跳转界面的Button的点击监听器
        jumpButton.setOnClickListener(this);
        // 设置编写标题用的 控件用于用户快速点击时 改变充值最低的充值金额
        titleText.setOnClickListener(this);

        // The page URL is the configured base URL plus /recharge_info.jsp, loaded only after every
        // listener is attached.
        webView.loadUrl(AppConfig.rqbBaseUrl + "/recharge_info.jsp");
    }

    /**
     * Posts the stored username with sign_type MD5 to AppConfig.umpMyBandCardUrl;
     * RechargeBankInfoCallback receives the reply later, so nothing here touches the views.
     */
    public void loadBalance() {

        String userName = PreferenceStore.getUser().getUsername();

        Map<String, String> map = new HashMap<String, String>();
        map.put("loginName", userName);
        map.put("sign_type", "MD5");
        FormPost.post(AppConfig.umpMyBandCardUrl, map, new RechargeBankInfoCallback(this));
    }

    /**
     * 检测当前用户的该用户是否开通了存管
     */
    public void checkLogin() {
        // Runs from onResume, so the status is requested again each time the screen returns to the
        // foreground, not only on first open.
        String userName = PreferenceStore.getUser().getUsername();
        String userPwd = PreferenceStore.getUser().getPassword();

        // 获取判断当前用户是否开通存管的路径
        String url = AppConfig.checkRegisterStatusUrl;
        Map<String, String> map = new HashMap<String, String>();
        map.put("u", userName);
        map.put("p", userPwd);

        FormPost.post(url, map, new RechargeOpenStatusCallback(this));
    }

    /**
     * 判断银行卡 是否开通快捷支付
     */
    public void onJumpClick() {
        // Taps before a status object with a result exists are ignored silently, with no toast.
        if (checkStatus != null && checkStatus.getResultObject() != null) {
            String money = "" + moneyEdit.getText().toString().trim();
            if ("".equals(money)) {
                Toast.makeText(getApplicationContext(), "请输入金额", Toast.LENGTH_SHORT).show();
            } else {
                boolean canCharge;
                // A parse failure counts as too small: "abc" shows the same toast as 50 when
                // minAmount is 100. "100" passes, and after toggling so does "0.01".
                try {
                    canCharge = Double.parseDouble(money) >= minAmount;
                } catch (NumberFormatException e) {
                    canCharge = false;
                }
                if (canCharge) {
                    // Only the exact string "1" counts as fast payment open; null or any other
                    // value leads to the dialog, whose confirm button is handled by
                    // RechargeRetryListener.
                    if (checkStatus.getResultObject().getIsOpenFastPayment() != null
                            && checkStatus.getResultObject().getIsOpenFastPayment().equals("1")) {
                        fastPay();
                    } else {
                        new AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("是否开通快捷支付")
                                .setPositiveButton("确定",
                                        new RechargeRetryListener(this))
                                .setNegativeButton("取消",
                                        null).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请充值大于100的金额", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * 快捷支付
     */
    public void fastPay() {
        // 统计充值点击事件
        ZhugeSDK.a().b(this, "recharge_click");
        // After this, taps on the jump button do nothing for the rest of this activity, since only
        // initViews attaches its listener.
        jumpButton.setOnClickListener(null);
        String url = AppConfig.umpRechargeUrl;
        String param1 = PreferenceStore.getUser().getUsername();
        String param2 = "" + checkStatus.getResultObject().getIsOpenFastPayment();
        if (param2.equals(0)) {
            param2 = "B2CDEBITBANK";
        } else {
            param2 = "DEBITCARD";
        }
        // Sends the field text as typed; the trimmed value checked in onJumpClick is not reused
        // here.
        String param3 = "" + moneyEdit.getText().toString();

        Map<String, String> map = new HashMap<String, String>();
        map.put("loginName", param1);
        map.put("payType", param2);
        map.put("amount", param3);
        map.put("retUrl", "http://success");
        FormPost.post(url, map, new RechargeSubmitCallback(this));
    }

    /**
     * 开通快捷支付
     */
    public void openFastPayment() {

        // Posts a fixed payment code and return URL with sign_type MD5; unlike fastPay it leaves
        // the listeners in place, so each tap sends another request.
        String url = AppConfig.umpOpenPaymentUrl;
        String param1 = PreferenceStore.getUser().getUsername();
        String param2 = "ZKJP0700";
        String param3 = "http://success";
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginName", param1);
        map.put("payment", param2);
        map.put("retUrl", param3);
        map.put("sign_type", "MD5");
        FormPost.post(url, map, new RechargeOpenFastPaymentCallback(this));

    }

    /**
     * 解析服务器返回的 用户的激活状态数据
     *
     * @param result 用户的激活状态数据
     * @return 用户的激活状态数据 生成的实体类对象
     */
    public CheckRegisterStatus parseStatus(String result) {

        // Gson maps the JSON onto CheckRegisterStatus; if fromJson throws on malformed JSON,
        // nothing here catches it.
        Gson gson = new Gson();
        CheckRegisterStatus status = null;
        status = gson.fromJson(result, CheckRegisterStatus.class);

        return status;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Placing checkLogin here rather than in onCreate refreshes the opening status whenever
        // the user comes back from another screen.
        checkLogin();
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_openfast:// 点击开通快捷支付的Button
                openFastPayment();
                break;
            case R.id.txt_kefu:// 点击客服电话
                // ACTION_CALL dials at once instead of opening the dialer, so it needs the
                // CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4001234567"));
                startActivity(intent);
                break;
            case R.id.img_back_standpay:
                this.finish();
                break;
            case R.id.txt_title:// 修改充值最低金额
                // The time window starts at the first tap of a sequence, and each later tap is
                // measured from that start, not from the previous tap.
                if (clickCount == 0) {
                    // 如果是用户第一次点击此 TextView 记录当前时间的毫秒值
                    firstClickTime = System.currentTimeMillis();
                }
                // clickCount 加 1
                clickCount++;
                // 用户每次点击此 TextView 记录当前时间的毫秒值
                lastClickTime = System.currentTimeMillis();
                // 判断用户的的前后 2 次点击是否超过2秒
                if ((lastClickTime - firstClickTime) / 1000 > 2) {
                    // 如果超过2秒 就全部重置 转置后更新 clickCount 的值是 1
                    // clickCount 从 1 开始 第二次点击是 clickCount 是 2 第三次点击是 clickCount 是 3 ....
                    clickCount = 1;
                    // 把当前的时间设置为 第一次点击的 时间 以便做下次的判断
                    firstClickTime = System.currentTimeMillis();
                } else {
                    if (clickCount == 5) {
                        // 在 100 和 0.01 之间切换最低充值金额
                        if ((lastClickTime - firstClickTime) / 1000 <= 2) {
                            // minAmount only ever holds one of these two literals, so each
                            // completed sequence flips it to the other.
                            if (minAmount == 100d) {
                                minAmount = 0.01;
                            } else if (minAmount == 0.01) {
                                minAmount = 100d;
                            }
                        }

                        // 用户操作结束 重置三个标示
                        clickCount = 0;
                        firstClickTime = 0;
                        // 本来没啥用 就是 重置防止计数出错
                        lastClickTime = 0;
                    }
                }
                break;
            case R.id.jump_btn:// 点击跳转到下一个页面
                onJumpClick();
                break;
            case R.id.recharge_record:
                // Opens ReflectRecordActivity with a title and the recharge record URL as extras.
                Intent recordIntent = new Intent(RechargeActivity.this, ReflectRecordActivity.class);
                recordIntent.putExtra("title", "充值记录");
                recordIntent.putExtra("url", AppConfig.rechargeRecordUrl);
                startActivity(recordIntent);
                break;
        }
    }

    ;

}
