package com.daltabex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.activity.FinanceActivity;
import com.daltabex.activity.HomeActivity;
import com.daltabex.activity.MyAccountActivity;
import com.daltabex.bean.myinvestrecord.InvestRecord;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.rqt.childactivity.BaseShareActivity;
import com.daltabex.rqt.childactivity.CaDescActivity;
import com.daltabex.rqt.childactivity.CouponActivity;
import com.daltabex.rqt.childactivity.CourseOneActivity;
import com.daltabex.rqt.childactivity.DescriptionActivity;
import com.daltabex.rqt.childactivity.FinanceSecondeActivity;
import com.daltabex.rqt.childactivity.HomeDialogActivity;
import com.daltabex.rqt.childactivity.InvestNextActivity;
import com.daltabex.rqt.childactivity.LdInvestWebActivity;
import com.daltabex.rqt.childactivity.LoanRecordActivity;
import com.daltabex.rqt.childactivity.MoreActivity;
import com.daltabex.rqt.childactivity.MyInvestActivity;
import com.daltabex.rqt.childactivity.RedEnvelopeActivity;
import com.daltabex.rqt.childactivity.TouzqActivity;
import com.daltabex.rqt.childactivity.TransferActivity;
import com.daltabex.rqt.childactivity.TransferRecordActivity;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The legacy / orphan screens (shared/gaps/jobs.md G1-G31), started by the intents their callers would use. */
@RunWith(RobolectricTestRunner.class)
public class LegacyJobsTest extends AppHost {

    /** The seeded user 10001 is logged in. */
    static void loggedIn() {
        PreferenceStore.saveUser("13800000001", "abc12345", "13800000001", "10001");
    }

    /** The main screen (the legacy screens' host) has loaded its side menu. */
    static void sideMenuLoaded() throws Exception {
        launch(new Intent(app(), MainActivity.class));
        waitFor(() -> MainActivity.slideSlips != null && !MainActivity.slideSlips.isEmpty());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
        idle();
    }

    /** Row i of a list as laid out (or as its adapter makes it). */
    static View row(ListView list, int i) {
        idle();
        View v = list.getChildAt(i - list.getFirstVisiblePosition());
        return v != null ? v : list.getAdapter().getView(i, null, list);
    }

    static Fragment visibleFragment(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** A field of the screen's own class or a superclass (the `_` classes extend the annotated ones). */
    static Object f(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The screen the activity started last (it must be of the expected class). */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = started(a);
        assertNotNull("nothing started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The screen the activity starts once its requests have been answered. */
    static Intent waitStarted(Activity a, Class<?> expected) throws Exception {
        try {
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            throw new AssertionError("nothing started; toast " + ShadowToast.getTextOfLatestToast() + ", dialog "
                    + (d == null ? null : shadowOf(d).getMessage()));
        }
        return next(a, expected);
    }

    @Test
    public void g1_legacyHomeShowsNewestProjectAndBuyOpensIt() throws Exception {
        loggedIn();
        sideMenuLoaded();
        HomeActivity home = launch(new Intent(app(), HomeActivity.class));
        waitFor(() -> "新手专享001期".equals(text(home, R.id.projectname)));
        assertEquals("12", text(home, R.id.txt_rate));
        home.findViewById(R.id.btn_buy).performClick();
        assertEquals("1001", next(home, DescriptionActivity.class).getStringExtra("projectID"));
        waitFor(() -> "2026年11月运营报告".equals(text(home, R.id.yunying)));
        home.findViewById(R.id.yunying).performClick();
        assertEquals("http://www.lending-app.example/site/report.jsp",
                next(home, BaseWebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void g2_homeDialogOpensSideMenuPage() throws Exception {
        sideMenuLoaded();
        HomeDialogActivity dialog = launch(new Intent(app(), HomeDialogActivity.class));
        dialog.findViewById(R.id.img1).performClick();
        Intent web = next(dialog, BaseWebViewActivity.class);
        assertEquals("邀请好友", web.getStringExtra("biaoti"));
        assertEquals("http://www.lending-app.example/site/share_redirect.jsp", web.getStringExtra("url"));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void g3_financeOverviewShowsRatesAndOpensList() throws Exception {
        FinanceActivity finance = launch(new Intent(app(), FinanceActivity.class));
        waitFor(() -> "12.0".equals(text(finance, R.id.txt_xs_rate)));
        assertEquals("9.5", text(finance, R.id.txt_lc_rate));
        finance.findViewById(R.id.rl_lc).performClick();
        assertEquals(2, next(finance, FinanceSecondeActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void g4_legacyProductListOpensProject() throws Exception { // and H4: the start fetches "webinvest"
        launch(launcherIntent());
        waitFor(() -> "false".equals(OnlineConfigAgent.getInstance().getConfigParams(app(), "webinvest")));
        FinanceSecondeActivity list = launch(new Intent(app(), FinanceSecondeActivity.class).putExtra("type", 2));
        assertEquals("定期理财", text(list, R.id.title));
        ListView lv = visibleFragment(list).getView().findViewById(R.id.ziguan_lv);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2);
        row(lv, lv.getHeaderViewsCount()).findViewById(R.id.rl_listview).performClick();
        assertEquals("1002", next(list, DescriptionActivity.class).getStringExtra("projectID"));
        FinanceSecondeActivity claims = launch(new Intent(app(), FinanceSecondeActivity.class).putExtra("type", 4));
        assertEquals("转让专区", text(claims, R.id.title));
        ListView transfers = visibleFragment(claims).getView().findViewById(R.id.transfer_lv);
        int first = transfers.getHeaderViewsCount();
        waitFor(() -> transfers.getAdapter() != null && transfers.getAdapter().getCount() > first);
        row(transfers, first).findViewById(R.id.rl_listview).performClick();
        Intent claim = next(claims, DescriptionActivity.class);
        assertEquals("2001", claim.getStringExtra("projectID"));
        assertEquals("transfer", claim.getStringExtra("from"));
    }

    /** Opens project 1002's legacy description with user 10001 logged in, once its data and balance are in. */
    static DescriptionActivity description() throws Exception {
        loggedIn();
        DescriptionActivity desc = launch(new Intent(app(), DescriptionActivity.class).putExtra("projectID", "1002"));
        waitFor(() -> "定期宝A-1218期".equals(text(desc, R.id.projectname)) && desc.findViewById(R.id.txt_touzi)
                .hasOnClickListeners());
        return desc;
    }

    @Test
    public void g5_legacyDescriptionInvestGoesToConfirmation() throws Exception {
        DescriptionActivity desc = description();
        type(desc, R.id.edt1, "1000");
        desc.findViewById(R.id.txt_touzi).performClick();
        Intent confirm = waitStarted(desc, InvestNextActivity.class);
        assertEquals("1000", confirm.getStringExtra("investMoney"));
        assertEquals("1002", confirm.getStringExtra("projectID"));
    }

    @Test
    public void g6_moreDetailsShowsPageAndInvests() throws Exception {
        DescriptionActivity desc = description();
        desc.findViewById(R.id.ll_desc).performClick();
        MoreActivity more = launch(next(desc, MoreActivity.class));
        WebView web = more.findViewById(R.id.webView);
        assertEquals("http://www.lending-app.example/site/project_other_details.jsp?id=1002&projectType=1",
                shadowOf(web).getLastLoadedUrl());
        String page = AccountHost.http(shadowOf(web).getLastLoadedUrl(), null);
        assertTrue(page, page.contains("定期宝A-1218期") && page.contains("9.5%") && page.contains("200000.00元"));
        for (int i = 0; i < 500 && f(more, "registerStatus") == null; i++) { // the custody status the tap reads
            idle();
            Thread.sleep(10);
        }
        type(more, R.id.edt1, "1000");
        more.findViewById(R.id.txt_touzi).performClick();
        assertEquals("1000", waitStarted(more, InvestNextActivity.class).getStringExtra("investMoney"));
    }

    /** The confirmation screen as the legacy description opens it for 1000 yuan of project 1002. */
    static InvestNextActivity confirmation() throws Exception {
        DescriptionActivity desc = description();
        type(desc, R.id.edt1, "1000");
        desc.findViewById(R.id.txt_touzi).performClick();
        InvestNextActivity next = launch(waitStarted(desc, InvestNextActivity.class));
        return next;
    }

    @Test
    public void g7_paidInvestmentWithRateTicketMovesMoney() throws Exception {
        InvestNextActivity confirm = confirmation(); // 1000 yuan of 定期宝A-1218期 (9.5%)
        assertEquals("1,000.00元", text(confirm, R.id.total_invest));
        confirm.findViewById(R.id.rl_yhq).performClick();
        Intent pick = next(confirm, TouzqActivity.class);
        TouzqActivity tickets = launch(pick);
        ListView lv = tickets.findViewById(R.id.lv_coupon);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        row(lv, 1).findViewById(R.id.ticketrecord_bg).performClick(); // 加息券 1%
        tickets.findViewById(R.id.text_save).performClick();
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(tickets).getResultIntent());
        assertEquals("1%", text(confirm, R.id.txt_ticket_value));
        ((CheckBox) confirm.findViewById(R.id.checkBox)).setChecked(true);
        confirm.findViewById(R.id.goto_pay).performClick();
        String payPage = waitStarted(confirm, LdInvestWebActivity.class).getStringExtra("url");
        StandInServer.setPaidForTests(true);
        try (InputStream in = new URL(payPage).openStream()) { // what the custody page's WebView loads
            in.readAllBytes();
        }
        MyInvestActivity invest = launch(new Intent(app(), MyInvestActivity.class));
        ListView bidding = investTab(invest, 2, R.id.lv_tran1); // 投标中: the earlier 5000 and these 1000
        waitFor(() -> bidding.getAdapter().getCount() == 2);
        String amounts = "";
        for (int i = 0; i < 2; i++) {
            amounts += ((TextView) row(bidding, i).findViewById(R.id.textView2)).getText() + " ";
        }
        assertTrue(amounts, amounts.contains("1000.00元"));
        InvestRecord made = (InvestRecord) bidding.getAdapter().getItem(amounts.startsWith("1000.00元") ? 0 : 1);
        assertEquals(10.5, made.getRate(), 0.001); // 9.5% and the 1% ticket
        MyAccountActivity account = LegacyJobs2Test.account("userCenter");
        assertEquals("9000.00", text(account, R.id.b));
    }

    @Test
    public void g8_pickExperienceTicketAddsItsIncome() throws Exception {
        InvestNextActivity confirm = confirmation(); // 1000 yuan for 6 months at 9.5%: 47.50 expected
        confirm.findViewById(R.id.rl_yhq).performClick();
        Intent pick = next(confirm, TouzqActivity.class);
        TouzqActivity tickets = launch(pick);
        ListView lv = tickets.findViewById(R.id.lv_coupon);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2); // 体验券 100, 加息券 1%
        row(lv, 0).findViewById(R.id.ticketrecord_bg).performClick();
        tickets.findViewById(R.id.text_save).performClick();
        assertTrue(tickets.isFinishing());
        Intent result = shadowOf(tickets).getResultIntent();
        assertEquals("321", result.getStringExtra("c"));
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("100", text(confirm, R.id.txt_ticket_value));
        assertEquals("52.25", text(confirm, R.id.txt_yuqi)); // + 100 yuan at 9.5% for 6 months
    }

    @Test
    public void g9_pickRedEnvelopeWithinItsCondition() throws Exception {
        InvestNextActivity confirm = confirmation();
        confirm.findViewById(R.id.rl_redenvelope).performClick();
        Intent pick = next(confirm, RedEnvelopeActivity.class);
        RedEnvelopeActivity reds = launch(pick);
        ListView lv = reds.findViewById(R.id.lv_coupon);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2); // 30 (满3000), 10 (no condition)
        row(lv, 1).findViewById(R.id.ticketrecord_bg).performClick();
        reds.findViewById(R.id.text_save).performClick();
        Intent result = shadowOf(reds).getResultIntent();
        assertEquals("redenvelope", result.getStringExtra("cou"));
        assertEquals("303", result.getStringExtra("c"));
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("10", text(confirm, R.id.txt_redenvelope_value));
        assertEquals("57.50", text(confirm, R.id.txt_yuqi)); // 47.50 expected + the 10 yuan envelope
    }

    @Test
    public void g10_pickCashCoupon() throws Exception {
        InvestNextActivity confirm = confirmation();
        confirm.findViewById(R.id.rl_rqbi).performClick();
        Intent pick = next(confirm, CouponActivity.class);
        CouponActivity coupons = launch(pick);
        ListView lv = coupons.findViewById(R.id.lv_coupon);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1); // 20 yuan, 满1000
        row(lv, 0).findViewById(R.id.rl_youhq).performClick();
        coupons.findViewById(R.id.text_save).performClick();
        Intent result = shadowOf(coupons).getResultIntent();
        assertEquals("cou", result.getStringExtra("cou"));
        assertEquals("311", result.getStringExtra("c"));
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("20", text(confirm, R.id.txt_coupon_value));
        assertEquals("67.50", text(confirm, R.id.txt_yuqi)); // 47.50 expected + the 20 yuan coupon
    }

    /** The server's red envelope records of a user, as JSON text. */
    static String redEnvelopes(String user) {
        try (InputStream in = new URL("http://www.lending-app.example/app/controller/coupon/redEnvelopeRecord?u="
                + user).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void g11_shareProjectClaimsTheShareAwardForThatUser() throws Exception {
        DescriptionActivity desc = description();
        desc.findViewById(R.id.img_share).performClick();
        Intent shareIntent = next(desc, BaseShareActivity.class);
        assertTrue(shareIntent.getStringExtra("content").contains("定期宝A-1218期"));
        BaseShareActivity share = launch(shareIntent);
        share.findViewById(R.id.txt_wx).performClick(); // the share target (an outside app, a stand-in) reports back
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.platform);
        idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // shareAward2 for the logged-in user (isShare true): the server now holds that user's project share reward
        waitFor(() -> redEnvelopes("13800000001").contains("项目分享奖励"));
        share.findViewById(R.id.cancle).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void g12_projectInvestmentRecords() throws Exception {
        DescriptionActivity desc = description();
        desc.findViewById(R.id.loanrecord).performClick();
        LoanRecordActivity records = launch(next(desc, LoanRecordActivity.class));
        assertEquals("投资记录", text(records, R.id.title));
        ListView lv = records.findViewById(R.id.listView);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(2, lv.getAdapter().getCount()); // 10001's 5000 and 10002's 3000
    }

    @Test
    public void g13_legacyAccountShowsBalanceAndOpensInvestments() throws Exception {
        loggedIn();
        MyAccountActivity account = launch(new Intent(app(), MyAccountActivity.class));
        assertEquals(CourseOneActivity.class.getName(), startedClass(account)); // the tutorial, the first time
        waitFor(() -> "10000.00".equals(text(account, R.id.b)));
        assertEquals("13800000001", text(account, R.id.txt_name));
        account.findViewById(R.id.rl_ca).performClick();
        next(account, MyInvestActivity.class);
    }

    /** The legacy my-investments screen with the given tab shown; returns that tab's list once loaded. */
    static ListView investTab(MyInvestActivity invest, int tab, int listId) throws Exception {
        ViewPager pager = invest.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        idle();
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        ListView lv = f.getView().findViewById(listId);
        waitFor(() -> lv.getAdapter() != null);
        return lv;
    }

    static void clickRow(ListView lv, int i) {
        lv.performItemClick(row(lv, i), i, lv.getAdapter().getItemId(i));
        idle();
    }

    @Test
    public void g14_legacyMyInvestmentsTabsOpenRecords() throws Exception {
        loggedIn();
        MyInvestActivity invest = launch(new Intent(app(), MyInvestActivity.class));
        ListView paying = investTab(invest, 0, R.id.lv_tran1); // 回款中: 定期宝A-1201期
        assertEquals(1, paying.getAdapter().getCount());
        clickRow(paying, 0);
        CaDescActivity desc = launch(next(invest, CaDescActivity.class));
        assertTrue(text(desc, R.id.txt_ca_desc).contains("定期宝A-1201期"));
        ListView transferable = investTab(invest, 1, R.id.lv_can_transfer);
        assertEquals(1, transferable.getAdapter().getCount());
        clickRow(investTab(invest, 2, R.id.lv_tran1), 0); // 投标中: 定期宝A-1218期
        assertEquals("1002", next(invest, DescriptionActivity.class).getStringExtra("projectID"));
    }

    @Test
    public void g15_transferAHeldClaim() throws Exception {
        loggedIn();
        MyInvestActivity invest = launch(new Intent(app(), MyInvestActivity.class));
        clickRow(investTab(invest, 1, R.id.lv_can_transfer), 0);
        CaDescActivity desc = launch(next(invest, CaDescActivity.class));
        desc.findViewById(R.id.btn_ca_transfer).performClick();
        TransferActivity transfer = launch(next(desc, TransferActivity.class));
        assertEquals("定期宝A-1201期", text(transfer, R.id.projectname));
        type(transfer, R.id.transfer_money, "abc");
        assertEquals("0.0", text(transfer, R.id.sxfei)); // the fee as for an empty field
        type(transfer, R.id.transfer_money, "5000");
        type(transfer, R.id.zhe_money, "50");
        transfer.findViewById(R.id.btn_transfer).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        assertEquals("转让成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ListView selling = investTab(invest, 4, R.id.lv_tran1); // 转让中
        waitFor(() -> selling.getAdapter().getCount() == 1);
    }

    @Test
    public void g16_transferredClaimRecord() throws Exception {
        PreferenceStore.saveUser("13800000002", "abc12345", "13800000002", "10002"); // sells 4000 of 定期宝A-1201期
        MyInvestActivity invest = launch(new Intent(app(), MyInvestActivity.class));
        ListView selling = investTab(invest, 4, R.id.lv_tran1);
        Object record = selling.getAdapter().getItem(0);
        // the screen a row of the 转让完成 tab starts (the seed has no finished transfer), for this record
        TransferRecordActivity detail = launch(new Intent(app(), TransferRecordActivity.class)
                .putExtra("projectId", ((InvestRecord) record).getProjectId())
                .putExtra("investRecord", (Serializable) record));
        waitFor(() -> "定期宝A-1201期-转让".equals(text(detail, R.id.projectname)));
        assertEquals("40.00元", text(detail, R.id.zhe_money));
        assertEquals("资金周转，转让部分债权", text(detail, R.id.transfer_introduce)); // the seller's description
        detail.findViewById(R.id.regourecord).performClick();
        Intent records = next(detail, LoanRecordActivity.class);
        assertEquals("2001", records.getStringExtra("k"));
        assertEquals("transfer", records.getStringExtra("from"));
    }

    @Test
    public void g5_amountBelowMinimumOffStepOrUnreadableRefused() throws Exception {
        DescriptionActivity desc = description(); // 1000 yuan minimum, steps of 100
        type(desc, R.id.edt1, "."); // no number: no expected income, and the tap asks again
        desc.findViewById(R.id.txt_touzi).performClick();
        assertEquals("请输入正确的投资金额", ShadowToast.getTextOfLatestToast());
        type(desc, R.id.edt1, "500");
        desc.findViewById(R.id.txt_touzi).performClick();
        assertEquals("投资金额不能低于1000", ShadowToast.getTextOfLatestToast());
        type(desc, R.id.edt1, "1050");
        desc.findViewById(R.id.txt_touzi).performClick();
        assertEquals("投资金额需为100的整数倍", ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(started(desc));
    }

    @Test
    public void g5_appointedProjectNeedsItsPassword() throws Exception {
        loggedIn();
        DescriptionActivity desc = launch(new Intent(app(), DescriptionActivity.class).putExtra("projectID", "1004"));
        waitFor(() -> "月标精选-约标".equals(text(desc, R.id.projectname)));
        desc.findViewById(R.id.edt1).performClick(); // the amount field of a 约标 project asks for its password
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        TextView answer = ask.findViewById(R.id.result);
        ((EditText) ask.findViewById(R.id.editText1)).setText("1234");
        ask.findViewById(R.id.btn2).performClick();
        waitFor(() -> answer.getText().toString().startsWith("投标密码错误"));
        ((EditText) ask.findViewById(R.id.editText1)).setText("8888");
        ask.findViewById(R.id.btn2).performClick();
        waitFor(() -> !ask.isShowing());
        assertEquals("约标成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void g7_payNeedsTheAgreement() throws Exception {
        InvestNextActivity confirm = confirmation();
        ((CheckBox) confirm.findViewById(R.id.checkBox)).setChecked(false);
        confirm.findViewById(R.id.goto_pay).performClick();
        assertEquals("请同意汇融通服务协议", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        Thread.sleep(300);
        idle();
        assertNull(started(confirm));
    }

    @Test
    public void g7_payOrdersOnceAndAgainAfterARefusal() throws Exception {
        InvestNextActivity confirm = confirmation(); // 1000 yuan
        ((CheckBox) confirm.findViewById(R.id.checkBox)).setChecked(true);
        String users = StandInServer.state("users");
        StandInServer.setState("users", users.replace("\"balance\":10000.0", "\"balance\":500.0")); // spent elsewhere
        confirm.findViewById(R.id.goto_pay).performClick();
        assertEquals("账户余额不足，请先充值", AccountHost.message(AccountHost.waitDialog()));
        StandInServer.setState("users", users); // the money is back: paying again goes on
        confirm.findViewById(R.id.goto_pay).performClick();
        confirm.findViewById(R.id.goto_pay).performClick(); // a double tap
        assertEquals("正在支付", ShadowToast.getTextOfLatestToast());
        waitStarted(confirm, LdInvestWebActivity.class);
        assertEquals(1, StandInServer.orders("invest"));
    }

    @Test
    public void g9_redEnvelopeOverItsConditionRefused() throws Exception {
        InvestNextActivity confirm = confirmation(); // 1000 yuan
        confirm.findViewById(R.id.rl_redenvelope).performClick();
        RedEnvelopeActivity reds = launch(next(confirm, RedEnvelopeActivity.class));
        ListView lv = reds.findViewById(R.id.lv_coupon);
        waitFor(() -> lv.getAdapter() != null);
        row(lv, 0).findViewById(R.id.ticketrecord_bg).performClick(); // 30 yuan, 满3000
        reds.findViewById(R.id.text_save).performClick();
        assertEquals("超出红包累计使用金额", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(reds.isFinishing());
    }

    @Test
    public void g15_transferOverTheHeldAmountRefused() throws Exception {
        loggedIn();
        MyInvestActivity invest = launch(new Intent(app(), MyInvestActivity.class));
        clickRow(investTab(invest, 1, R.id.lv_can_transfer), 0);
        CaDescActivity desc = launch(next(invest, CaDescActivity.class));
        desc.findViewById(R.id.btn_ca_transfer).performClick();
        TransferActivity transfer = launch(next(desc, TransferActivity.class));
        type(transfer, R.id.transfer_money, "30000"); // 20000 held
        transfer.findViewById(R.id.btn_transfer).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        assertEquals("转让金额不正确", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(1, investTab(invest, 1, R.id.lv_can_transfer).getAdapter().getCount()); // still transferable
    }
}
