/*
 * Shows the confirmation step of an investment. It reads the amount, project and passed expected
 * income from the starting Intent and binds the views. It then posts requests for user info,
 * unused coupons and, for project type 131, the rate for this amount. Tapping the ticket, coupon
 * or red-envelope rows opens a picker with request code 1. onActivityResult reads the returned
 * "cou" kind, keeps one kind selected by clearing the ids of the others, and recomputes the
 * expected income. The pay button posts the order with whatever ticketId, moreRateId and couponId
 * are held at that moment, while payState blocks a second submit.
 */
package com.daltabex.rqt.childactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.descmodle.ResultObject;
import com.daltabex.bean.memodle.Code;
import com.daltabex.bean.model.User;
import com.daltabex.bean.rewardmodle.ModelBase;
import com.daltabex.bean.rewardmodle.ModelCoupon;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.way.util.AppUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvestNextActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * onClick reads this to choose between submitting, showing an in-progress toast or showing a
	 * success toast; onClick itself sets it to 1 just before submitInvest.
	 */
	int payState = 0;//0为可以开始支付，1正在支付，2支付成功
	TextView totalInvest, expectedInterest, payMoney, ticketValue, couponValue, redEnvelopeValue;
    TextView payButton; //点击支付按钮
	TextView agreementText; //服务协议
    String projectType;
	String interestRate;//预期收益率
	String rate, mValue;//按投资金额查到的年化利率；用户手机号
	DecimalFormat moneyFormat;
	DecimalFormat integerFormat;
	TextView rateLabel;
	TextView discountText;  //折让金额数值textview
	/**
	 * All four start empty so that submitInvest can post them as they are. onActivityResult keeps
	 * at most one of ticketId and moreRateId non-empty, and clears couponId when a ticket is
	 * chosen.
	 */
	String couponId = "", ticketId = "", moreRateId = "", initialIncome = "";//优惠券或红包id；投资券id；加息券id；初始预期收益
	ResultObject resultObject; //从上一个页面接收过来的对象
	String investMoney; //用户填写的投资金额
	AlertDialog dialog;//存储决策对话框
	CheckBox agreeCheckBox;//是否同意服务协议
	RelativeLayout ticketLayout, rqbiLayout, redEnvelopeLayout, discountLayout;
	String ticketType;//投资券类型：ticket或加息券
	/**
	 * Null when nothing is chosen, otherwise "cou", "touz" or "redenvelope" from the last picker
	 * result; onClick compares it to decide whether switching kinds needs a confirmation dialog.
	 */
	String couponType;//选择了的优惠券的类型是什么？
	String pendingCoupon;
	String pendingTag;
    /**
     * Set from the ticket picker and used by addTicketIncome as the principal the ticket earns
     * interest on.
     */
    private Double ticketMoney = 0.00;//投资券价值
    /**
     * Value of the chosen coupon or red envelope, added directly to the shown expected income.
     */
    private Double couponMoney = 0.00;//优惠券价值
	User user;//用户有关的信息
	List<ModelCoupon> coupons;
	LinearLayout backLayout;//返回上一步
	HttpUtils httpUtils = new HttpUtils();
	String source;//为了判断是从哪里过来的
    private String projectId;
    Double baseAmount = 0.00;
    Double moreRate;
    private String period;
    Map<String, String> extraParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RQTApplication.getInstance().registerActivity(this);//保存活动到容器
        setContentView(R.layout.invest_next);//活动和布局文件绑定
        initViews();//初始化变量
        // initViews binds the views only when a cached user exists, so without one the requests
        // are skipped as well and the screen stays unbound.
        if (user != null) {
            requestUserInfo();
            requestCoupons();//初始化优惠券数据
        }
    }

    private void requestUserInfo() {
        Map<String, String> postData = new HashMap<String, String>();
        // The cached user's username goes out as "u", and the response is handed to
        // InvestMessageCallback with this activity.
        postData.put("u", PreferenceStore.getUser().getUsername());
        FormPost.post(
                AppConfig.findOldMobileUrl,
                postData,
                new InvestMessageCallback(this)
        );
    }

    public void submitInvest() {
        //////////////////////////////////投资点击统计/////////////////////////////////////
        ZhugeSDK.a().b(this, "invest_click");
        //////////////////////////////////投资点击结束/////////////////////////////////////
        String api;
        // Transfer projects post to their own invest URL; every other source, including a missing
        // one, uses the regular invest URL.
        if (source.equals("transfer")) {
            api = AppConfig.transferInvestUrl;
        } else {
            api = AppConfig.umpInvestUrl;
        }
        String username = PreferenceStore.getUser().getUsername();
        Map<String, String> postData = new HashMap<String, String>();
        postData.put("loginName", username);//把登陆的用户名提交
        postData.put("amount", investMoney);//投资金额
        postData.put("loanId", projectId);//借款标的ID值
        // Any kind that was not chosen is sent as an empty string rather than left out of the map.
        postData.put("ticketId", ticketId);//投资券编号
        postData.put("morerateId", moreRateId);//加息券编号
        postData.put("couponId", couponId);//优惠券或红包编号
        postData.put("retUrl", AppConfig.investSuccessPage);//成功投资后返回的页面
        postData.put("channel", AppUtils.getChannel(this));
        postData.put("project_type", projectType);
        Log.e("map",""+postData);
        FormPost.post(api, postData,
                new InvestPayCallback(this));
    }

    public Code parseCode(String response) {
        Gson gson = new Gson();
        // Gson maps the response body onto Code; malformed JSON throws from here, unlike
        // parseModelBase.
        Code code = gson.fromJson(response, Code.class);
        return code;
    }

    public ModelBase parseModelBase(String response) {
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<ModelBase> jsonAdapter = moshi.adapter(ModelBase.class);
        ModelBase modelBase = null;
        // Any parse failure is printed and null is returned, so callers must handle a null
        // ModelBase.
        try {
            // 用Moshi JsonAdapter 将JSON字符串转换成对象
            modelBase = jsonAdapter.fromJson(response);
        } catch (Exception e) {
            // 出错则返回null
            e.printStackTrace();
        }
        return modelBase;
    }

    /**
     * 点击事件监听器，从这里把数据传给下一个页面
     */
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.back_invest_next:
                finish();
                break;
            case R.id.rl_yhq:
                // A different kind already chosen (coupon or red envelope) needs confirmation
                // first, because only one kind can apply. With nothing chosen, or a ticket already
                // chosen, the ticket picker opens directly.
                if (couponType != null && !couponType.equals("touz")) {
                    new AlertDialog.Builder(this).setTitle("提示")
                            .setMessage("红包与优惠券不能同时使用，若要使用优惠券将默认放弃红包的使用，是否继续？")
                            .setPositiveButton("继续", new InvestDialogFirstListener(this))
                            .setNegativeButton("取消", null).show();
                } else {
                    openTicketPicker();
                }
                break;
            case R.id.rl_rqbi:
                // Same rule for the coupon row: only a ticket or red envelope already chosen
                // triggers the dialog, and "继续" is handled by InvestDialogSecondListener.
                if (couponType != null && !couponType.equals("cou")) {
                    new AlertDialog.Builder(this).setTitle("提示")
                            .setMessage("红包与优惠券不能同时使用，若要使用红包将默认放弃优惠券的使用，是否继续？")
                            .setPositiveButton("继续", new InvestDialogSecondListener(this))
                            .setNegativeButton("取消", null).show();
                } else {
                    openCouponPicker();
                }
                break;
            case R.id.rl_redenvelope:
                // Same rule for the red envelope row, with its own listener; the dialog text
                // matches the coupon row's.
                if (couponType != null && !couponType.equals("redenvelope")) {
                    new AlertDialog.Builder(this).setTitle("提示")
                            .setMessage("红包与优惠券不能同时使用，若要使用红包将默认放弃优惠券的使用，是否继续？")
                            .setPositiveButton("继续", new InvestDialogThirdListener(this))
                            .setNegativeButton("取消", null).show();
                } else {
                    openRedEnvelopePicker();
                }
                break;
            case R.id.txt_xy:
                //点击协议
                Intent xy = new Intent(this, XieyiActivity.class);
                startActivity(xy);
                break;
            case R.id.goto_pay:
                switch (payState) {
                    case 0:
                        // payState moves to 1 before the request is sent, so taps while it is in
                        // flight only show a toast instead of posting a second order.
                        if (agreeCheckBox.isChecked()) {
                            //执行支付操作
                            payState = 1;
                            submitInvest();
                        } else {
                            com.yintong.pay.utils.BaseHelper.showDialog(this, "", "请同意汇融通服务协议", 0);
                        }
                        break;
                    case 1:
                        //弹出一个消息框，避免重新支付
                        Toast.makeText(this, "正在支付", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        //弹出一个消息框
                        Toast.makeText(this, "已经支付成功", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;

            default:
                break;
        }
    }

    //打开投资券页面
    public void openTicketPicker() {
        Intent ticketIntent = new Intent(InvestNextActivity.this, TouzqActivity.class);
        Bundle etBundle = new Bundle();
        etBundle.putString("project_type", projectType);
        etBundle.putString("projectID", projectId);
        etBundle.putString("period", period);
        etBundle.putString("cop_type", "tz");//投资券
        // Passes the current choice as the preselection. At most one of the two ids is non-empty,
        // so the concatenation is just that id or an empty string.
        etBundle.putCharSequence("default", ticketId + moreRateId);
        //ticketId是普通投资券，moreRateId是加息券
        etBundle.putString("investmoney", investMoney);
        ticketIntent.putExtras(etBundle);
        // All three pickers share request code 1; onActivityResult tells their results apart by
        // the "cou" extra, not by the code.
        startActivityForResult(ticketIntent, 1);//跳转到投资券页面
    }

    //打开优惠券页面
    public void openCouponPicker() {
        Intent couponIntent = new Intent(InvestNextActivity.this, CouponActivity.class);
        Bundle etBundle = new Bundle();
        etBundle.putString("projectID", projectId);
        etBundle.putString("period", period);
        etBundle.putString("cop_type", "dj");//表示点击页面的标记：投资券：tz；优惠券：dj；
        etBundle.putString("investmoney", investMoney);
        couponIntent.putExtras(etBundle);
        startActivityForResult(couponIntent, 1);
    }

    //打开红包页面
    public void openRedEnvelopePicker() {
        Intent redEnvelopeIntent = new Intent(InvestNextActivity.this, RedEnvelopeActivity.class);
        Bundle etBundle = new Bundle();
        etBundle.putString("projectID", projectId);
        etBundle.putString("period", period);
        // couponId holds both coupon and red envelope ids, so whichever of them is currently
        // chosen is offered as the default here.
        etBundle.putCharSequence("default", couponId);
        etBundle.putString("investmoney", investMoney);
        redEnvelopeIntent.putExtras(etBundle);
        startActivityForResult(redEnvelopeIntent, 1);
    }

    //相当于构造函数，变量的初始化
    public void initViews() {
        // moneyFormat groups thousands and keeps two decimals, e.g. 12345.6 becomes "12,345.60";
        // integerFormat drops the fraction, e.g. 20.0 becomes "20".
        moneyFormat = new DecimalFormat("###,##0.00");
        integerFormat = new DecimalFormat("###,##0");
        //2.1初始化表示相同意义的变量
        initialIncome = getIntent().getStringExtra("come");//上一页面传递过来的预期收益
        resultObject = (ResultObject) getIntent().getSerializableExtra("resultObject");
        investMoney = getIntent().getStringExtra("investMoney");
        projectId = getIntent().getStringExtra("projectID");
        // Appending "" turns a missing extra into the text "null", so the later source.equals
        // calls cannot throw.
        source = getIntent().getStringExtra("from") + "";//来源
        period = getIntent().getStringExtra("period");
        projectType = getIntent().getStringExtra("project_type");
        extraParams = (Map<String, String>) getIntent().getSerializableExtra("map");
        user = PreferenceStore.getUser();//获取缓存的用户信息
        // All view binding and setup below happen only with a cached user; investMoney must parse
        // as a number here or Double.valueOf throws.
        if (user != null) {
            //3.1不变数据
            totalInvest = (TextView) findViewById(R.id.total_invest);
            totalInvest.setText(moneyFormat.format(Double.valueOf(investMoney)) + "元");//显示投资金额
            rateLabel = (TextView) findViewById(R.id.txt);
            discountText = (TextView) findViewById(R.id.txt_zhe);
            this.payButton = (TextView) findViewById(R.id.goto_pay);
            this.payButton.setOnClickListener(this);
            discountLayout = (RelativeLayout) findViewById(R.id.rl_zhe);
            redEnvelopeValue = (TextView) findViewById(R.id.txt_redenvelope_value);
            backLayout = (LinearLayout) findViewById(R.id.back_invest_next);
            backLayout.setOnClickListener(this);
            ticketValue = (TextView) findViewById(R.id.txt_ticket_value);
            couponValue = (TextView) findViewById(R.id.txt_coupon_value);
            ticketLayout = (RelativeLayout) findViewById(R.id.rl_yhq);
            rqbiLayout = (RelativeLayout) findViewById(R.id.rl_rqbi);
            redEnvelopeLayout = (RelativeLayout) findViewById(R.id.rl_redenvelope);
            ticketLayout.setOnClickListener(this);
            rqbiLayout.setOnClickListener(this);
            redEnvelopeLayout.setOnClickListener(this);
            //3.2不变数据
            agreeCheckBox = (CheckBox) findViewById(R.id.checkBox);
            expectedInterest = (TextView) findViewById(R.id.txt_yuqi);
            payMoney = (TextView) findViewById(R.id.txt_paymoney);
            payMoney.setText(moneyFormat.format(Double.valueOf(investMoney)));
            agreementText = (TextView) findViewById(R.id.txt_xy);
            agreementText.setOnClickListener(this);
            //3.3 类型为111的项目不显示优惠券入口
            if (projectType.equals("111")) {
                rqbiLayout.setVisibility(View.GONE);
            }
            //3.4可变内容
            //3.4 如果是转让标，则显示折让
            if (source.equals("transfer")) {
                discountLayout.setVisibility(View.VISIBLE);
                Double money = Double.valueOf(investMoney);
                Double discountRate = Double.valueOf(resultObject.getDiscountRate());
                // The discount is the raw product joined as a string without moneyFormat, e.g.
                // 1000 and 0.02 give "20.0元".
                discountText.setText(money * discountRate + "元");
            }
            //3.6 根据项目类型，对于需要查询输入投资金额的项目，跳转到利率金额转换接口
            if (projectType.equals("131")) {
                //如果需要根据投资金额获取收益利率
                discountLayout.setVisibility(View.VISIBLE);
                // For type 131 the rate row is shown and relabelled, and the income comes from the
                // rate request instead of the passed "come" value.
                rateLabel.setText("年化利率");

                requestRateByAmount();
            } else {
                //投资本息
                expectedInterest.setText(initialIncome + "");
            }

            //3.7 根据在线参数coupon控制优惠券入口
            String status = OnlineConfigAgent.getInstance().getConfigParams(this, "coupon");
            // The online "coupon" parameter can show the coupon row again for any type but 111, or
            // hide it; any other value keeps the visibility set above.
            if (status.equals("true")) {
                rqbiLayout.setVisibility(projectType.equals("111") ? View.GONE : View.VISIBLE);
            } else if (status.equals("false")) {
                rqbiLayout.setVisibility(View.GONE);
            }
        }
    }

    public void requestCoupons() {
        String username = PreferenceStore.getUser().getUsername();
        Map<String, String> postData = new HashMap<String, String>();
        // Posts the user, project and amount so the server can return coupons usable for this
        // investment; the response goes to InvestUnusedCouponCallback.
        postData.put("u", username);
        postData.put("projectId", projectId);
        postData.put("investAmount", investMoney);

        FormPost.post(
                AppConfig.couponRecordUrl,
                postData,
                new InvestUnusedCouponCallback(this)
        );
    }

    /**
     * 根据投资金额获取收益利率
     *
     */
    private void requestRateByAmount() {
        Map<String, String> postData = new HashMap<String, String>();
        // Sends the project and the entered amount; InvestRateCallback receives the rate for that
        // amount.
        postData.put("projectId", projectId);
        postData.put("amount", investMoney);

        FormPost.post(
                AppConfig.incomeByInvestAmountUrl,
                postData,
                new InvestRateCallback(this)
        );
    }

    /**********************************************************************************************************************
     * 选择页面返回数据之后，刷新本页面
     * 1.优惠券回调
     * 2.投资券（利率+金额）回调
     * 3.红包回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Cancelled results are ignored. Any exception while reading a result, including from
            // a null Intent, is shown as a long toast instead of crashing the page.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                //点击了活动中的确定按钮
                String cou;//用于判别
                // Appending "" keeps cou non-null, so a missing extra matches no branch and only
                // the logging below runs.
                cou = data.getStringExtra("cou") + "";//cou:优惠券（cou）,touz:投资券,redenvelope:红包
                if (cou.equals("cou")) {
                    this.couponType = "cou";//表示选择优惠券，所以不选择其他东西
                    // Choosing a coupon drops any ticket and empties the red envelope text, so
                    // only the coupon applies.
                    ticketId = "";moreRateId = "";//重新设置为空，表示不选中任何投资券
                    this.ticketValue.setText("");//投资券虽然不需要选择，但是默认会影响，选择默认值
                    redEnvelopeValue.setText("");//同理，值全部清空
                    //4.1根据选择的种类，获取得到对应的列表id
                    couponId = data.getStringExtra("c");
                    couponMoney = data.getDoubleExtra("couponMoney", 0.00);
                    couponValue.setText(integerFormat.format(couponMoney));
                    //把优惠券的金额也接过来,做为投资的抵扣券
                    payMoney.setText(moneyFormat.format(Double.valueOf(investMoney)));
                    // For type 131 the base is interestRate, otherwise initialIncome, e.g. a base
                    // of "120.5" and a coupon of 20.0 show "140.50".
                    if (projectType.equals("131")) {
                        Float yuQiShouyi = Float.valueOf(interestRate);
                        expectedInterest.setText(moneyFormat.format(yuQiShouyi + couponMoney));
                    } else {
                        Float yuQiShouyi = Float.valueOf(initialIncome);
                        expectedInterest.setText(moneyFormat.format(yuQiShouyi + couponMoney));
                    }
                } else if (cou.equals("touz")) {
                    this.couponType = "touz";//表示点击投资券，因此优惠券数据清空
                    couponId = "";//点击投资券页面，优惠券的值清空
                    couponValue.setText("");//普通优惠券值清空
                    redEnvelopeValue.setText("");
                    //5.1优先考虑金额
                    ticketType = data.getStringExtra("type") + "";//表示选择的投资券的类型
                    // The picker returns the ticket's value under the same "couponMoney" key used
                    // for coupons.
                    ticketMoney = data.getDoubleExtra("couponMoney", 0.00);//表示具体选择的数额
                    ticketValue.setText(integerFormat.format(ticketMoney));
                    //131类型项目到此结束
                    if (projectType.equals("131")) {
                        // The order still takes the chosen ticket; the income stays as the rate
                        // request gave it.
                        ticketId = ticketType.equals("ticket") ? data.getStringExtra("c") : "";
                        moreRateId = ticketType.equals("ticket") || ticketType.equals("") ? ""
                                : data.getStringExtra("morerateid");
                        return;//操作结束
                    }
                    redEnvelopeValue.setText("未选择");//因为使用投资券，所以redenvelope的值也得初始化

                    //5.3
                    if (ticketType.equals("")) {
                        //没有选定
                        ticketId = "";moreRateId = "";
                        couponType = null;
                        ticketValue.setText("未选择");
                        expectedInterest.setText(initialIncome);//恢复显示初始状态下的收益
                        return;
                    } else if (ticketType.equals("ticket")) {
                        //判断为1%
                        this.ticketId = data.getStringExtra("c");moreRateId = "";//投资券常规额
                        // A plain ticket earns the project's loan rate on the ticket value;
                        // getLoanRate is treated as a percentage, so 12 becomes 0.12.
                        Double r = Double.valueOf(resultObject.getLoanRate());
                        Double rate = r / 100;
                        addTicketIncome(rate);
                    } else {
                        //判断为比率券
                        this.moreRateId = data.getStringExtra("morerateid");ticketId = "";//morerate那一列
                        moreRate = data.getDoubleExtra("rate", 0.00);//利率值
                        String temp = moneyFormat.format(moreRate * 100);
                        // The two regexes trim the formatted percentage, e.g. 0.015 gives "1.50"
                        // then "1.5", and 0.02 gives "2.00", then "2.", then "2".
                        String replace = temp.replaceAll("0+?$", "");//去掉多余的0
                        replace = replace.replaceAll("[.]$", "");//如最后一位是.则去掉
                        ticketValue.setText(replace + "%");//填入投资券中，单位百分比
                        addMoreRateIncome(moreRate);
                    }
                } else if (cou.equals("redenvelope")) {
                    this.couponType = "redenvelope";//表示选择红包类型
                    //3.4重置投资券和优惠券的数值
                    ticketId = "";moreRateId = "";
                    ticketValue.setText("");
                    couponValue.setText("");//同理，优惠券也置空
                    couponId = data.getStringExtra("c");
                    //6.1红包的金额从这里获取
                    couponMoney = data.getDoubleExtra("couponMoney", 0.00);
                    ticketValue.setText("未选择");
                    // A zero amount means the red envelope was cleared and couponType returns to
                    // null; the code below still rewrites the income as base plus zero.
                    if (couponMoney == 0.00) {
                        //清除选择的红包了
                        this.couponType = null;//优惠券类别为空，没有任何优惠券
                        redEnvelopeValue.setText("未选择");
                        expectedInterest.setText(initialIncome);
                    } else {
                        //选择的使用的红包的额度
                        redEnvelopeValue.setText(integerFormat.format(couponMoney));
                    }
                    // As with coupons, the payment shows the full amount and the red envelope
                    // value is added to the expected income.
                    payMoney.setText(moneyFormat.format(Double.valueOf(investMoney)));
                    if (projectType.equals("131")) {
                        Float yuQiShouyi = Float.valueOf(interestRate);
                        expectedInterest.setText(moneyFormat.format(yuQiShouyi + couponMoney));
                    } else {
                        Float yuQiShouyi = Float.valueOf(initialIncome);
                        expectedInterest.setText(moneyFormat.format(yuQiShouyi + couponMoney));
                    }

                }
                Log.e("t",ticketId);
                Log.e("c",couponId);
            }
        } catch (Exception e) {
            showToastLong("" + e);
        }
    }

    //计算投资券带来的利息，加到初始收益上
    public void addTicketIncome(Double d) {
        // Interest on the ticket value is period times ticketMoney times the annual rate, over 12,
        // e.g. period 6, 1000 and 0.12 give 60; for transfers it is further divided by 30. period
        // must parse as a number.
        Double exp = Double.valueOf(period);//转换为可操作的double值
        Double ticket = 0.00;
        if (source.equals("transfer")) {
            exp = (exp * (ticketMoney * d)) / 30 / 12;
        } else {
            exp = (exp * (ticketMoney * d)) / 12;//单位元
        }
        // The int cast truncates rather than rounds, e.g. 60.456 becomes 60.45, before the passed
        // income is added.
        float exp2 = (int) (exp * 100) / 100f;//转换成两位小数
        float shouyi = exp2 + Float.valueOf(initialIncome);//最后收益加上原来的收益
        String yuqi = "" + moneyFormat.format(shouyi);
        expectedInterest.setText(yuqi);
    }

    //用于累积额外加息券的额度
    public void addMoreRateIncome(Double d) {
        // Same formula as addTicketIncome, but on the whole invest amount at the rate ticket's
        // rate, e.g. period 6, 10000 and 0.015 give 75 added to the passed income.
        Double exp = Double.valueOf(period);//转换为可操作的double值
        Double ticket = 0.00;
        Double money = Double.valueOf(investMoney);
        if (source.equals("transfer")) {
            exp = (exp * (money * d)) / 30 / 12;
        } else {
            exp = (exp * (money * d)) / 12;//单位元
        }
        float exp2 = (int) (exp * 100) / 100f;//转换成两位小数
        float shouyi = exp2 + Float.valueOf(initialIncome);//最后收益加上原来的收益
        String yuqi = "" + moneyFormat.format(shouyi);
        expectedInterest.setText(yuqi);
    }
}
