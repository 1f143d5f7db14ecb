/*
 * Shows the signed-in user's account screen. It binds the menu rows and buttons, and when a user
 * is stored it posts the username (plus the password for status checks) to several server
 * addresses. Each reply goes to a separate callback object that is built with this activity. The
 * fields holding registration status, profile, records and repayment plan are read by onClick,
 * which opens a screen only when the data it needs is present. onCreate sends one set of requests,
 * and onResume, which Android runs right after it, sends an overlapping set, so the first showing
 * issues some requests twice.
 */
package com.daltabex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.bean.PaymentPlan.Payment;
import com.daltabex.bean.checkRegisterBean.CheckRegisterStatus;
import com.daltabex.bean.recordmodle.Record;
import com.daltabex.bean.recordmodle.RecordList;
import com.daltabex.bean.usercentermodel.UserCenter;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.rqt.AutoInvestActivities.AutoInvestActivity;
import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.BandCardLDFirstActivity;
import com.daltabex.rqt.childactivity.CourseOneActivity;
import com.daltabex.rqt.childactivity.FriendsActivity;
import com.daltabex.rqt.childactivity.MyInvestActivity;
import com.daltabex.rqt.childactivity.ReceivedPaymentActivity;
import com.daltabex.rqt.childactivity.RechargeActivity;
import com.daltabex.rqt.childactivity.RecordActivity;
import com.daltabex.rqt.childactivity.ReflectLDActivity;
import com.daltabex.rqt.childactivity.TouxiangActivity;
import com.daltabex.rqt.childactivity.VerifiedActivity;
import com.daltabex.rqt.childactivity.XiaoxiActivity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the click listener for every view it wires up, so all navigation runs
 * through the switch on view id in onClick.
 */
public class MyAccountActivity extends BaseActivity implements View.OnClickListener{

    /**
     * onClick reads this for recharge, withdraw, auto-invest and three gated rows; while it is
     * null those taps do nothing.
     */
    CheckRegisterStatus registerStatus;
    /**
     * Supplies real name, mobile, VIP level and the B value to child screens; the avatar, records
     * and coupon rows stay inert while it or its result object is null.
     */
    UserCenter userCenter;
    /**
     * Passed whole under "r" to the records screen; that branch does not check it for null.
     */
    Record recordData;
    Bitmap avatarBitmap;
    /**
     * Forwarded under "bitmap" to the avatar screen as text, not as a Bitmap.
     */
    String avatarBase64;
    /**
     * Starts as an empty string rather than null, so the null checks on it in onClick pass unless
     * it is reassigned to null.
     */
    String pendingToken = "";
    String avatarData;
    List<RecordList> recordList;
    /**
     * Gates the repayment row, which opens only once this is non-null.
     */
    Payment repaymentPlan;
    TextView investCountText,transferredText,shareCodeText;
    TextView totalIncomeText,pointsText,enableText;
    TextView nameText, infoText;
    RelativeLayout avatarLayout,partnerLayout,shareCodeLayout, incomeLayout, investLayout,couponLayout, pointsLayout, autoInvestLayout, repaymentLayout;
    ImageView avatarImage, signInImage, lingdImage;
    Button rechargeButton, withdrawButton;
    LinearLayout lingdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_myaccount);
        initViews();
        // Requests go out only when a user is stored, because each load method calls
        // PreferenceStore.getUser() without a null check.
        if (PreferenceStore.getUser() != null) {
            loadUserInfo();
            loadAccountDetails();
            loadAssetInfo();
            loadAccountSummary();
            loadUserSummary();
        }
    }

    /**
     * Must run after setContentView, since every lookup searches the inflated frg_myaccount
     * layout; an id missing from it gives null, and the following setOnClickListener would throw.
     */
    public void initViews() {
        avatarLayout = (RelativeLayout) MyAccountActivity.this.findViewById(R.id.rl_touxiang);
        avatarLayout.setOnClickListener(MyAccountActivity.this);
//        本周回款计划
        repaymentLayout = (RelativeLayout) findViewById(R.id.rl_huikuanplan);
        repaymentLayout.setOnClickListener(this);

        avatarImage = (ImageView) MyAccountActivity.this.findViewById(R.id.img_touxiang);
        rechargeButton = (Button) MyAccountActivity.this.findViewById(R.id.button_chongzhi);
        withdrawButton = (Button) MyAccountActivity.this.findViewById(R.id.button_tixian);

        nameText = (TextView) MyAccountActivity.this.findViewById(R.id.txt_name);
        infoText = (TextView) MyAccountActivity.this.findViewById(R.id.b);
        incomeLayout = (RelativeLayout) MyAccountActivity.this.findViewById(R.id.rl_shouzhi);
        investLayout = (RelativeLayout) MyAccountActivity.this.findViewById(R.id.rl_ca);
        rechargeButton.setOnClickListener(MyAccountActivity.this);
        withdrawButton.setOnClickListener(MyAccountActivity.this);
        incomeLayout.setOnClickListener(MyAccountActivity.this);
        investLayout.setOnClickListener(MyAccountActivity.this);

//        我的优惠
        couponLayout = (RelativeLayout) MyAccountActivity.this.findViewById(R.id.rl_wodeyouhui);
        couponLayout.setOnClickListener(MyAccountActivity.this);

//        分享推荐码处理
        shareCodeLayout = (RelativeLayout) findViewById(R.id.share_code);
        shareCodeLayout.setOnClickListener(this);
        shareCodeText = (TextView) findViewById(R.id.txt_sharecode);
        // Both values come from online configuration. The share row is made visible only when
        // showShareCode is exactly "1", and then txtShareCode becomes its label; otherwise the row
        // keeps the visibility the layout declares.
        String shareConfig = OnlineConfigAgent.getInstance().getConfigParams(this, "showShareCode");
        String codeText = OnlineConfigAgent.getInstance().getConfigParams(this, "txtShareCode");
        if (shareConfig.equals("1")) {
            shareCodeLayout.setVisibility(View.VISIBLE);
            shareCodeText.setText(codeText);
        }

        lingdLayout = (LinearLayout) findViewById(R.id.ll_lingd);
        lingdImage = (ImageView) findViewById(R.id.lingd);
        lingdLayout.setOnClickListener(this);

        signInImage = (ImageView) findViewById(R.id.qiandao);

//        合作人处理
        partnerLayout = (RelativeLayout) MyAccountActivity.this.findViewById(R.id.rl_hehuoren);
        partnerLayout.setOnClickListener(MyAccountActivity.this);

//        积分兑换处理
        pointsLayout = (RelativeLayout) MyAccountActivity.this.findViewById(R.id.rl_jifenduihuan);
        pointsLayout.setOnClickListener(MyAccountActivity.this);

        autoInvestLayout = (RelativeLayout) findViewById(R.id.autoinvest);
        autoInvestLayout.setOnClickListener(this);

        totalIncomeText=(TextView)findViewById(R.id.leijishouyi);
        investCountText=(TextView)findViewById(R.id.touzi_count);
        transferredText=(TextView)findViewById(R.id.yizhuan);
        pointsText=(TextView)findViewById(R.id.jifenshu);
        enableText=(TextView)findViewById(R.id.kaiqi);
    }

    /**
     * Posts the stored username as "u" to AppConfig.incomeUrl, and AccountIncomeCallback receives
     * the reply. Like the other load methods, it relies on its callers having checked that a user
     * exists.
     */
    public void loadUserInfo() {
        String username = PreferenceStore.getUser().getUsername();
        Map<String, String> params = new HashMap<String, String>();
        params.put("u", username);
        FormPost.post(AppConfig.incomeUrl, params, new AccountIncomeCallback(MyAccountActivity.this));
    }

    /**
     * Builds a single-button notice asking the user to redo real-name verification and card
     * binding. The button hands control to VerifyDialogListener, and there is no cancel button.
     */
    public void showNoticeDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(MyAccountActivity.this);
        builder.setTitle("温馨提示").setMessage("根据《关于促进互联网金融健康发展的指导意见》的要求，为平台用户提供更好、更安全、更规范的服务，示例金融与联动优势合作，安全再升级。现将用户账户资金交由中信银行存管，需要您重新进行实名认证和绑定银行卡，请尽快操作，以免影响您的正常使用，感谢您对平台的支持，给您带来的不变敬请谅解，如有任何疑问请致电客服：400-000-0000");
        builder.setPositiveButton("马上操作", new VerifyDialogListener(MyAccountActivity.this));
        builder.show();
    }

    /**
     * Posts the username to AppConfig.referenceFriendUrl with AccountBalanceCallback; onCreate
     * calls it but onResume does not, so it is not re-sent when the screen returns.
     */
    public void loadAccountDetails() {
        String username = PreferenceStore.getUser().getUsername();
        Map<String, String> params = new HashMap<String, String>();
        params.put("u", username);
        FormPost.post(AppConfig.referenceFriendUrl, params, new AccountBalanceCallback(this));
    }

    /**
     * The flag is written before the course screen starts, so the tutorial opens once. The first
     * resume with isInit false launches it and stores true, and later resumes skip it.
     */
    public void showCourseIfFirstTime() {
        boolean isDisplayed = PreferenceStore.isInit();
        if (!isDisplayed) {
            PreferenceStore.setInit(true);
            Intent intent = new Intent(MyAccountActivity.this, CourseOneActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // All taps are ignored while no user is stored, so no row navigates for a signed-out user.
        if (PreferenceStore.getUser() != null) {
            switch (v.getId()) {
                case R.id.qiandao:
                    Intent qiandaoInten = new Intent(MyAccountActivity.this, BaseWebViewActivity.class);
                    qiandaoInten.putExtra("biaoti", "签到");
                    qiandaoInten.putExtra("url", "/shake_sign.jsp");
                    startActivity(qiandaoInten);
                    break;
                case R.id.share_code:
                    Intent shareinten = new Intent(MyAccountActivity.this, BaseWebViewActivity.class);
                    shareinten.putExtra("biaoti", "分享推荐");
                    shareinten.putExtra("url", "/share_redirect.jsp");
                    shareinten.putExtra("from_mark", "sharecode");
                    startActivity(shareinten);
                    break;
                case R.id.ll_lingd:
                    Intent intent5 = new Intent(MyAccountActivity.this, XiaoxiActivity.class);
                    startActivity(intent5);
                    break;
                // The avatar screen opens only when the profile, its result object and the
                // registration status are all non-null. Real name and mobile are concatenated onto
                // "", so a null value is sent as the text "null" rather than as null.
                case R.id.rl_touxiang:
                    if (userCenter != null) {
                        if (userCenter.getResultObject() != null) {
                            if (registerStatus != null){
                                if (pendingToken != null){
                                    Intent touxiang = new Intent(MyAccountActivity.this, TouxiangActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("bitmap", avatarBase64);
                                    bundle.putString("realName", "" + userCenter.getResultObject().getRealName());
                                    bundle.putString("mobile", "" + userCenter.getResultObject().getMobile());
                                    bundle.putString("level", userCenter.getResultObject().getVipLevel());
                                    touxiang.putExtras(bundle);
                                    startActivity(touxiang);
                                }
                            }
                        }
                    }
                    break;
                // Passes the record bean and the whole profile as serializable extras under "r"
                // and "center". recordData can still be null here, because only the other values
                // are checked.
                case R.id.rl_shouzhi:
                    if (userCenter != null) {
                        if (userCenter.getResultObject() != null) {
                            if (registerStatus != null){
                                if (pendingToken != null){
                                    Intent intent = new Intent(MyAccountActivity.this, RecordActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("r", recordData);
                                    bundle.putSerializable("center", userCenter);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                    break;
                // Picks the recharge path in three steps. If LiandongRegister is not "1", it opens
                // verification. If the user is registered but LiandongBankcard is not "1", it
                // opens card binding with the real name; for example, register "1" with bankcard
                // "0" lands there. Otherwise the webrecharge parameter picks the native screen for
                // "false" or a web page for "true". Any other value, or an exception such as a
                // null registerStatus, leaves the tap with no effect because the catch is empty.
                case R.id.button_chongzhi:
                    try {
                        if (!registerStatus.getResultObject().getLiandongRegister().equals("1")) {
                            Intent flage = new Intent(this, VerifiedActivity.class);
                            startActivity(flage);
                        }else{
                            if (!registerStatus.getResultObject().getLiandongBankcard().equals("1")) {
                                Intent intent = new Intent(MyAccountActivity.this, BandCardLDFirstActivity.class);
                                intent.putExtra("realName", userCenter.getResultObject().getRealName());
                                startActivity(intent);
                            }else{
                                String rechargeConfig = OnlineConfigAgent.getInstance().getConfigParams(this, "webrecharge");
                                if (rechargeConfig.equals("false")) {
                                    Intent intent = new Intent(MyAccountActivity.this, RechargeActivity.class);
                                    startActivity(intent);
                                } else if (rechargeConfig.equals("true")) {
                                    Intent intent = new Intent(MyAccountActivity.this, BaseWebViewActivity.class);
                                    intent.putExtra("url", "/ump_money_recharge.jsp");
                                    intent.putExtra("from_mark", "recharge");
                                    startActivity(intent);
                                }
                            }
                        }
                    } catch (Exception e) {

                    }


                    break;
                // Uses the same three-step gating as recharge but reads the webreflect parameter;
                // the native withdraw screen also receives the profile's B value under "b".
                case R.id.button_tixian:
                    try {
                        if (!registerStatus.getResultObject().getLiandongRegister().equals("1")) {
                            Intent flage = new Intent(this, VerifiedActivity.class);
                            startActivity(flage);
                        }else{
                            if (!registerStatus.getResultObject().getLiandongBankcard().equals("1")) {
                                Intent intent = new Intent(MyAccountActivity.this, BandCardLDFirstActivity.class);
                                intent.putExtra("realName", userCenter.getResultObject().getRealName());
                                startActivity(intent);
                            }else{
                                String reflectConfig = OnlineConfigAgent.getInstance().getConfigParams(this, "webreflect");
                                if (reflectConfig.equals("false")) {
                                    Intent intent2 = new Intent(MyAccountActivity.this, ReflectLDActivity.class);
                                    intent2.putExtra("b", userCenter.getResultObject().getB());
                                    startActivity(intent2);
                                } else if (reflectConfig.equals("true")) {
                                    Intent intent2 = new Intent(MyAccountActivity.this, BaseWebViewActivity.class);
                                    intent2.putExtra("url", "/ump_money_cash.jsp");
                                    intent2.putExtra("from_mark", "reflect");
                                    startActivity(intent2);
                                }
                            }
                        }
                    } catch (Exception e) {

                    }


                    break;
                case R.id.rl_ca:
                    Intent intent3 = new Intent(MyAccountActivity.this, MyInvestActivity.class);
                    startActivity(intent3);
                    break;
                case R.id.rl_hehuoren:
                    Intent intent2 = new Intent(MyAccountActivity.this, FriendsActivity.class);
                    startActivity(intent2);
                    break;
                // The Payment bean is handed over whole under "payment", so it must be a type an
                // Intent extra can carry.
                case R.id.rl_huikuanplan:
                    //                计划回款
                    if (repaymentPlan != null) {
                        Intent repaymentIntent = new Intent(MyAccountActivity.this, ReceivedPaymentActivity.class);
                        repaymentIntent.putExtra("payment", repaymentPlan);
                        startActivity(repaymentIntent);
                    }
                    break;
                // Checks in order. A missing status ends the case, and an unregistered user sees
                // the real-name dialog. A user whose NoPassWordInvest is not "1" sees the contract
                // dialog, and only a user passing both checks reaches auto-invest.
                case R.id.autoinvest:
                    if (registerStatus == null) break;
                    if (!registerStatus.getResultObject().getLiandongRegister().equals("1")){
                        showRealNameDialog();
                    }else{
                        if (!registerStatus.getResultObject().getNoPassWordInvest().equals("1")){
                            showContractDialog();
                        }else{
                            Intent autoIntent = new Intent(MyAccountActivity.this, AutoInvestActivity.class);
                            startActivity(autoIntent);
                        }
                    }
                    break;
                // Uses the same gate as the avatar row, then starts the gift screen through its
                // generated builder, passing the real name.
                case R.id.rl_wodeyouhui:
                    if (userCenter != null) {
                        if (userCenter.getResultObject() != null) {
                            if (registerStatus != null){
                                if (pendingToken != null){
                                    MyGiftActivity_.builder(this).extra("realName", userCenter.getResultObject().getRealName()).start();
                                }
                            }
                        }
                    }
                    break;
//我要积分
                case R.id.rl_jifenduihuan:
                    // Opens without checking any loaded data; the web screen gets a title and a
                    // relative page path.
                    Intent intent9 = new Intent(this, BaseWebViewActivity.class);
                    intent9.putExtra("biaoti", "会员福利");
                    intent9.putExtra("url", "/coupon_market.jsp");
                    startActivity(intent9);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shown when auto-invest is tapped before registration; its only button goes to
     * VerifiedClickListener.
     */
    public void showRealNameDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(MyAccountActivity.this);
        builder.setTitle("提示").setMessage("请先进行实名认证，才可以使用自动投标功能!");
        builder.setPositiveButton("去认证", new VerifiedClickListener(MyAccountActivity.this));
        builder.show();
    }

    /**
     * Shown to a registered user who lacks the no-password flag; its only button goes to
     * DialogConfirmListener.
     */
    public void showContractDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(MyAccountActivity.this);
        builder.setTitle("提示").setMessage("请先签订免密协议，才可以使用自动投标功能!");
        builder.setPositiveButton("去签约", new DialogConfirmListener(MyAccountActivity.this));
        builder.show();
    }

    /**
     * Sends the login name with fixed payment, return-address and sign-type values to
     * AppConfig.umpOpenPaymentUrl, and AgreementWebCallback takes the reply.
     */
    public void requestSignedPayment(){
        String username = PreferenceStore.getUser().getUsername();
        Map<String, String> params = new HashMap<String, String>();
        params.put("loginName", username);
        params.put("payment", "ZTBB0G00");
        params.put("retUrl", "http://success");
        params.put("sign_type", "MD5");
        FormPost.post(AppConfig.umpOpenPaymentUrl, params, new AgreementWebCallback(MyAccountActivity.this));
    }

    //    获取计划回款
    public void loadUserSummary() {
        // Keyed by user id, whereas every other request here sends the username;
        // RepaymentPlanCallback receives the reply.
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", PreferenceStore.getUser().getUserId());
        FormPost.post(AppConfig.paymentPlanUrl, params, new RepaymentPlanCallback(MyAccountActivity.this));

    }

    /**
     * Builds a fresh Moshi instance on each call. Malformed JSON or a type mismatch is caught,
     * printed and turned into a null result, so callers must handle null; for example, text cut
     * off mid-object returns null.
     */
    public Payment parsePayment(String string) {
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<Payment> accountAdapter = moshi.adapter(Payment.class);
        Payment payment = null;
        try {
            payment = accountAdapter.fromJson(string);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return payment;
    }

    /**
     * 获取账户账户概要
     */
    public void loadAccountSummary() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("u", PreferenceStore.getUser().getUsername());
        FormPost.post(AppConfig.accountRecordUrl, params, new UserInfoCallback(MyAccountActivity.this));
    }

    /**
     * Sends the stored username and password as "u" and "p" to
     * AppConfig.memberCheckRegisterStatusUrl, and RealNameCallback takes the reply.
     */
    public void loadCredentialData(){
        String username = PreferenceStore.getUser().getUsername();
        String password = PreferenceStore.getUser().getPassword();
        Map<String, String> params = new HashMap<String, String>();
        params.put("u", username);
        params.put("p", password);
        FormPost.post(AppConfig.memberCheckRegisterStatusUrl, params, new RealNameCallback(MyAccountActivity.this));
    }

    /**
     * Posts the same address and parameters as refreshAssetInfo; the two differ only in their
     * callback, AccountStatusCallback here on create versus AccountDataCallback on resume.
     */
    public void loadAssetInfo(){
        String username = PreferenceStore.getUser().getUsername();
        String password = PreferenceStore.getUser().getPassword();
        String url = AppConfig.checkRegisterStatusUrl;
        Map<String, String> params = new HashMap<String, String>();
        params.put("u", username);
        params.put("p", password);
        FormPost.post(url, params, new AccountStatusCallback(MyAccountActivity.this));
    }

    public void refreshAssetInfo(){
        String username = PreferenceStore.getUser().getUsername();
        String password = PreferenceStore.getUser().getPassword();
        String url = AppConfig.checkRegisterStatusUrl;
        Map<String, String> params = new HashMap<String, String>();
        params.put("u", username);
        params.put("p", password);
        FormPost.post(url, params, new AccountDataCallback(MyAccountActivity.this));
    }

    /**
     * Posts the username to AppConfig.hasUnreadMessageUrl, with UnreadMessageCallback taking the
     * reply; onResume is its caller here.
     */
    public void loadRecords(){
        String username = PreferenceStore.getUser().getUsername();
        Map<String, String> params = new HashMap<String, String>();
        params.put("u", username);
        FormPost.post(AppConfig.hasUnreadMessageUrl, params, new UnreadMessageCallback(MyAccountActivity.this));
    }

    /**
     * Decodes with Base64.DEFAULT, then lets BitmapFactory parse the bytes. BitmapFactory returns
     * null when the bytes are not an image, and Base64.decode throws IllegalArgumentException on
     * invalid Base64 text; neither case is caught in this method.
     */
    public static Bitmap decodeBase64Bitmap(String string) {
        byte[] data = Base64.decode(string, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap;
    }

    /**
     * Follows the same pattern as parsePayment: a new Moshi adapter, and null on any parse
     * failure.
     */
    public UserCenter parseUserCenter(String string) {
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<UserCenter> accountAdapter = moshi.adapter(UserCenter.class);
        UserCenter data = null;
        try {
            data = accountAdapter.fromJson(string);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Follows the same parse pattern for Record, returning null when the text cannot be read.
     */
    final Record parseRecord(String string) {
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<Record> accountAdapter = moshi.adapter(Record.class);
        Record record = null;
        try {
            record = accountAdapter.fromJson(string);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return record;
    }

    /**
     * Follows the same parse pattern for the registration status bean; a null result keeps the
     * status-gated taps inert.
     */
    public CheckRegisterStatus parseRegisterStatus(String string) {
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<CheckRegisterStatus> accountAdapter = moshi.adapter(CheckRegisterStatus.class);
        CheckRegisterStatus data = null;
        try {
            data = accountAdapter.fromJson(string);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen. It re-sends the profile, summary,
        // status, message and repayment requests, while loadAccountDetails and loadAssetInfo are
        // not repeated.
        if (PreferenceStore.getUser() != null) {
            loadUserInfo();
            loadAccountSummary();
            refreshAssetInfo();
            loadRecords();
            loadUserSummary();
        }
        // Called outside the user check, so the tutorial can appear even when nobody is signed in.
        showCourseIfFirstTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
