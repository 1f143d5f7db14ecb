/*
 * End-to-end Robolectric tests of the account screens. Every test first logs in a seeded user
 * through AccountHost, then launches screens and types and clicks as a user would. It asserts what
 * the screens show and, through plain HTTP helpers such as account, custody and messages, what the
 * server then holds. Results that arrive later are polled with waitFor, waitField, waitRows,
 * waitStarted or waitDialog; the few fixed sleeps cover reloads and click guards that set nothing
 * to poll. The asserted amounts are worked out from the seeded balances.
 */
package com.daltabex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.activity.EarningActivity_;
import com.daltabex.activity.FreezingFundActivity_;
import com.daltabex.activity.FundDetailActivity_;
import com.daltabex.activity.MyGiftActivity_;
import com.daltabex.activity.UserCenterActivity_;
import com.daltabex.bean.myinvestrecord.InvestRecord;
import com.daltabex.bean.xiaoxi.Information;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.rqt.childactivity.ActRewardActivity;
import com.daltabex.rqt.childactivity.BandCardLDFirstActivity;
import com.daltabex.rqt.childactivity.BankCardInfoActivity;
import com.daltabex.rqt.childactivity.BaseSuccessActivity;
import com.daltabex.rqt.childactivity.BindCardLDActivity;
import com.daltabex.rqt.childactivity.BindCardWebActivity;
import com.daltabex.rqt.childactivity.CheckUserActivity;
import com.daltabex.rqt.childactivity.DescriptionActivity;
import com.daltabex.rqt.childactivity.InvestNextActivity;
import com.daltabex.rqt.childactivity.MyInvestActivity;
import com.daltabex.rqt.childactivity.OpenFastPaymentActivity;
import com.daltabex.rqt.childactivity.RechargeActivity;
import com.daltabex.rqt.childactivity.RechargeNextActivity;
import com.daltabex.rqt.childactivity.ReflectLDActivity;
import com.daltabex.rqt.childactivity.ReflectNextActivity;
import com.daltabex.rqt.childactivity.ReflectRecordActivity;
import com.daltabex.rqt.childactivity.TouxiangActivity;
import com.daltabex.rqt.childactivity.UpdatepwdActivity;
import com.daltabex.rqt.childactivity.UserLoginActivity;
import com.daltabex.rqt.childactivity.VerifiedActivity;
import com.daltabex.rqt.childactivity.XiaoxiActivity;
import com.daltabex.widget.viewPager.ConvenientBanner;
import com.demo.activity.MyInvestActivity_;
import com.demo.activity.MyInvestDescActivity_;
import com.demo.activity.MyReceivedPaymentActivit_;
import com.demo.activity.MyTransferActivity_;
import com.umeng.socialize.ShareAction;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The account jobs E1-E33 (summary, custody money pages, card, settings, messages, investments, transfers, plans,
 * earnings, funds, gifts). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AccountHost {

    @Test
    public void e1_accountSummaryShownAndRechargeOpens() throws Exception {
        loggedIn();
        UserCenterActivity_ center = launch(new Intent(app(), UserCenterActivity_.class));
        // The balance text starts empty, so a non-empty value shows that the summary answer has
        // been applied.
        waitFor(() -> !text(center, R.id.tv_account_balance).isEmpty());
        assertEquals("10000.00", text(center, R.id.tv_account_balance));
        assertEquals("2", text(center, R.id.tv_vip_level));
        assertEquals(View.VISIBLE, center.findViewById(R.id.img_cir).getVisibility()); // two unread messages
        // The click is repeated inside the polling loop, which ends at the first click whose
        // started intent targets RechargeActivity.
        waitFor(() -> { // recharge opens once the custody state is in
            center.findViewById(R.id.button_recharge).performClick();
            Intent next = started(center);
            return next != null && RechargeActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Each row pairs a clickable view id with the screen it must open; the Object table holds
        // both, and the loop's casts unpack them in that order.
        Object[][] rows = {{R.id.img_avatar, TouxiangActivity.class}, {R.id.img_notice_bell, XiaoxiActivity.class},
                {R.id.ll_my_invest, MyInvestActivity_.class}, {R.id.ll_my_transfer, MyTransferActivity_.class},
                {R.id.ll_payback_plan, MyReceivedPaymentActivit_.class}, {R.id.ll_earning, EarningActivity_.class},
                {R.id.ll_freezing, FreezingFundActivity_.class}, {R.id.ll_fund_detail, FundDetailActivity_.class},
                {R.id.ll_my_gift, MyGiftActivity_.class}, {R.id.button_reflect, ReflectLDActivity.class}};
        for (Object[] row : rows) {
            click(center, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), startedClass(center));
        }
    }

    @Test
    public void e1_accountLeftBeforeItsAnswerIgnoresIt() throws Exception {
        loggedIn();
        // Driving the lifecycle by hand with ActivityController, instead of launch, lets the test
        // destroy the screen while its request is still pending.
        ActivityController<UserCenterActivity_> center = Robolectric.buildActivity(UserCenterActivity_.class)
                .create().start().postCreate(null).resume(); // asks for the account as it resumes
        center.pause().stop().destroy(); // back, before the answer
        Thread.sleep(1000); // the answer's time
        idle();
        // An empty balance shows that the late answer was not written into the destroyed screen.
        assertEquals("", text(center.get(), R.id.tv_account_balance));
    }

    @Test
    public void e2_e4_rechargeThroughCustodyPageAddsToBalance() throws Exception {
        loggedIn();
        RechargeActivity recharge = launch(new Intent(app(), RechargeActivity.class));
        // Two waits: the bank name shows that the card answer is in, and checkStatus shows that
        // the custody check is in, so the clicks below run on a fully loaded screen.
        waitFor(() -> text(recharge, R.id.bankName).equals("工商银行"));
        waitField(recharge, "checkStatus");
        type(recharge, R.id.money, "50"); // under the 100 minimum
        click(recharge, R.id.jump_btn);
        assertEquals("请充值大于100的金额", ShadowToast.getTextOfLatestToast());
        // Resetting the toast record means the next assertion proves that the lone dot raised the
        // toast again, rather than finding the old one.
        ShadowToast.reset();
        // A lone dot is not an amount above 100, so it must be turned away like 50.
        type(recharge, R.id.money, ".");
        click(recharge, R.id.jump_btn);
        assertEquals("请充值大于100的金额", ShadowToast.getTextOfLatestToast());
        // Neither rejected amount may start a screen.
        assertNull(started(recharge));
        type(recharge, R.id.money, "500");
        click(recharge, R.id.jump_btn);
        // waitStarted polls because the next screen may start some time after the click; the extra
        // carries the amount exactly as typed, with no decimals added.
        Intent pay = waitStarted(recharge, RechargeNextActivity.class);
        assertEquals("500", pay.getStringExtra("money"));
        RechargeNextActivity page = launch(pay);
        // payOnPage marks the payment as made, fetches the page, and hands the page's retUrl to
        // the WebViewClient; that is what leads this screen to start the success screen checked
        // next.
        payOnPage(page, R.id.webview_yb);
        Intent success = started(page);
        assertEquals(BaseSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("recharge", success.getStringExtra("from"));
        // Worked figure: the seeded 10000 plus the 500 paid gives a server balance of 10500.00.
        assertEquals("10500.00", account("13800000001").getString("b"));
        BaseSuccessActivity done = launch(success);
        assertEquals("恭喜您成功充值500元，请放心投资", text(done, R.id.success_type));
    }

    @Test
    public void e3_openFastPaymentPageClosesWhenDone() throws Exception {
        loggedIn();
        RechargeActivity recharge = launch(new Intent(app(), RechargeActivity.class));
        click(recharge, R.id.btn_openfast);
        Intent page = waitStarted(recharge, OpenFastPaymentActivity.class);
        OpenFastPaymentActivity open = launch(page);
        payOnPage(open, R.id.webview_yb);
        // The toast and the finishing flag show that the page acted on the retUrl by confirming
        // and closing itself.
        assertEquals("成功开通快捷支付", ShadowToast.getTextOfLatestToast());
        assertTrue(open.isFinishing());
    }

    @Test
    public void e5_withdrawThroughCustodyPageTakesFromBalance() throws Exception {
        loggedIn();
        // The available balance arrives in the b extra, and the amounts below are checked against
        // it.
        ReflectLDActivity withdraw = launch(new Intent(app(), ReflectLDActivity.class).putExtra("b", "10000.00"));
        waitFor(() -> withdraw.findViewById(R.id.jump_btn).hasOnClickListeners()); // custody state in
        type(withdraw, R.id.money, "20000"); // more than the balance
        click(withdraw, R.id.jump_btn);
        assertEquals("提现金额不能大于可用余额", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A lone dot must give the same balance toast and, as the null start shows, open no page.
        type(withdraw, R.id.money, ".");
        click(withdraw, R.id.jump_btn);
        assertEquals("提现金额不能大于可用余额", ShadowToast.getTextOfLatestToast());
        assertNull(started(withdraw));
        type(withdraw, R.id.money, "3000");
        click(withdraw, R.id.jump_btn);
        ReflectNextActivity page = launch(waitStarted(withdraw, ReflectNextActivity.class));
        payOnPage(page, R.id.webview_yb);
        Intent success = started(page);
        assertEquals("reflect", success.getStringExtra("from"));
        assertEquals("3000", success.getStringExtra("reflectMoney"));
        // Worked figure: 10000 less the 3000 withdrawn leaves 7000.00 on the server.
        assertEquals("7000.00", account("13800000001").getString("b"));
    }

    @Test
    public void e6_successShareEarnsTheRewardOnceThenBackToMain() throws Exception {
        loggedIn();
        String reds = "http://www.lending-app.example/app/controller/coupon/redEnvelopeRecord";
        // The same share runs twice: the first pass expects the reward toast and the second the
        // already-claimed toast, and both must return to MainActivity. Splitting the record text
        // on the reward name with limit -1, then subtracting one, counts how often it occurs, so 1
        // on both passes means a single reward.
        for (String toast : new String[]{"分享成功，获得5元红包", "您已领取过提现分享奖励"}) {
            BaseSuccessActivity done = launch(new Intent(app(), BaseSuccessActivity.class).putExtra("from", "reflect")
                    .putExtra("reflectMoney", "3000"));
            assertTrue(text(done, R.id.success_type).contains("提现金额为3000元"));
            click(done, R.id.button_share); // the share target (outside app, a stand-in) reports a finished share
            // The share built by the click must target AppConfig.shareNewPage.
            assertEquals(AppConfig.shareNewPage, ShareAction.last.targetUrl);
            waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
            Intent main = started(done);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals("mark", main.getStringExtra("mark"));
            assertTrue(done.isFinishing());
            // the server holds one reward for this share type, whatever the number of shares
            assertEquals(1, http(reds, "u=13800000001").split("提现分享奖励", -1).length - 1);
        }
    }

    @Test
    public void e7_realNameOpensCustodyAccountThenBindCard() throws Exception {
        // This user has nothing opened, so the identity screen is where the custody account gets
        // opened.
        loggedInAs("13800000003");
        StandInServer.setPaidForTests(true); // the custody account opening is the payment provider's
        VerifiedActivity verify = launch(new Intent(app(), VerifiedActivity.class));
        // A set registerStatus shows that the custody-state answer is in before the form is used.
        waitField(verify, "registerStatus");
        type(verify, R.id.edt_old, "王五");
        type(verify, R.id.edt_new, "110101199303031234");
        click(verify, R.id.btn_pwd); // agreement not ticked
        assertEquals("请先同意托管协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) verify.findViewById(R.id.box)).setChecked(true);
        // With the box now ticked, the same click sends the real-name request.
        click(verify, R.id.btn_pwd);
        AlertDialog ok = waitDialog();
        // The success text is in the dialog's title, not its message, so getTitle is read.
        assertEquals("认证成功！", String.valueOf(shadowOf(ok).getTitle()));
        // Confirming the dialog moves on to the card intro screen; the server side is checked
        // after that through custody.
        ok.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(BandCardLDFirstActivity.class.getName(), startedClass(verify));
        // The server must now hold '1' in the register field and the name typed above.
        assertEquals("1", custody("13800000003").getString("liandongRegister"));
        assertEquals("王五", custody("13800000003").getString("realName"));
    }

    @Test
    public void e8_e9_e10_bindCardThroughCustodyPage() throws Exception {
        loggedInAs("13800000002"); // custody account open, no card
        BandCardLDFirstActivity intro = launch(new Intent(app(), BandCardLDFirstActivity.class));
        click(intro, R.id.addBandCard);
        BindCardLDActivity bind = launch(waitStarted(intro, BindCardLDActivity.class));
        // The bank list loads asynchronously, and the loop below needs the spinner's adapter to
        // find the bank by name.
        waitFor(() -> ((Spinner) bind.findViewById(R.id.spinner)).getAdapter() != null);
        Spinner banks = bind.findViewById(R.id.spinner);
        // Items are matched by name rather than by position, so the selection does not depend on
        // the order of the list.
        for (int i = 0; i < banks.getCount(); i++) {
            if ("建设银行".equals(banks.getItemAtPosition(i))) {
                banks.setSelection(i);
            }
        }
        idle();
        type(bind, R.id.edt_cardcode, "6217000010001234567");
        click(bind, R.id.btn_bind_ld);
        BindCardWebActivity page = launch(waitStarted(bind, BindCardWebActivity.class));
        payOnPage(page, R.id.webview_yb);
        assertEquals("bandcard", started(page).getStringExtra("from"));
        // '1' in the bank-card field shows that the server now holds a bound card for this user.
        assertEquals("1", custody("13800000002").getString("liandongBankcard"));
    }

    @Test
    public void e11_bankCardShownAndReplacedAfterIdentityCheck() throws Exception {
        loggedIn();
        BankCardInfoActivity card = launch(new Intent(app(), BankCardInfoActivity.class));
        // The card answer fills in the bank name and the masked number, which shows only the last
        // four digits after a prefix.
        waitFor(() -> text(card, R.id.bankName).equals("工商银行"));
        assertEquals("尾号4567", text(card, R.id.cardId));
        waitFor(() -> card.findViewById(R.id.linear).getVisibility() == View.VISIBLE); // fast payment open
        assertEquals(View.GONE, card.findViewById(R.id.btn_openfast).getVisibility()); // not offered again
        click(card, R.id.change_card);
        CheckUserActivity check = launch(waitStarted(card, CheckUserActivity.class));
        click(check, R.id.txt_code_check);
        // The verification code is read back from the server's SMS record, so the test waits until
        // the code request has been answered.
        waitFor(() -> StandInServer.smsCode("13800000001") != null);
        type(check, R.id.edt_name_check, "张三");
        type(check, R.id.edt_idcard_check, "110101199001011234");
        type(check, R.id.edt_code_check, StandInServer.smsCode("13800000001"));
        click(check, R.id.btn_check);
        // Passing the identity check must start the bind screen with its from extra set to a card
        // change.
        Intent replace = waitStarted(check, BindCardLDActivity.class);
        assertEquals("changeBindCard", replace.getStringExtra("from"));
        BindCardLDActivity bind = launch(replace);
        waitFor(() -> ((Spinner) bind.findViewById(R.id.spinner)).getAdapter() != null);
        idle();
        type(bind, R.id.edt_cardcode, "6225880000009999");
        click(bind, R.id.btn_bind_ld);
        BindCardWebActivity page = launch(waitStarted(bind, BindCardWebActivity.class));
        payOnPage(page, R.id.webview_yb);
        // The new card is checked on the server: the stored cardId is the last four digits of the
        // number typed, so 6225880000009999 gives 9999.
        JSONObject now = new JSONObject(http("http://www.lending-app.example/app/controller/ump/myBandCard",
                "loginName=13800000001")).getJSONObject("resultObject");
        assertEquals("9999", now.getString("cardId")); // the screens show 尾号 + it
    }

    @Test
    public void e12_settingsShowCustodyCardAgreementAndAddress() throws Exception {
        loggedIn();
        // The level extra is shown with a V prefix, so 2 becomes V2.
        TouxiangActivity settings = launch(new Intent(app(), TouxiangActivity.class).putExtra("level", "2"));
        waitFor(() -> text(settings, R.id.txt_isverifid).equals("已开通"));
        assertEquals("已绑卡", text(settings, R.id.txt_bindcard));
        assertEquals("未签约", text(settings, R.id.txt_nopass));
        // The phone number keeps its first three and last four digits, with four stars between
        // them.
        assertEquals("138****0001", text(settings, R.id.txt_phone));
        assertEquals("V2", text(settings, R.id.txt_level));
        // The address is awaited separately rather than assumed to be present along with the
        // status texts.
        waitFor(() -> text(settings, R.id.txt_address).equals("北京市朝阳区建国路1号"));
        click(settings, R.id.rl_card_touxiang);
        assertEquals(BankCardInfoActivity.class.getName(), startedClass(settings));
    }

    @Test
    public void e13_avatarPickedCroppedAndUploaded() throws Exception {
        loggedIn();
        TouxiangActivity settings = launch(new Intent(app(), TouxiangActivity.class));
        // A set registerStatus shows that the screen's startup answer is in before the avatar row
        // is tapped.
        waitField(settings, "registerStatus");
        click(settings, R.id.rl1_touxiang);
        Intent pick = started(settings);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Robolectric records the pick intent instead of opening a gallery; receiveResult returns
        // a content Uri as if an image had been chosen.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = started(settings);
        // The chosen image must lead to the crop action; a 120x120 bitmap is then returned in the
        // data extra as the crop result.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertEquals("头像修改成功", message(waitDialog()));
        // A non-empty img field on the server shows that the upload got there.
        assertFalse(account("13800000001").getString("img").isEmpty());
    }

    @Test
    public void e14_payPasswordResetAsked() throws Exception {
        loggedIn();
        TouxiangActivity settings = launch(new Intent(app(), TouxiangActivity.class));
        waitField(settings, "registerStatus");
        click(settings, R.id.rl_rebuild_touxiang);
        AlertDialog confirm = waitDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the latest dialog to change skips past the confirmation, so the next
        // waitDialog reads the result.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        // Worked figure: the number tail in the message is the last six digits of the seeded login
        // name.
        assertEquals("支付密码已重置，新密码已发送至您尾号为000001的手机", message(waitDialog()));
        assertTrue(StandInServer.smsCode("13800000001").matches("\\d{6}")); // the new password, by SMS
    }

    @Test
    public void e15_gestureLockTurnedOnOnlyWithLoginPassword() throws Exception {
        loggedIn();
        TouxiangActivity settings = launch(new Intent(app(), TouxiangActivity.class));
        waitField(settings, "registerStatus");
        click(settings, R.id.img_kaiguan);
        // The password is typed into the dialog's EditText, which the test reaches through the
        // screen's gestureInput field by reflection.
        AlertDialog ask = waitDialog();
        ((EditText) field(settings, "gestureInput")).setText("wrong111");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("请输入正确密码", message(waitDialog()));
        // A wrong password must leave the signed flag off; only the password that loggedIn saved
        // turns it on and opens SetPasswordActivity.
        assertFalse(PreferenceStore.isSigned());
        click(settings, R.id.img_kaiguan);
        AlertDialog again = waitDialog();
        ((EditText) field(settings, "gestureInput")).setText("abc12345");
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(PreferenceStore.isSigned());
        assertEquals(SetPasswordActivity.class.getName(), startedClass(settings));
    }

    @Test
    public void e16_logOutClearsUserAndGoesHome() throws Exception {
        loggedIn();
        // The signed flag is set first, so the test can show that logging out clears it as well as
        // the user.
        PreferenceStore.setSign(true);
        TouxiangActivity settings = launch(new Intent(app(), TouxiangActivity.class));
        waitField(settings, "registerStatus");
        // Here button_back is the log-out control: one tap must clear the stored user and the
        // signed flag and start the home screen.
        click(settings, R.id.button_back);
        assertNull(PreferenceStore.getUser());
        assertFalse(PreferenceStore.isSigned());
        Intent home = started(settings);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("touxiang", home.getStringExtra("from"));
    }

    @Test
    public void e17_loginPasswordChangedOnlyWithRightOldOne() throws Exception {
        loggedIn();
        UpdatepwdActivity change = launch(new Intent(app(), UpdatepwdActivity.class));
        // The new password is typed the same in both fields, so the only thing wrong is the old
        // password.
        type(change, R.id.edt_old, "wrong111");
        type(change, R.id.edt_new, "newpass88");
        type(change, R.id.edt_confirm, "newpass88");
        click(change, R.id.btn_pwd);
        // The old password is checked on the server, so the toast is awaited; no screen may start
        // when the check fails.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(change));
        // Only the old field is corrected; the new and confirm fields keep their values from the
        // first try.
        type(change, R.id.edt_old, "abc12345");
        click(change, R.id.btn_pwd);
        // A successful change logs the user out and opens the login screen, and a server login
        // with the new password must then return result 1.
        waitStarted(change, UserLoginActivity.class);
        assertNull(PreferenceStore.getUser());
        assertTrue(http("http://www.lending-app.example/app/controller/member/login", "u=13800000001&p=newpass88")
                .contains("\"result\":1"));
    }

    @Test
    public void e1_moneyButtonsAskForRealNameThenCardFirst() throws Exception {
        loggedInAs("13800000003"); // no custody account
        UserCenterActivity_ center = launch(new Intent(app(), UserCenterActivity_.class));
        // Both result fields are awaited so that the click below acts on loaded state.
        waitField(center, "centerResult");
        waitField(center, "registerResult");
        click(center, R.id.button_recharge);
        // Without a custody account, recharge leads to the real-name screen.
        assertEquals(VerifiedActivity.class.getName(), startedClass(center));
        // Switching users only changes the saved login, so a new screen is launched to load the
        // second user's data.
        loggedInAs("13800000002"); // custody account, no card
        UserCenterActivity_ second = launch(new Intent(app(), UserCenterActivity_.class));
        // 2000.00 is the second user's seeded balance, which shows that the new screen loaded that
        // user.
        waitFor(() -> text(second, R.id.tv_account_balance).equals("2000.00"));
        waitField(second, "registerResult");
        click(second, R.id.button_reflect);
        // With an account but no card, withdraw leads to the card intro screen instead.
        assertEquals(BandCardLDFirstActivity.class.getName(), startedClass(second));
    }

    @Test
    public void e4_unpaidCustodyPageChangesNothing() throws Exception {
        loggedIn();
        RechargeActivity recharge = launch(new Intent(app(), RechargeActivity.class));
        waitField(recharge, "checkStatus");
        type(recharge, R.id.money, "500");
        click(recharge, R.id.jump_btn);
        RechargeNextActivity page = launch(waitStarted(recharge, RechargeNextActivity.class));
        // Unlike payOnPage, this fetch does not set the paid flag, so the page must report an
        // unpaid state and hold no success redirect.
        String html = http(shadowOf((WebView) page.findViewById(R.id.webview_yb)).getLastLoadedUrl(), null);
        assertTrue(html.contains("未支付"));
        assertFalse(html.contains("http://success")); // the page does not send the app on
        // The balance stays at the seeded 10000.00 because no payment was completed.
        assertEquals("10000.00", account("13800000001").getString("b"));
    }

    @Test
    public void e2_e5_rechargeAndWithdrawRecordsListed() throws Exception {
        loggedIn();
        RechargeActivity recharge = launch(new Intent(app(), RechargeActivity.class));
        // getGlobalVisibleRect returns true only when part of the view is visible on screen, so
        // the record link must really be shown, not just be in the layout.
        assertTrue(recharge.findViewById(R.id.recharge_record).getGlobalVisibleRect(new Rect())); // on screen
        click(recharge, R.id.recharge_record);
        ReflectRecordActivity records = launch(waitStarted(recharge, ReflectRecordActivity.class));
        assertEquals("充值记录", text(records, R.id.title));
        ListView list = records.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // The seeded data holds one recharge record.
        assertEquals(1, list.getAdapter().getCount());
        ReflectLDActivity withdraw = launch(new Intent(app(), ReflectLDActivity.class).putExtra("b", "10000.00"));
        assertTrue(withdraw.findViewById(R.id.recharge_record).getGlobalVisibleRect(new Rect()));
        click(withdraw, R.id.recharge_record);
        ReflectRecordActivity withdrawals = launch(waitStarted(withdraw, ReflectRecordActivity.class));
        // Both kinds of record use the same screen, and its title shows which list it was opened
        // for.
        assertEquals("提现记录", text(withdrawals, R.id.title));
        ListView list2 = withdrawals.findViewById(R.id.listView);
        waitFor(() -> list2.getAdapter() != null);
        assertEquals(1, list2.getAdapter().getCount());
    }

    /**
     * Reads the seeded user's message list straight from the server, so tests can check what a tap
     * or a menu action stored.
     */
    static JSONArray messages() throws Exception {
        return new JSONObject(http("http://www.lending-app.example/app/controller/message/messageCenter",
                "u=13800000001")).getJSONArray("resultObject");
    }

    /**
     * Setup shared by the message tests: logs in and waits for the adapter field, so the list's
     * adapter exists before a test reads it.
     */
    static XiaoxiActivity messageCentre() throws Exception {
        loggedIn();
        XiaoxiActivity centre = launch(new Intent(app(), XiaoxiActivity.class));
        waitField(centre, "adapter");
        return centre;
    }

    @Test
    public void e18_e19_messagesListedAndTapMarksRead() throws Exception {
        XiaoxiActivity centre = messageCentre();
        ListView list = centre.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("您已成功投资定期宝A-1218期5000元。", ((Information) list.getAdapter().getItem(0)).getContent());
        // performItemClick needs a row view; getView builds the view for position 0 without the
        // list laying it out.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The read flag is set by a server call, so the server's list is polled until the first
        // message has status '1'.
        waitFor(() -> {
            try {
                return "1".equals(messages().getJSONObject(0).getString("status"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("0", messages().getJSONObject(1).getString("status")); // only the tapped one
    }

    @Test
    public void e20_e22_menuMarksAllReadThenClearsAll() throws Exception {
        XiaoxiActivity centre = messageCentre();
        ListView list = centre.findViewById(R.id.listView);
        // bianji opens the edit menu; its mark-all and clear-all entries are held in screen
        // fields, so they are clicked through reflection.
        click(centre, R.id.bianji);
        ((View) field(centre, "allMarkText")).performClick();
        // Polls the server until no message still has status '0'.
        waitFor(() -> {
            try {
                return !messages().toString().contains("\"status\":\"0\"");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        Thread.sleep(300); // the list's reload, sent once the server answered
        idle();
        click(centre, R.id.bianji);
        ((View) field(centre, "allClearText")).performClick();
        // Clearing is checked both in the list, which must become empty, and on the server.
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, messages().length());
    }

    @Test
    public void e21_swipeMenuDeleteRemovesOneMessage() throws Exception {
        XiaoxiActivity centre = messageCentre();
        ListView list = centre.findViewById(R.id.listView);
        ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list); // the row and its swipe menu
        ((ViewGroup) row.getChildAt(1)).getChildAt(1).performClick(); // 删除
        // The row leaves the adapter right after the click, before the server answers; the server
        // side is polled next.
        assertEquals(2, list.getAdapter().getCount());
        waitFor(() -> {
            try {
                return messages().length() == 2;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Deleting position 1 of three must leave the first and third messages, ids 901 and 903.
        assertEquals("901", messages().getJSONObject(0).getString("id"));
        assertEquals("903", messages().getJSONObject(1).getString("id"));
    }

    @Test
    public void e23_myInvestmentsHeaderTabsAndDetailOpens() throws Exception {
        loggedIn();
        MyInvestActivity_ mine = launch(new Intent(app(), MyInvestActivity_.class));
        // The header figures are fetched through the app API, so the accumulated earnings are
        // compared with what the server computes.
        JSONObject header = api("appInvest/getMyInvestHeaderData", "10001", "{}");
        waitFor(() -> text(mine, R.id.frozenFunds).equals("4950.00"));
        assertEquals(header.getString("accumulatedEarnings"), text(mine, R.id.accumulatedEarnings));
        // page finds the pager fragment whose projectType argument matches, waiting until that
        // fragment has a view; each tab here must hold one row.
        waitRows(page(mine, "projectType", "1"), 1); // 投标中: 定期宝A-1218期
        waitRows(page(mine, "projectType", "3"), 1); // 已结清: 定期宝C-1501期
        Fragment earning = page(mine, "projectType", "2");
        waitRows(earning, 1);
        ListView list = earning.getView().findViewById(R.id.lv_products);
        list.performItemClick(null, 0, 0);
        Intent desc = waitStarted(mine, MyInvestDescActivity_.class);
        // The detail intent carries the clicked project's id and the tab's type, which is 2 for
        // the earning tab.
        assertEquals("1005", desc.getStringExtra("projectId"));
        assertEquals("2", desc.getStringExtra("myProjectType"));
    }

    @Test
    public void e24_investmentDetailThenTransferApplied() throws Exception {
        loggedIn();
        // The same detail screen is opened twice: myProjectType 1 must hide the transfer controls,
        // and myProjectType 2 must show and enable them.
        MyInvestDescActivity_ raising = launch(new Intent(app(), MyInvestDescActivity_.class)
                .putExtra("projectType", "1").putExtra("myProjectType", "1").putExtra("projectId", "1002"));
        waitFor(() -> text(raising, R.id.projectname).equals("定期宝A-1218期")); // 投标中: nothing to transfer
        // isShown is false when the view or any of its ancestors is not visible, so hidden parent
        // layouts are covered too.
        assertFalse(raising.findViewById(R.id.btn_transfer).isShown());
        assertFalse(raising.findViewById(R.id.edt_transfer_money).isShown());
        MyInvestDescActivity_ desc = launch(new Intent(app(), MyInvestDescActivity_.class)
                .putExtra("projectType", "1").putExtra("myProjectType", "2").putExtra("projectId", "1005"));
        waitFor(() -> text(desc, R.id.projectname).equals("定期宝A-1201期"));
        assertEquals("20000.00", text(desc, R.id.invest_money));
        assertEquals(View.VISIBLE, desc.findViewById(R.id.btn_transfer).getVisibility()); // 可转让, not 转让中
        assertTrue(desc.findViewById(R.id.btn_transfer).isEnabled());
        assertTrue(desc.findViewById(R.id.edt_transfer_money).isEnabled());
        click(desc, R.id.btn_transfer);
        // An empty amount is refused with a toast before any dialog appears.
        assertEquals("请填写转让金额", ShadowToast.getTextOfLatestToast());
        type(desc, R.id.edt_transfer_money, "5000");
        type(desc, R.id.zhe_money, "50");
        type(desc, R.id.transfer_introduce, "急需资金");
        click(desc, R.id.btn_transfer);
        AlertDialog confirm = waitDialog();
        // The confirmation repeats the amount typed, 5000.
        assertEquals("你将申请转让本债权中5000元，是否确认？", message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm); // the app's (textless) done dialog
        // The new claim must appear in the server's type-1 transfer list, under the project name
        // with the transfer suffix.
        JSONArray selling = new JSONObject(http("http://www.lending-app.example/app/controller/transfer/loans",
                "type=1")).getJSONArray("resultObject");
        assertTrue(selling.toString().contains("定期宝A-1201期-转让"));
    }

    @Test
    public void e25_myTransfersHeaderAndTabs() throws Exception {
        loggedInAs("13800000002"); // sells part of 定期宝A-1201期, holds 定期宝A-1218期
        MyTransferActivity_ transfers = launch(new Intent(app(), MyTransferActivity_.class));
        // 4000.00 is the part of this user's claim that is on sale; nothing else can be
        // transferred, hence the zero count.
        waitFor(() -> text(transfers, R.id.transferingMoney).equals("4000.00"));
        assertEquals("0", text(transfers, R.id.transferableCount));
        // The on-sale tab (5) holds the one claim and the transferable tab (4) holds none,
        // matching the counts above.
        waitRows(page(transfers, "projectType", "5"), 1); // 转让中
        assertEquals(0, rows(page(transfers, "projectType", "4")));
    }

    /** A claim on sale: its term in days to the claim's end, its discount rate; the seller's rows of it. */
    @Test
    public void e23_g5_g7_g14_claimOnSaleFiguresAndRows() throws Exception {
        loggedIn(); // buys from 10002's claim on 定期宝A-1201期 (12 months from 2026-08-12): 4000 yuan, 40 off
        DescriptionActivity desc = launch(new Intent(app(), DescriptionActivity.class).putExtra("projectID", "2001")
                .putExtra("from", "transfer"));
        waitFor(() -> text(desc, R.id.projectname).equals("定期宝A-1201期-转让")
                && desc.findViewById(R.id.txt_touzi).hasOnClickListeners());
        // The claim's end date is fixed, so the test works out the remaining term and the expected
        // earnings from today, as the screen must.
        LocalDate end = LocalDate.of(2027, 8, 12);
        Period left = Period.between(LocalDate.now(), end);
        // Period.between splits the remaining time into whole months plus leftover days; for
        // example, 13 months and 5 days must read 13月5天.
        assertEquals(left.toTotalMonths() + "月" + left.getDays() + "天", text(desc, R.id.desc_lv_period));
        type(desc, R.id.edt1, "600");
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        // Expected earnings are days left divided by 30 and then by 12, times the rate and the
        // amount, with at most two decimals; worked: 600 with 360 days left gives
        // 0.1*600*360/30/12 = 60.
        assertEquals("预期收益:" + nf.format(0.1 * 600 * ChronoUnit.DAYS.between(LocalDate.now(), end) / 30 / 12)
                + "元", text(desc, R.id.txt_yuqi)); // 10% a year
        click(desc, R.id.txt_touzi);
        InvestNextActivity confirm = launch(waitStarted(desc, InvestNextActivity.class));
        // Worked figure: 40 off on 4000 is 1%, and 1% of the 600 entered is 6.0.
        assertEquals("6.0元", text(confirm, R.id.txt_zhe)); // 1% off

        loggedInAs("13800000002"); // the seller: the rest of the claim still earns
        Fragment earning = page(launch(new Intent(app(), MyInvestActivity_.class)), "projectType", "2");
        waitRows(earning, 1);
        View row = LegacyJobsTest.row(earning.getView().findViewById(R.id.lv_products), 0);
        // The remaining time and its unit are two text views; joined, they must give the claim's
        // full twelve-month term.
        assertEquals("12个月", ((TextView) row.findViewById(R.id.remain_time)).getText() + ""
                + ((TextView) row.findViewById(R.id.deadlineDetail)).getText());
        assertEquals(View.GONE, row.findViewById(R.id.more_rate).getVisibility()); // no extra rate
        ListView selling = LegacyJobsTest.investTab(launch(new Intent(app(), MyInvestActivity.class)), 4,
                R.id.lv_tran1);
        waitFor(() -> selling.getAdapter().getCount() == 1);
        assertEquals("转出金额:4000.00元",
                ((TextView) LegacyJobsTest.row(selling, 0).findViewById(R.id.textView3)).getText().toString());
        String nextPayment = ((InvestRecord) selling.getAdapter().getItem(0)).getPaymentTime();
        // The next payment date is parsed as an ISO date and must be after today.
        assertTrue(nextPayment, LocalDate.parse(nextPayment).isAfter(LocalDate.now()));
    }

    @Test
    public void e26_paymentPlanMonthsAndSwipeLoadsMonth() throws Exception {
        loggedIn();
        MyReceivedPaymentActivit_ plan = launch(new Intent(app(), MyReceivedPaymentActivit_.class));
        ListView list = (ListView) plan.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        Thread.sleep(300); // the first month's and this month's answers
        idle();
        // The month list comes from the server, so the test targets its last entry whatever the
        // seeded count is.
        JSONArray months = new JSONObject(http("http://www.lending-app.example/app/controller/invest/paymentPlan",
                "userId=10001")).getJSONArray("resultObject");
        ConvenientBanner<?> banner = (ConvenientBanner<?>) plan.findViewById(R.id.payment_banner);
        int last = months.length() - 1;
        // Setting the pager's current item acts as the swipe; the list must then hold one row
        // whose due_date starts with that month's value.
        banner.getViewPager().setCurrentItem(last); // swipe to the last month
        String lastMonth = months.getJSONObject(last).getString("due_date");
        waitFor(() -> list.getAdapter().getCount() == 1
                && String.valueOf(field0(list.getAdapter(), "due_date")).startsWith(lastMonth));
    }

    /** A bean's field (or getter) value of the adapter's first row. */
    static Object field0(Adapter adapter, String name) {
        // Reads the named field of row 0 by reflection and wraps any exception in
        // IllegalStateException, including one from an empty adapter, so the helper can run inside
        // a waitFor condition.
        try {
            return field(adapter.getItem(0), name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void e27_earningsTotalAndList() throws Exception {
        loggedIn();
        EarningActivity_ earnings = launch(new Intent(app(), EarningActivity_.class));
        // The total is read from the server's earnings API first, so the screen is compared with
        // the server's own figure.
        String total = api("account/getEarningInfo", "10001", "{}").getString("totalEarning");
        waitFor(() -> text(earnings, R.id.tv_total_earning).equals(total));
        // 定期宝A-1201期 and 定期宝C-1501期 have paid interest; 定期宝A-1218期 took a 50 yuan red envelope
        waitRows(page(earnings, "dataType", "0"), 3);
    }

    @Test
    public void e28_frozenFundsListed() throws Exception {
        loggedIn();
        FreezingFundActivity_ frozen = launch(new Intent(app(), FreezingFundActivity_.class));
        waitRows(page(frozen, "dataType", "0"), 1); // the bid on 定期宝A-1218期
        waitRows(page(frozen, "dataType", "4"), 1);
        assertEquals(0, rows(page(frozen, "dataType", "3")));
    }

    @Test
    public void e29_fundDetailFilteredAndWithdrawOpens() throws Exception {
        loggedIn();
        FundDetailActivity_ funds = launch(new Intent(app(), FundDetailActivity_.class));
        waitFor(() -> text(funds, R.id.tv_amount).equals("10000.00"));
        // The adapter reference is taken once and polled; the filter below must bring its count
        // from 3 down to 1.
        Adapter rows = field(funds, "fundAdapter");
        waitFor(() -> rows.getCount() == 3);
        ExpandableListView groups = (ExpandableListView) funds.findViewById(R.id.elv_title_group);
        groups.performItemClick(groups.getAdapter().getView(1, null, groups), 1, 0); // 充值记录
        waitFor(() -> rows.getCount() == 1);
        waitField(funds, "registerResult");
        waitField(funds, "userCenterResult");
        Thread.sleep(500); // the screen's fast-click guard
        click(funds, R.id.tv_withdraw);
        Intent withdraw = started(funds);
        assertEquals(ReflectLDActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw screen receives the loaded balance in the b extra, the value the withdraw
        // amounts are checked against.
        assertEquals("10000.00", withdraw.getStringExtra("b"));
    }

    @Test
    public void e30_e31_giftsListedAndCashRedEnvelopeWithdrawn() throws Exception {
        loggedIn();
        MyGiftActivity_ gifts = launch(new Intent(app(), MyGiftActivity_.class).putExtra("realName", "张三"));
        waitRows(page(gifts, "giftType", "1"), 4); // red envelopes: used, unused, cash, expired
        waitRows(page(gifts, "giftType", "2"), 3); // rate and experience tickets
        Fragment goods = page(gifts, "giftType", "3");
        waitRows(goods, 3); // a gift card, a gift to share, a membership with a code
        ListView goodsList = goods.getView().findViewById(R.id.lv_my_gift);
        // Builds the goods row at position 2, the membership with a code, to reach its two action
        // texts.
        View coded = goodsList.getAdapter().getView(2, null, goodsList);
        coded.findViewById(R.id.tv_condition1).performClick(); // copies the code
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy must put the membership code on the clipboard as the text of the first item.
        assertEquals("VIP8899", clip.getPrimaryClip().getItemAt(0).getText().toString());
        coded.findViewById(R.id.tv_condition2).performClick(); // 详情>>
        Intent details = started(gifts);
        assertEquals(BaseWebViewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("ditui_red", details.getStringExtra("from_mark"));
        // The available cash red envelopes total 10.00 before the withdrawal.
        waitFor(() -> text(gifts, R.id.tv_available_red_money).equals("10.00"));
        waitField(gifts, "registerResult");
        Thread.sleep(500); // the screen's fast-click guard
        click(gifts, R.id.tv_withdraw);
        waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // Worked figure: the 10.00 moves to the account, 10000 + 10 = 10010.00, and the available
        // amount reads 0.
        assertEquals("0", text(gifts, R.id.tv_available_red_money));
        assertEquals("10010.00", account("13800000001").getString("b"));
    }

    @Test
    public void e32_giftRulesPageOpens() throws Exception {
        loggedIn();
        MyGiftActivity_ gifts = launch(new Intent(app(), MyGiftActivity_.class));
        // iv_right opens the rules page, a BaseWebViewActivity whose WebView the test reaches
        // through its webView field.
        click(gifts, R.id.iv_right);
        Intent rules = started(gifts);
        assertEquals(BaseWebViewActivity.class.getName(), rules.getComponent().getClassName());
        BaseWebViewActivity page = launch(rules);
        assertEquals("http://www.lending-app.example/site/coupons_rule.jsp?couponType=redEvp&from=app",
                shadowOf((WebView) field(page, "webView")).getLastLoadedUrl());
    }

    @Test
    public void e33_exchangeCodeRedeemedOnce() throws Exception {
        loggedIn();
        MyGiftActivity_ gifts = launch(new Intent(app(), MyGiftActivity_.class));
        // iv_right1 opens code redemption with codeType 1.
        click(gifts, R.id.iv_right1);
        Intent redeem = started(gifts);
        assertEquals("1", redeem.getStringExtra("codeType"));
        ActRewardActivity act = launch(redeem);
        type(act, R.id.et_act_coupon_no, "RED50");
        click(act, R.id.txt_to_activate);
        AlertDialog done = waitDialog();
        assertEquals("兑换成功", message(done));
        click(act, R.id.txt_to_activate); // the same code again
        // Waiting for a new latest dialog stops the success dialog from being read a second time.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != done);
        assertEquals("激活失败", message(waitDialog()));
        // The count of 5 is taken with a page size of 10, so paging does not cut it off.
        assertEquals(5, api("coupon/redEnvelopeRecordNew", "10001", "{\"pageSize\":10}").getJSONArray("giftList")
                .length());
    }
}
