/*
 * Starts each legacy screen with the intent its caller would build, then checks what it shows,
 * which screen it starts next and what the server state becomes. The helpers store the user with
 * loggedIn and read screen fields by reflection with f and waitLoaded, to know when a load has
 * finished. They also wrap common flows: description opens project 1002 once its data and balance
 * are in, confirmation goes on from there to the 1000-yuan confirmation screen, and account and
 * autoInvest open account screens after named fields fill. Pickers are driven by launching the
 * started intent, clicking, and handing the result intent back with receiveResult. Several tests
 * rewrite StandInServer state (projects, users, paid flag) before or during a flow.
 */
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
import android.graphics.Rect;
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
import com.daltabex.activity.web.RuiLifeActivity;
import com.daltabex.bean.myinvestrecord.InvestRecord;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.rewardfragment.VoucherFragmentOne;
import com.daltabex.rewardfragment.VoucherFragmentThree;
import com.daltabex.rewardfragment.VoucherFragmentTwo;
import com.daltabex.rqt.AutoInvestActivities.AddAutoInvestRuleActivity;
import com.daltabex.rqt.AutoInvestActivities.AutoInvestActivity;
import com.daltabex.rqt.AutoInvestActivities.BaseSetRuleActivity;
import com.daltabex.rqt.AutoInvestActivities.RateActivity;
import com.daltabex.rqt.childactivity.ActRewardActivity;
import com.daltabex.rqt.childactivity.BannerActivity;
import com.daltabex.rqt.childactivity.BaseShareActivity;
import com.daltabex.rqt.childactivity.CaDescActivity;
import com.daltabex.rqt.childactivity.CouponActivity;
import com.daltabex.rqt.childactivity.CourseOneActivity;
import com.daltabex.rqt.childactivity.CourseThreeActivity;
import com.daltabex.rqt.childactivity.CourseTwoActivity;
import com.daltabex.rqt.childactivity.DakahuiActivity;
import com.daltabex.rqt.childactivity.DescriptionActivity;
import com.daltabex.rqt.childactivity.FinanceSecondeActivity;
import com.daltabex.rqt.childactivity.FriendsActivity;
import com.daltabex.rqt.childactivity.FriendsRuleActivity;
import com.daltabex.rqt.childactivity.GiftActivity;
import com.daltabex.rqt.childactivity.HomeDialogActivity;
import com.daltabex.rqt.childactivity.ImportanttishiActivity;
import com.daltabex.rqt.childactivity.InvestNextActivity;
import com.daltabex.rqt.childactivity.LdInvestWebActivity;
import com.daltabex.rqt.childactivity.LoanRecordActivity;
import com.daltabex.rqt.childactivity.MoreActivity;
import com.daltabex.rqt.childactivity.MyInvestActivity;
import com.daltabex.rqt.childactivity.ReceivedPaymentActivity;
import com.daltabex.rqt.childactivity.RecordActivity;
import com.daltabex.rqt.childactivity.RedEnvelopeActivity;
import com.daltabex.rqt.childactivity.ReferenceDescActivity;
import com.daltabex.rqt.childactivity.RqbiDescActivity;
import com.daltabex.rqt.childactivity.TouzqActivity;
import com.daltabex.rqt.childactivity.TransferActivity;
import com.daltabex.rqt.childactivity.TransferRecordActivity;
import com.daltabex.rqt.childactivity.UpdatepayActivity;
import com.daltabex.rqt.childactivity.VerifiedActivity;
import com.daltabex.rqt.childactivity.WebActivity;
import com.daltabex.rqt.childactivity.ZIjinDescActivity;
import com.daltabex.rqt.childactivity.ZqChangeWebActivity;
import com.demo.activity.DemoActivity_;
import com.demo.activity.MyReceivedPaymentActivit_;
import com.demo.activity.ProductsActivity_;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The legacy / orphan screens G1-G31, started by the intents their callers would use. */
@RunWith(RobolectricTestRunner.class)
public class LegacyJobsTest extends AppHost {

    /** The seeded user 10001 is logged in. */
    static void loggedIn() {
        PreferenceStore.saveUser("13800000001", "abc12345", "13800000001", "10001");
    }

    /** The main screen (the legacy screens' host) has loaded its side menu. */
    static void sideMenuLoaded() throws Exception {
        // Launching the main screen fills its static slideSlips. g1 and g2 call this first,
        // because their screens use the loaded side menu.
        launch(new Intent(app(), MainActivity.class));
        // The menu counts as loaded only once the static list is non-null and non-empty.
        waitFor(() -> MainActivity.slideSlips != null && !MainActivity.slideSlips.isEmpty());
    }

    /**
     * The displayed text of a TextView found by id in the given activity.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text watchers. idle then runs what they posted, such as fee or
     * income updates, before the test reads them.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
        idle();
    }

    /** Row i of a list as laid out (or as its adapter makes it). */
    static View row(ListView list, int i) {
        // Brings the layout up to date before children are looked up.
        idle();
        // The child index is the adapter position minus the first visible position.
        View v = list.getChildAt(i - list.getFirstVisiblePosition());
        // A row that is not laid out is built fresh by the adapter. Its views are detached, but
        // performClick still runs the listeners the adapter set.
        return v != null ? v : list.getAdapter().getView(i, null, list);
    }

    static Fragment visibleFragment(FragmentActivity a) {
        // Returns the first fragment in manager order that is not hidden, or null if there is
        // none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** A field of the screen's own class or a superclass (the `_` classes extend the annotated ones). */
    static Object f(Object o, String name) throws Exception {
        // Walks from the runtime class up through its superclasses. The first class that declares
        // the name wins, so a subclass field hides a superclass field of the same name.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached only after Object has been checked without a match.
        throw new NoSuchFieldException(name);
    }

    /** The screen the activity started last (it must be of the expected class). */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = started(a);
        // started may return null; the message makes that failure read plainly.
        assertNotNull("nothing started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The screen the activity starts once its requests have been answered. */
    static Intent waitStarted(Activity a, Class<?> expected) throws Exception {
        try {
            // If the wait gives up, the latest toast and alert message are reported instead, since
            // a refused tap usually explains itself there.
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            throw new AssertionError("nothing started; toast " + ShadowToast.getTextOfLatestToast() + ", dialog "
                    + (d == null ? null : shadowOf(d).getMessage()));
        }
        return next(a, expected);
    }

    /**
     * The legacy home shows the newest project, and buying opens its description. The operating
     * report link opens a web page.
     */
    @Test
    public void g1_legacyHomeShowsNewestProjectAndBuyOpensIt() throws Exception {
        loggedIn();
        sideMenuLoaded();
        HomeActivity home = launch(new Intent(app(), HomeActivity.class));
        waitFor(() -> "新手专享001期".equals(text(home, R.id.projectname)));
        // The rate appears without a percent sign or decimals.
        assertEquals("12", text(home, R.id.txt_rate));
        home.findViewById(R.id.btn_buy).performClick();
        assertEquals("1001", next(home, DescriptionActivity.class).getStringExtra("projectID"));
        waitFor(() -> "2026年11月运营报告".equals(text(home, R.id.yunying)));
        // The report entry opens only after its title has loaded, hence the wait above.
        home.findViewById(R.id.yunying).performClick();
        assertEquals("http://www.lending-app.example/site/report.jsp",
                next(home, BaseWebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void g2_homeDialogOpensSideMenuPage() throws Exception {
        sideMenuLoaded();
        HomeDialogActivity dialog = launch(new Intent(app(), HomeDialogActivity.class));
        // The image opens the side-menu page that sideMenuLoaded fetched and closes the dialog.
        dialog.findViewById(R.id.img1).performClick();
        Intent web = next(dialog, BaseWebViewActivity.class);
        assertEquals("邀请好友", web.getStringExtra("biaoti"));
        assertEquals("http://www.lending-app.example/site/share_redirect.jsp", web.getStringExtra("url"));
        assertTrue(dialog.isFinishing());
    }

    /**
     * The finance overview shows the rates of two product kinds and opens the list of type 2.
     */
    @Test
    public void g3_financeOverviewShowsRatesAndOpensList() throws Exception {
        FinanceActivity finance = launch(new Intent(app(), FinanceActivity.class));
        // Rates arrive with a load; the first one shown marks the data as in.
        waitFor(() -> "12.0".equals(text(finance, R.id.txt_xs_rate)));
        assertEquals("9.5", text(finance, R.id.txt_lc_rate));
        finance.findViewById(R.id.rl_lc).performClick();
        assertEquals(2, next(finance, FinanceSecondeActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void g4_legacyProductListOpensProject() throws Exception { // and H4: the start fetches "webinvest"
        // Starting the app fetches its online config; the test waits until webinvest reads
        // "false".
        launch(launcherIntent());
        waitFor(() -> "false".equals(OnlineConfigAgent.getInstance().getConfigParams(app(), "webinvest")));
        // The type extra chooses the title and the list that the screen shows.
        FinanceSecondeActivity list = launch(new Intent(app(), FinanceSecondeActivity.class).putExtra("type", 2));
        assertEquals("定期理财", text(list, R.id.title));
        // Each list lives in the visible fragment, not directly in the activity.
        ListView lv = visibleFragment(list).getView().findViewById(R.id.ziguan_lv);
        // The adapter count includes header rows, hence at least 2 before a data row can be
        // clicked.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2);
        // Position equal to the header count is the first data row.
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
        // Claims are opened with the from extra set to transfer, which plain projects do not get.
        assertEquals("transfer", claim.getStringExtra("from"));
    }

    /** Opens project 1002's legacy description with user 10001 logged in, once its data and balance are in. */
    static DescriptionActivity description() throws Exception {
        // Description screen helper; the caller gets a screen ready for input.
        loggedIn();
        DescriptionActivity desc = launch(new Intent(app(), DescriptionActivity.class).putExtra("projectID", "1002"));
        // All three must hold: the name shows the data is in, the invest button gets its listener
        // only after loading, and the balance text has its prefix. Tapping earlier could do
        // nothing.
        waitFor(() -> "定期宝A-1218期".equals(text(desc, R.id.projectname)) && desc.findViewById(R.id.txt_touzi)
                .hasOnClickListeners() && text(desc, R.id.desc_balance).startsWith("当前余额"));
        return desc;
    }

    /**
     * A valid amount on the legacy description starts the confirmation screen with amount and
     * project.
     */
    @Test
    public void g5_legacyDescriptionInvestGoesToConfirmation() throws Exception {
        DescriptionActivity desc = description();
        type(desc, R.id.edt1, "1000");
        desc.findViewById(R.id.txt_touzi).performClick();
        // The start follows a server check, so it is awaited.
        Intent confirm = waitStarted(desc, InvestNextActivity.class);
        assertEquals("1000", confirm.getStringExtra("investMoney"));
        assertEquals("1002", confirm.getStringExtra("projectID"));
    }

    /**
     * The more-details page shows the project's page and can also invest.
     */
    @Test
    public void g6_moreDetailsShowsPageAndInvests() throws Exception {
        DescriptionActivity desc = description();
        desc.findViewById(R.id.ll_desc).performClick();
        MoreActivity more = launch(next(desc, MoreActivity.class));
        WebView web = more.findViewById(R.id.webView);
        // The page URL carries the project id and type.
        assertEquals("http://www.lending-app.example/site/project_other_details.jsp?id=1002&projectType=1",
                shadowOf(web).getLastLoadedUrl());
        // Fetches the same URL the WebView loaded, to check the page's content.
        String page = AccountHost.http(shadowOf(web).getLastLoadedUrl(), null);
        assertTrue(page, page.contains("定期宝A-1218期") && page.contains("9.5%") && page.contains("200000.00元"));
        // Polls at most 500 times with 10 ms sleeps until registerStatus is set. The invest tap
        // reads it, so tapping earlier would find it null.
        for (int i = 0; i < 500 && f(more, "registerStatus") == null; i++) { // the custody status the tap reads
            idle();
            Thread.sleep(10);
        }
        type(more, R.id.edt1, "1000");
        more.findViewById(R.id.txt_touzi).performClick();
        assertEquals("1000", waitStarted(more, InvestNextActivity.class).getStringExtra("investMoney"));
    }

    /**
     * When less is left than the minimum, the remainder may be bought, but the balance is still
     * checked.
     */
    @Test
    public void g6_lastPartBelowMinimumStillChecksBalance() throws Exception {
        // Reads the server's project list as JSON; index 1 is the project the description opens.
        JSONArray projects = new JSONArray(StandInServer.state("projects"));
        projects.getJSONObject(1).put("min", 20000).put("left", 15000); // 定期宝A-1218期: less left than its minimum
        // Written back before the description opens, so its load sees the changed numbers.
        StandInServer.setState("projects", projects.toString());
        DescriptionActivity desc = description();
        desc.findViewById(R.id.ll_desc).performClick();
        MoreActivity more = launch(next(desc, MoreActivity.class));
        // Waits for registerStatus as the loop in g6_moreDetailsShowsPageAndInvests does.
        AccountHost.waitField(more, "registerStatus");
        type(more, R.id.edt1, "15000"); // the rest, 5000 more than the balance
        more.findViewById(R.id.txt_touzi).performClick();
        // 15000 − 10000 = 5000, shown as 5000.0 in the recharge offer.
        assertEquals("本次购买还差5000.0元,去充值?", AccountHost.message(AccountHost.waitDialog()));
        assertNull(started(more));
    }

    /** The confirmation screen as the legacy description opens it for 1000 yuan of project 1002. */
    static InvestNextActivity confirmation() throws Exception {
        // Confirmation screen helper; it shares the description's login and loading wait.
        DescriptionActivity desc = description();
        type(desc, R.id.edt1, "1000");
        desc.findViewById(R.id.txt_touzi).performClick();
        InvestNextActivity next = launch(waitStarted(desc, InvestNextActivity.class));
        return next;
    }

    /**
     * A rate ticket on a paid investment raises its rate and takes the money from the balance.
     */
    @Test
    public void g7_paidInvestmentWithRateTicketMovesMoney() throws Exception {
        InvestNextActivity confirm = confirmation(); // 1000 yuan of 定期宝A-1218期 (9.5%)
        // The amount is shown with a thousands separator and two decimals.
        assertEquals("1,000.00元", text(confirm, R.id.total_invest));
        // Opens the ticket picker; its result comes back below through receiveResult.
        confirm.findViewById(R.id.rl_yhq).performClick();
        Intent pick = next(confirm, TouzqActivity.class);
        TouzqActivity tickets = launch(pick);
        ListView lv = tickets.findViewById(R.id.lv_coupon);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        row(lv, 1).findViewById(R.id.ticketrecord_bg).performClick(); // 加息券 1%
        tickets.findViewById(R.id.text_save).performClick();
        // Hands the picker's result to the confirmation screen as the platform would on return.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(tickets).getResultIntent());
        assertEquals("1%", text(confirm, R.id.txt_ticket_value));
        ((CheckBox) confirm.findViewById(R.id.checkBox)).setChecked(true);
        confirm.findViewById(R.id.goto_pay).performClick();
        String payPage = waitStarted(confirm, LdInvestWebActivity.class).getStringExtra("url");
        // With the paid flag set, loading the billing page records the investment on the server.
        // The body is read fully and discarded.
        StandInServer.setPaidForTests(true);
        try (InputStream in = new URL(payPage).openStream()) { // what the custody page's WebView loads
            in.readAllBytes();
        }
        MyInvestActivity invest = launch(new Intent(app(), MyInvestActivity.class));
        // Tab 2 lists bids in progress.
        ListView bidding = investTab(invest, 2, R.id.lv_tran1); // 投标中: the earlier 5000 and these 1000
        waitFor(() -> bidding.getAdapter().getCount() == 2);
        // Row order is not fixed, so both amounts are collected and the record is picked by which
        // row shows 1000.00元.
        String amounts = "";
        for (int i = 0; i < 2; i++) {
            amounts += ((TextView) row(bidding, i).findViewById(R.id.textView2)).getText() + " ";
        }
        assertTrue(amounts, amounts.contains("1000.00元"));
        // Item 0 if the first row is the new 1000, otherwise item 1.
        InvestRecord made = (InvestRecord) bidding.getAdapter().getItem(amounts.startsWith("1000.00元") ? 0 : 1);
        assertEquals(10.5, made.getRate(), 0.001); // 9.5% and the 1% ticket
        // 10000 − 1000 = 9000.00 left once the legacy account has loaded userCenter.
        MyAccountActivity account = account("userCenter");
        assertEquals("9000.00", text(account, R.id.b));
    }

    /**
     * An experience ticket adds the income of its face value to the expected income.
     */
    @Test
    public void g8_pickExperienceTicketAddsItsIncome() throws Exception {
        InvestNextActivity confirm = confirmation(); // 1000 yuan for 6 months at 9.5%: 47.50 expected
        confirm.findViewById(R.id.rl_yhq).performClick();
        Intent pick = next(confirm, TouzqActivity.class);
        TouzqActivity tickets = launch(pick);
        ListView lv = tickets.findViewById(R.id.lv_coupon);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2); // 体验券 100, 加息券 1%
        // Row 0 is the 100-yuan experience ticket.
        row(lv, 0).findViewById(R.id.ticketrecord_bg).performClick();
        tickets.findViewById(R.id.text_save).performClick();
        assertTrue(tickets.isFinishing());
        Intent result = shadowOf(tickets).getResultIntent();
        // The c extra carries the chosen ticket's id.
        assertEquals("321", result.getStringExtra("c"));
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("100", text(confirm, R.id.txt_ticket_value));
        // 1000 × 9.5% × 6/12 = 47.50, plus 100 × 9.5% × 6/12 = 4.75, gives 52.25.
        assertEquals("52.25", text(confirm, R.id.txt_yuqi)); // + 100 yuan at 9.5% for 6 months
    }

    /**
     * A red envelope whose condition the amount meets is chosen and added to the expected income.
     */
    @Test
    public void g9_pickRedEnvelopeWithinItsCondition() throws Exception {
        InvestNextActivity confirm = confirmation();
        confirm.findViewById(R.id.rl_redenvelope).performClick();
        Intent pick = next(confirm, RedEnvelopeActivity.class);
        RedEnvelopeActivity reds = launch(pick);
        ListView lv = reds.findViewById(R.id.lv_coupon);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2); // 30 (满3000), 10 (no condition)
        // Row 1 is the 10-yuan envelope without a condition; the 30-yuan one needs 3000, as
        // g9_redEnvelopeOverItsConditionRefused shows.
        row(lv, 1).findViewById(R.id.ticketrecord_bg).performClick();
        reds.findViewById(R.id.text_save).performClick();
        Intent result = shadowOf(reds).getResultIntent();
        // cou tells the confirmation screen which kind of coupon came back.
        assertEquals("redenvelope", result.getStringExtra("cou"));
        assertEquals("303", result.getStringExtra("c"));
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("10", text(confirm, R.id.txt_redenvelope_value));
        assertEquals("57.50", text(confirm, R.id.txt_yuqi)); // 47.50 expected + the 10 yuan envelope
    }

    /**
     * A cash coupon is chosen, and its value is added to the expected income.
     */
    @Test
    public void g10_pickCashCoupon() throws Exception {
        InvestNextActivity confirm = confirmation();
        confirm.findViewById(R.id.rl_rqbi).performClick();
        Intent pick = next(confirm, CouponActivity.class);
        CouponActivity coupons = launch(pick);
        ListView lv = coupons.findViewById(R.id.lv_coupon);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1); // 20 yuan, 满1000
        // The single coupon's minimum of 1000 is met by the 1000-yuan amount.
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
        // Fetches the server's record list for that user name.
        try (InputStream in = new URL("http://www.lending-app.example/app/controller/coupon/redEnvelopeRecord?u="
                + user).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked, as in waitLoaded, so the helper can run
            // inside a waitFor condition.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A share reported as successful records the share reward on the server for the logged-in
     * user.
     */
    @Test
    public void g11_shareProjectClaimsTheShareAwardForThatUser() throws Exception {
        DescriptionActivity desc = description();
        desc.findViewById(R.id.img_share).performClick();
        Intent shareIntent = next(desc, BaseShareActivity.class);
        // The share text names the project being viewed.
        assertTrue(shareIntent.getStringExtra("content").contains("定期宝A-1218期"));
        BaseShareActivity share = launch(shareIntent);
        share.findViewById(R.id.txt_wx).performClick(); // the share target (an outside app, a stand-in) reports back
        // ShareAction.last holds the most recent share action, showing which platform the tap
        // chose.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.platform);
        idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // shareAward2 for the logged-in user (isShare true): the server now holds that user's project share reward
        waitFor(() -> redEnvelopes("13800000001").contains("项目分享奖励"));
        // Cancel closes the share sheet.
        share.findViewById(R.id.cancle).performClick();
        assertTrue(share.isFinishing());
    }

    /**
     * The records screen lists both seeded investments in project 1002.
     */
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

    /**
     * The first launch shows the tutorial, then the balance and user name; the investments entry
     * opens my investments.
     */
    @Test
    public void g13_legacyAccountShowsBalanceAndOpensInvestments() throws Exception {
        loggedIn();
        MyAccountActivity account = launch(new Intent(app(), MyAccountActivity.class));
        assertEquals(CourseOneActivity.class.getName(), startedClass(account)); // the tutorial, the first time
        // The balance arrives with a load after launch.
        waitFor(() -> "10000.00".equals(text(account, R.id.b)));
        assertEquals("13800000001", text(account, R.id.txt_name));
        account.findViewById(R.id.rl_ca).performClick();
        next(account, MyInvestActivity.class);
    }

    /** The legacy my-investments screen with the given tab shown; returns that tab's list once loaded. */
    static ListView investTab(MyInvestActivity invest, int tab, int listId) throws Exception {
        // Shows the tab, then looks the list up in that tab's fragment. Tabs 0, 2 and 4 share the
        // id lv_tran1, so an activity-wide lookup could find the wrong one.
        ViewPager pager = invest.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        // Lets the pager create and lay out the tab's fragment.
        idle();
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        ListView lv = f.getView().findViewById(listId);
        waitFor(() -> lv.getAdapter() != null);
        return lv;
    }

    static void clickRow(ListView lv, int i) {
        // Passes the adapter's item id, so item-click listeners that read it see the real value.
        lv.performItemClick(row(lv, i), i, lv.getAdapter().getItemId(i));
        idle();
    }

    /**
     * Each tab of my investments opens the matching detail screen.
     */
    @Test
    public void g14_legacyMyInvestmentsTabsOpenRecords() throws Exception {
        loggedIn();
        MyInvestActivity invest = launch(new Intent(app(), MyInvestActivity.class));
        // Tab 0 lists repaying investments.
        ListView paying = investTab(invest, 0, R.id.lv_tran1); // 回款中: 定期宝A-1201期
        assertEquals(1, paying.getAdapter().getCount());
        clickRow(paying, 0);
        CaDescActivity desc = launch(next(invest, CaDescActivity.class));
        assertTrue(text(desc, R.id.txt_ca_desc).contains("定期宝A-1201期"));
        // Tab 1 lists the claims that may be transferred.
        ListView transferable = investTab(invest, 1, R.id.lv_can_transfer);
        assertEquals(1, transferable.getAdapter().getCount());
        clickRow(investTab(invest, 2, R.id.lv_tran1), 0); // 投标中: 定期宝A-1218期
        assertEquals("1002", next(invest, DescriptionActivity.class).getStringExtra("projectID"));
    }

    /**
     * A held claim is put up for sale, and it then shows in the selling tab.
     */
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
        // The discount given on the claim.
        type(transfer, R.id.zhe_money, "50");
        transfer.findViewById(R.id.btn_transfer).performClick();
        // Transfer asks for confirmation first; the positive button sends the request.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A new dialog instance means the server has answered.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        assertEquals("转让成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Tab 4 lists the claims in sale, and the new one must appear there.
        ListView selling = investTab(invest, 4, R.id.lv_tran1); // 转让中
        waitFor(() -> selling.getAdapter().getCount() == 1);
    }

    /**
     * The transferred-claim screen shows the sale's name, discount and description, and opens its
     * purchase records.
     */
    @Test
    public void g16_transferredClaimRecord() throws Exception {
        PreferenceStore.saveUser("13800000002", "abc12345", "13800000002", "10002"); // sells 4000 of 定期宝A-1201期
        MyInvestActivity invest = launch(new Intent(app(), MyInvestActivity.class));
        ListView selling = investTab(invest, 4, R.id.lv_tran1);
        // The first selling record of user 10002, passed whole as a Serializable extra.
        Object record = selling.getAdapter().getItem(0);
        // the screen a row of the 转让完成 tab starts (the seed has no finished transfer), for this record
        TransferRecordActivity detail = launch(new Intent(app(), TransferRecordActivity.class)
                .putExtra("projectId", ((InvestRecord) record).getProjectId())
                .putExtra("investRecord", (Serializable) record));
        waitFor(() -> "定期宝A-1201期-转让".equals(text(detail, R.id.projectname)));
        // The discount and description come from the seeded sale, not from g15.
        assertEquals("40.00元", text(detail, R.id.zhe_money));
        assertEquals("资金周转，转让部分债权", text(detail, R.id.transfer_introduce)); // the seller's description
        // The records screen is started with the claim's id as k and from set to transfer.
        detail.findViewById(R.id.regourecord).performClick();
        Intent records = next(detail, LoanRecordActivity.class);
        assertEquals("2001", records.getStringExtra("k"));
        assertEquals("transfer", records.getStringExtra("from"));
    }

    /**
     * Unreadable, too small and off-step amounts are refused with toasts, and nothing is started.
     */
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
        // Lets any start posted by the taps happen before asserting none did.
        idle();
        assertNull(started(desc));
    }

    /**
     * An appointed project asks for its password before an amount can be entered.
     */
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
        // A wrong password leaves the dialog open and shows the error in its result line.
        waitFor(() -> answer.getText().toString().startsWith("投标密码错误"));
        ((EditText) ask.findViewById(R.id.editText1)).setText("8888");
        ask.findViewById(R.id.btn2).performClick();
        // The right password closes the dialog.
        waitFor(() -> !ask.isShowing());
        assertEquals("约标成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Without the agreement, payment is refused with an alert.
     */
    @Test
    public void g7_payNeedsTheAgreement() throws Exception {
        InvestNextActivity confirm = confirmation();
        ((CheckBox) confirm.findViewById(R.id.checkBox)).setChecked(false);
        confirm.findViewById(R.id.goto_pay).performClick();
        assertEquals("请同意汇融通服务协议", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Gives any delayed start time to happen before the assertion that none did.
        Thread.sleep(300);
        idle();
        assertNull(started(confirm));
    }

    /**
     * A refused payment can be retried, and a double tap creates a single order.
     */
    @Test
    public void g7_payOrdersOnceAndAgainAfterARefusal() throws Exception {
        InvestNextActivity confirm = confirmation(); // 1000 yuan
        ((CheckBox) confirm.findViewById(R.id.checkBox)).setChecked(true);
        // The users JSON is saved so it can be restored unchanged after the refusal.
        String users = StandInServer.state("users");
        // The plain text replace only works if the JSON holds "balance":10000.0 exactly; otherwise
        // the balance stays and the refusal never comes.
        StandInServer.setState("users", users.replace("\"balance\":10000.0", "\"balance\":500.0")); // spent elsewhere
        confirm.findViewById(R.id.goto_pay).performClick();
        assertEquals("账户余额不足，请先充值", AccountHost.message(AccountHost.waitDialog()));
        StandInServer.setState("users", users); // the money is back: paying again goes on
        confirm.findViewById(R.id.goto_pay).performClick();
        // The second tap, while the first is in flight, only shows the paying toast.
        confirm.findViewById(R.id.goto_pay).performClick(); // a double tap
        assertEquals("正在支付", ShadowToast.getTextOfLatestToast());
        waitStarted(confirm, LdInvestWebActivity.class);
        // The server holds exactly one invest order, despite two taps.
        assertEquals(1, StandInServer.orders("invest"));
    }

    /**
     * Picking the 30-yuan envelope, which needs 3000, for 1000 yuan is refused, and the picker
     * stays open.
     */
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

    /**
     * Transferring more than is held is refused, and the claim stays transferable.
     */
    @Test
    public void g15_transferOverTheHeldAmountRefused() throws Exception {
        loggedIn();
        MyInvestActivity invest = launch(new Intent(app(), MyInvestActivity.class));
        clickRow(investTab(invest, 1, R.id.lv_can_transfer), 0);
        CaDescActivity desc = launch(next(invest, CaDescActivity.class));
        desc.findViewById(R.id.btn_ca_transfer).performClick();
        TransferActivity transfer = launch(next(desc, TransferActivity.class));
        // 30000 is more than the 20000 held.
        type(transfer, R.id.transfer_money, "30000"); // 20000 held
        transfer.findViewById(R.id.btn_transfer).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        assertEquals("转让金额不正确", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(1, investTab(invest, 1, R.id.lv_can_transfer).getAdapter().getCount()); // still transferable
    }

    /** The legacy account screen of user 10001 once the data the given field holds has come in. */
    static MyAccountActivity account(String... loaded) throws Exception {
        // Legacy account screen helper.
        loggedIn();
        MyAccountActivity account = launch(new Intent(app(), MyAccountActivity.class));
        // Takes the tutorial's start off the queue, so next() in the tests finds the screen their
        // tap starts.
        started(account); // the first-time tutorial
        waitLoaded(account, loaded);
        return account;
    }

    /** Waits until the screen's fields that hold loaded data are set. */
    static void waitLoaded(Object screen, String... fields) throws Exception {
        // True only when every named field is non-null. With no names it is true at once.
        // Reflection errors are rethrown unchecked.
        waitFor(() -> {
            try {
                for (String field : fields) {
                    if (f(screen, field) == null) {
                        return false;
                    }
                }
                return true;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static String url(Activity a, int webViewId) {
        // The URL the WebView with that id loaded last.
        return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadedUrl();
    }

    static ListView loaded(Activity a, int listId) throws Exception {
        // Waits only for an adapter to be set; callers then check its count.
        ListView lv = a.findViewById(listId);
        waitFor(() -> lv.getAdapter() != null);
        return lv;
    }

    /**
     * Without the no-password agreement, auto invest offers it, and confirming opens the custody
     * page.
     */
    @Test
    public void g13_autoInvestNeedsTheNoPasswordAgreement() throws Exception {
        // The tap decides from registerStatus, so the account waits until it has loaded.
        MyAccountActivity account = account("registerStatus"); // 10001 has not signed it
        account.findViewById(R.id.autoinvest).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先签订免密协议，才可以使用自动投标功能!", shadowOf(ask).getMessage());
        // The agreement page is started after a request, hence waitStarted.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent agreement = waitStarted(account, BaseWebViewActivity.class); // the custody page
        assertEquals("nopass", agreement.getStringExtra("from_mark"));
        assertTrue(agreement.getStringExtra("url").startsWith("http://www.lending-app.example/"));
    }

    /**
     * The payment plan screen lists the loaded month.
     */
    @Test
    public void g17_paymentPlanMonthView() throws Exception {
        MyAccountActivity account = account("repaymentPlan");
        account.findViewById(R.id.rl_huikuanplan).performClick();
        ReceivedPaymentActivity plan = launch(next(account, ReceivedPaymentActivity.class));
        assertTrue(loaded(plan, R.id.listview).getAdapter().getCount() > 0);
    }

    /**
     * The records screen shows the balance, and cumulative income lists both projects that have
     * paid interest.
     */
    @Test
    public void g18_fundAndIncomeRecords() throws Exception {
        MyAccountActivity account = account("userCenter", "registerStatus");
        account.findViewById(R.id.rl_shouzhi).performClick();
        RecordActivity records = launch(next(account, RecordActivity.class));
        assertEquals("10000.00元", text(records, R.id.keyongyue));
        // The income entry is tapped only after its record has loaded.
        waitLoaded(records, "incomeRecord");
        records.findViewById(R.id.rl_leijishouyi).performClick();
        ZIjinDescActivity detail = launch(next(records, ZIjinDescActivity.class));
        assertEquals("累计收益", text(detail, R.id.title));
        // interest received so far: 定期宝A-1201期 and 定期宝C-1501期
        assertEquals(2, loaded(detail, R.id.listView).getAdapter().getCount());
    }

    static AutoInvestActivity autoInvest() throws Exception {
        loggedIn();
        // Auto-invest screen helper; it waits until queryObjects, the rule list, is loaded.
        AutoInvestActivity auto = launch(new Intent(app(), AutoInvestActivity.class));
        waitLoaded(auto, "queryObjects");
        return auto;
    }

    /**
     * A rule opens for editing by its id, and clearing all removes every rule on the server.
     */
    @Test
    public void g19_autoInvestRulesOpenAndClear() throws Exception {
        AutoInvestActivity auto = autoInvest();
        ListView rules = loaded(auto, R.id.listView);
        assertEquals(1, rules.getAdapter().getCount());
        clickRow(rules, 0);
        assertEquals("701", next(auto, AddAutoInvestRuleActivity.class).getStringExtra("autoBidId"));
        // Edit mode shows the clear-all control, which is read from its field by reflection.
        auto.findViewById(R.id.txt_bianji).performClick();
        ((View) f(auto, "clearAllText")).performClick();
        // Reopened to read the server's state rather than the screen's own list.
        AutoInvestActivity again = autoInvest(); // the server has no rule left
        assertTrue(((List<?>) f(again, "queryObjects")).isEmpty());
    }

    /**
     * A new rule is filled in through its pickers, its bounds are checked, and after saving it
     * shows in the list.
     */
    @Test
    public void g20_addAutoInvestRule() throws Exception {
        AutoInvestActivity auto = autoInvest();
        auto.findViewById(R.id.addRule).performClick();
        AddAutoInvestRuleActivity add = launch(next(auto, AddAutoInvestRuleActivity.class));
        waitFor(() -> "10000.00元".equals(text(add, R.id.txt_balance)));
        assertFalse(add.findViewById(R.id.btn_delete).isShown()); // a new rule: nothing to delete
        // getGlobalVisibleRect is true when some part of the button is on screen.
        assertTrue(add.findViewById(R.id.btn_save).getGlobalVisibleRect(new Rect()));
        assertFalse(add.findViewById(R.id.edt_investMin).isShown()); // type 0 needs no bounds
        add.findViewById(R.id.rate).performClick();
        Intent ratePick = next(add, RateActivity.class);
        RateActivity rate = launch(ratePick);
        // Saved untouched, the rate picker returns no limit.
        rate.findViewById(R.id.txt_save).performClick(); // untouched: 不限
        shadowOf(add).receiveResult(ratePick, Activity.RESULT_OK, shadowOf(rate).getResultIntent());
        assertEquals("不限制", text(add, R.id.txt_rate));
        add.findViewById(R.id.investtype).performClick();
        Intent pick = next(add, BaseSetRuleActivity.class);
        BaseSetRuleActivity picker = launch(pick);
        ListView options = picker.findViewById(R.id.listview);
        // Row 1, fixed amount, makes the min and max fields appear.
        row(options, 1).findViewById(R.id.rl_auto_bid).performClick(); // 固定金额
        picker.findViewById(R.id.txt_save).performClick();
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("固定金额", text(add, R.id.txt_type));
        assertTrue(add.findViewById(R.id.edt_investMin).isShown());
        add.findViewById(R.id.period).performClick();
        Intent pickPeriods = next(add, BaseSetRuleActivity.class);
        BaseSetRuleActivity periods = launch(pickPeriods);
        ListView periodOptions = periods.findViewById(R.id.listview);
        assertEquals("不限", ((TextView) row(periodOptions, 0).findViewById(R.id.lable)).getText().toString());
        row(periodOptions, 1).findViewById(R.id.rl_auto_bid).performClick(); // 1个月
        // Both periods stay selected; the list shows them as 3个月,1个月.
        row(periodOptions, 2).findViewById(R.id.rl_auto_bid).performClick(); // 3个月
        periods.findViewById(R.id.txt_save).performClick();
        shadowOf(add).receiveResult(pickPeriods, Activity.RESULT_OK, shadowOf(periods).getResultIntent());
        type(add, R.id.edt_reserve, "200");
        type(add, R.id.edt_investMin, "2000");
        // Min 2000 over max 500 is refused on save.
        type(add, R.id.edt_investMax, "500");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("最低投资金额不能大于最高投资金额", ShadowToast.getTextOfLatestToast());
        // An unreadable minimum counts as incomplete.
        type(add, R.id.edt_investMin, ".");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_investMin, "500");
        type(add, R.id.edt_investMax, "2000");
        add.findViewById(R.id.btn_save).performClick();
        // Saving finishes the screen after the server answers.
        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        AutoInvestActivity again = autoInvest();
        ListView rules = loaded(again, R.id.listView);
        assertEquals(2, rules.getAdapter().getCount());
        // The rule row joins the rate, the periods and the 500-2000 range.
        assertEquals("不限 3个月,1个月 500-2000元", ((TextView) row(rules, 1).findViewById(R.id.day)).getText().toString());
    }

    /**
     * Invite friends shows referral count and points; the referred list and the rules page open
     * from it.
     */
    @Test
    public void g21_inviteFriendsRewardsAndReferredList() throws Exception {
        loggedIn();
        FriendsActivity friends = launch(new Intent(app(), FriendsActivity.class));
        waitFor(() -> "1".equals(text(friends, R.id.coupon))); // 13800000002 was referred by 10001
        assertEquals("10", text(friends, R.id.point));
        friends.findViewById(R.id.rl_recommend_desc).performClick();
        ReferenceDescActivity referred = launch(next(friends, ReferenceDescActivity.class));
        assertEquals(1, loaded(referred, R.id.listView).getAdapter().getCount());
        // The referred friend's investments add up to 13000.00.
        assertEquals("好友投资总额    13000.00元", text(referred, R.id.reference_total));
        friends.findViewById(R.id.txt_rule).performClick();
        next(friends, FriendsRuleActivity.class);
    }

    /** A support fragment in a plain host activity, as a tab host would hold it. */
    static <F extends Fragment> F hosted(F fragment) {
        // setup takes a bare activity to resumed, and commitNow adds the fragment at once into the
        // content view.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the work the fragment posted when it started, such as its loads.
        idle();
        return fragment;
    }

    /**
     * Each reward tab shows its coupons, and its entries open the detail or activation screens.
     */
    @Test
    public void g22_legacyRewardTabs() throws Exception {
        loggedIn();
        VoucherFragmentOne tickets = hosted(new VoucherFragmentOne());
        ListView list = tickets.getView().findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount()); // 体验券, 加息券 1%, expired 加息券 0.5%
        VoucherFragmentTwo coupons = hosted(new VoucherFragmentTwo());
        // The click listener is set after the load, so it marks the data as in.
        waitFor(() -> coupons.getView().findViewById(R.id.rl1).hasOnClickListeners());
        assertEquals("1", ((TextView) coupons.getView().findViewById(R.id.txt_total)).getText().toString());
        coupons.getView().findViewById(R.id.rl1).performClick();
        // The fragment's host activity is the one that records the start.
        RqbiDescActivity detail = launch(next(coupons.getActivity(), RqbiDescActivity.class));
        assertEquals(1, loaded(detail, R.id.lv_rqbi_desc).getAdapter().getCount()); // the 20 yuan 代金券
        VoucherFragmentThree reds = hosted(new VoucherFragmentThree());
        reds.getView().findViewById(R.id.youhuiquan).performClick();
        Intent activate = next(reds.getActivity(), ActRewardActivity.class);
        // The third tab starts activation with the red-envelope type.
        assertEquals("actredenvelope", activate.getStringExtra("active_type"));
    }

    /**
     * Each tutorial page starts the next one and finishes itself.
     */
    @Test
    public void g23_tutorialPagesInTurn() throws Exception {
        CourseOneActivity one = launch(new Intent(app(), CourseOneActivity.class));
        one.findViewById(R.id.next).performClick();
        assertTrue(one.isFinishing());
        CourseTwoActivity two = launch(next(one, CourseTwoActivity.class));
        two.findViewById(R.id.next).performClick();
        CourseThreeActivity three = launch(next(two, CourseThreeActivity.class));
        three.findViewById(R.id.next).performClick();
        assertTrue(three.isFinishing());
    }

    /**
     * The coupon market page URL carries the stored user's name.
     */
    @Test
    public void g24_couponMarketPage() throws Exception {
        loggedIn();
        DakahuiActivity market = launch(new Intent(app(), DakahuiActivity.class));
        assertEquals("http://www.lending-app.example/site/coupon_market.jsp?from=app&user=13800000001",
                url(market, R.id.mWebView));
    }

    /**
     * The notice's button opens verification.
     */
    @Test
    public void g25_importantNoticeGoesToVerify() throws Exception {
        ImportanttishiActivity notice = launch(new Intent(app(), ImportanttishiActivity.class));
        notice.findViewById(R.id.btn_next).performClick();
        next(notice, VerifiedActivity.class);
    }

    /**
     * WebActivity appends k to its url as a query parameter, BannerActivity shows its title and
     * url, and ZqChangeWebActivity loads a bundled page.
     */
    @Test
    public void g26_articleWebPages() throws Exception {
        WebActivity article = launch(new Intent(app(), WebActivity.class)
                .putExtra("url", "http://www.lending-app.example/site/news.jsp").putExtra("k", "7"));
        assertEquals("http://www.lending-app.example/site/news.jsp?k=7", url(article, R.id.webview_n));
        BannerActivity banner = launch(new Intent(app(), BannerActivity.class)
                .putExtra("url", "http://www.lending-app.example/site/new_hand.jsp").putExtra("title", "新手指引"));
        assertEquals("新手指引", text(banner, R.id.title));
        assertEquals("http://www.lending-app.example/site/new_hand.jsp", url(banner, R.id.webview));
        ZqChangeWebActivity claims = launch(new Intent(app(), ZqChangeWebActivity.class));
        String page = url(claims, R.id.webview_zq);
        // The bundled page is opened with a query string; the asset check below shows the file
        // exists.
        assertTrue(page, page.startsWith("file:///android_asset/web/artview.html?"));
        assertNotNull(app().getAssets().open("web/artview.html"));
    }

    /**
     * Changing the pay password checks the login password: a wrong one is refused, and a right one
     * saves and moves on.
     */
    @Test
    public void g27_changePayPasswordNeedsLoginPassword() throws Exception {
        loggedIn();
        UpdatepayActivity form = launch(new Intent(app(), UpdatepayActivity.class));
        type(form, R.id.edt_old, "wrong999");
        type(form, R.id.edt_new, "246810");
        type(form, R.id.edt_confirm, "246810");
        form.findViewById(R.id.btn_pwd).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.edt_old, "abc12345");
        form.findViewById(R.id.btn_pwd).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Success starts the password screen and closes this form.
        next(form, SetPasswordActivity.class);
        assertTrue(form.isFinishing());
    }

    /**
     * The standalone page shows a title bar once titled, loads a given url, and closes from its
     * left button.
     */
    @Test
    public void g28_standaloneWebPage() throws Exception {
        RuiLifeActivity page = launch(new Intent(app(), RuiLifeActivity.class));
        page.setTitle("睿生活");
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_title).getVisibility());
        page.loadUrl("http://www.lending-app.example/site/partner.jsp");
        assertEquals("http://www.lending-app.example/site/partner.jsp", url(page, R.id.web_view));
        page.findViewById(R.id.rl_left).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * The demo launcher opens the product list and, once its payment field has loaded, the payment
     * screen with that payment.
     */
    @Test
    public void g29_demoLauncherOpensScreens() throws Exception {
        loggedIn();
        DemoActivity_ demo = launch(new Intent(app(), DemoActivity_.class));
        demo.findViewById(R.id.btn_products).performClick();
        next(demo, ProductsActivity_.class);
        // The payment entry passes the loaded payment on, so the tap waits for it.
        waitLoaded(demo, "payment");
        demo.findViewById(R.id.btn_payment).performClick();
        assertNotNull(next(demo, MyReceivedPaymentActivit_.class).getSerializableExtra("payment"));
    }

    /**
     * The gift screen starts with its pager and no data.
     */
    @Test
    public void g30_emptyGiftPage() throws Exception {
        GiftActivity gift = launch(new Intent(app(), GiftActivity.class));
        assertNotNull(gift.findViewById(R.id.viewPager));
    }

    /**
     * The callback screen can be launched.
     */
    @Test
    public void g31_weiboShareCallbackScreenIsDeclared() throws Exception {
        Intent callback = new Intent(app(), WBShareActivity.class);
        // A non-null resolution means the manifest declares the activity.
        assertNotNull(app().getPackageManager().resolveActivity(callback, 0));
        assertNotNull(launch(callback));
    }
}
