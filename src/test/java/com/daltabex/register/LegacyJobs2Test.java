package com.daltabex.register;

import static com.daltabex.register.LegacyJobsTest.clickRow;
import static com.daltabex.register.LegacyJobsTest.f;
import static com.daltabex.register.LegacyJobsTest.loggedIn;
import static com.daltabex.register.LegacyJobsTest.next;
import static com.daltabex.register.LegacyJobsTest.row;
import static com.daltabex.register.LegacyJobsTest.text;
import static com.daltabex.register.LegacyJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.activity.MyAccountActivity;
import com.daltabex.activity.web.RuiLifeActivity;
import com.daltabex.rewardfragment.VoucherFragmentOne;
import com.daltabex.rewardfragment.VoucherFragmentThree;
import com.daltabex.rewardfragment.VoucherFragmentTwo;
import com.daltabex.rqt.AutoInvestActivities.AddAutoInvestRuleActivity;
import com.daltabex.rqt.AutoInvestActivities.AutoInvestActivity;
import com.daltabex.rqt.AutoInvestActivities.BaseSetRuleActivity;
import com.daltabex.rqt.AutoInvestActivities.RateActivity;
import com.daltabex.rqt.childactivity.ActRewardActivity;
import com.daltabex.rqt.childactivity.BannerActivity;
import com.daltabex.rqt.childactivity.CourseOneActivity;
import com.daltabex.rqt.childactivity.CourseThreeActivity;
import com.daltabex.rqt.childactivity.CourseTwoActivity;
import com.daltabex.rqt.childactivity.DakahuiActivity;
import com.daltabex.rqt.childactivity.FriendsActivity;
import com.daltabex.rqt.childactivity.FriendsRuleActivity;
import com.daltabex.rqt.childactivity.GiftActivity;
import com.daltabex.rqt.childactivity.ImportanttishiActivity;
import com.daltabex.rqt.childactivity.ReceivedPaymentActivity;
import com.daltabex.rqt.childactivity.RecordActivity;
import com.daltabex.rqt.childactivity.RqbiDescActivity;
import com.daltabex.rqt.childactivity.ReferenceDescActivity;
import com.daltabex.rqt.childactivity.UpdatepayActivity;
import com.daltabex.rqt.childactivity.VerifiedActivity;
import com.daltabex.rqt.childactivity.WebActivity;
import com.daltabex.rqt.childactivity.ZIjinDescActivity;
import com.daltabex.rqt.childactivity.ZqChangeWebActivity;
import com.demo.activity.DemoActivity_;
import com.demo.activity.MyReceivedPaymentActivit_;
import com.demo.activity.ProductsActivity_;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The legacy / orphan screens G17-G31 of shared/gaps/jobs.md (G1-G16: LegacyJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class LegacyJobs2Test extends AppHost {

    /** The legacy account screen of user 10001 once the data the given field holds has come in. */
    static MyAccountActivity account(String... loaded) throws Exception {
        loggedIn();
        MyAccountActivity account = launch(new Intent(app(), MyAccountActivity.class));
        started(account); // the first-time tutorial
        waitLoaded(account, loaded);
        return account;
    }

    /** Waits until the screen's fields that hold loaded data are set. */
    static void waitLoaded(Object screen, String... fields) throws Exception {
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
        return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadedUrl();
    }

    static ListView loaded(Activity a, int listId) throws Exception {
        ListView lv = a.findViewById(listId);
        waitFor(() -> lv.getAdapter() != null);
        return lv;
    }

    @Test
    public void g13_autoInvestNeedsTheNoPasswordAgreement() throws Exception {
        MyAccountActivity account = account("registerStatus"); // 10001 has not signed it
        account.findViewById(R.id.autoinvest).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先签订免密协议，才可以使用自动投标功能!", shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent agreement = LegacyJobsTest.waitStarted(account, BaseWebViewActivity.class); // the custody page
        assertEquals("nopass", agreement.getStringExtra("from_mark"));
        assertTrue(agreement.getStringExtra("url").startsWith("http://www.lending-app.example/"));
    }

    @Test
    public void g17_paymentPlanMonthView() throws Exception {
        MyAccountActivity account = account("repaymentPlan");
        account.findViewById(R.id.rl_huikuanplan).performClick();
        ReceivedPaymentActivity plan = launch(next(account, ReceivedPaymentActivity.class));
        assertTrue(loaded(plan, R.id.listview).getAdapter().getCount() > 0);
    }

    @Test
    public void g18_fundAndIncomeRecords() throws Exception {
        MyAccountActivity account = account("userCenter", "registerStatus");
        account.findViewById(R.id.rl_shouzhi).performClick();
        RecordActivity records = launch(next(account, RecordActivity.class));
        assertEquals("10000.00元", text(records, R.id.keyongyue));
        waitLoaded(records, "incomeRecord");
        records.findViewById(R.id.rl_leijishouyi).performClick();
        ZIjinDescActivity detail = launch(next(records, ZIjinDescActivity.class));
        assertEquals("累计收益", text(detail, R.id.title));
        // interest received so far: 定期宝A-1201期 and 定期宝C-1501期
        assertEquals(2, loaded(detail, R.id.listView).getAdapter().getCount());
    }

    static AutoInvestActivity autoInvest() throws Exception {
        loggedIn();
        AutoInvestActivity auto = launch(new Intent(app(), AutoInvestActivity.class));
        waitLoaded(auto, "queryObjects");
        return auto;
    }

    @Test
    public void g19_autoInvestRulesOpenAndClear() throws Exception {
        AutoInvestActivity auto = autoInvest();
        ListView rules = loaded(auto, R.id.listView);
        assertEquals(1, rules.getAdapter().getCount());
        clickRow(rules, 0);
        assertEquals("701", next(auto, AddAutoInvestRuleActivity.class).getStringExtra("autoBidId"));
        auto.findViewById(R.id.txt_bianji).performClick();
        ((View) f(auto, "clearAllText")).performClick();
        AutoInvestActivity again = autoInvest(); // the server has no rule left
        assertTrue(((List<?>) f(again, "queryObjects")).isEmpty());
    }

    @Test
    public void g20_addAutoInvestRule() throws Exception {
        AutoInvestActivity auto = autoInvest();
        auto.findViewById(R.id.addRule).performClick();
        AddAutoInvestRuleActivity add = launch(next(auto, AddAutoInvestRuleActivity.class));
        waitFor(() -> "10000.00元".equals(text(add, R.id.txt_balance)));
        assertFalse(add.findViewById(R.id.btn_delete).isShown()); // a new rule: nothing to delete
        assertTrue(add.findViewById(R.id.btn_save).getGlobalVisibleRect(new Rect()));
        assertFalse(add.findViewById(R.id.edt_investMin).isShown()); // type 0 needs no bounds
        add.findViewById(R.id.rate).performClick();
        Intent ratePick = next(add, RateActivity.class);
        RateActivity rate = launch(ratePick);
        rate.findViewById(R.id.txt_save).performClick(); // untouched: 不限
        shadowOf(add).receiveResult(ratePick, Activity.RESULT_OK, shadowOf(rate).getResultIntent());
        assertEquals("不限制", text(add, R.id.txt_rate));
        add.findViewById(R.id.investtype).performClick();
        Intent pick = next(add, BaseSetRuleActivity.class);
        BaseSetRuleActivity picker = launch(pick);
        ListView options = picker.findViewById(R.id.listview);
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
        row(periodOptions, 2).findViewById(R.id.rl_auto_bid).performClick(); // 3个月
        periods.findViewById(R.id.txt_save).performClick();
        shadowOf(add).receiveResult(pickPeriods, Activity.RESULT_OK, shadowOf(periods).getResultIntent());
        type(add, R.id.edt_reserve, "200");
        type(add, R.id.edt_investMin, "2000");
        type(add, R.id.edt_investMax, "500");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("最低投资金额不能大于最高投资金额", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_investMin, ".");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_investMin, "500");
        type(add, R.id.edt_investMax, "2000");
        add.findViewById(R.id.btn_save).performClick();
        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        AutoInvestActivity again = autoInvest();
        ListView rules = loaded(again, R.id.listView);
        assertEquals(2, rules.getAdapter().getCount());
        assertEquals("不限 3个月,1个月 500-2000元", ((TextView) row(rules, 1).findViewById(R.id.day)).getText().toString());
    }

    @Test
    public void g21_inviteFriendsRewardsAndReferredList() throws Exception {
        loggedIn();
        FriendsActivity friends = launch(new Intent(app(), FriendsActivity.class));
        waitFor(() -> "1".equals(text(friends, R.id.coupon))); // 13800000002 was referred by 10001
        assertEquals("10", text(friends, R.id.point));
        friends.findViewById(R.id.rl_recommend_desc).performClick();
        ReferenceDescActivity referred = launch(next(friends, ReferenceDescActivity.class));
        assertEquals(1, loaded(referred, R.id.listView).getAdapter().getCount());
        assertEquals("好友投资总额    13000.00元", text(referred, R.id.reference_total));
        friends.findViewById(R.id.txt_rule).performClick();
        next(friends, FriendsRuleActivity.class);
    }

    /** A support fragment in a plain host activity, as a tab host would hold it. */
    static <F extends Fragment> F hosted(F fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    @Test
    public void g22_legacyRewardTabs() throws Exception {
        loggedIn();
        VoucherFragmentOne tickets = hosted(new VoucherFragmentOne());
        ListView list = tickets.getView().findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount()); // 体验券, 加息券 1%, expired 加息券 0.5%
        VoucherFragmentTwo coupons = hosted(new VoucherFragmentTwo());
        waitFor(() -> coupons.getView().findViewById(R.id.rl1).hasOnClickListeners());
        assertEquals("1", ((TextView) coupons.getView().findViewById(R.id.txt_total)).getText().toString());
        coupons.getView().findViewById(R.id.rl1).performClick();
        RqbiDescActivity detail = launch(next(coupons.getActivity(), RqbiDescActivity.class));
        assertEquals(1, loaded(detail, R.id.lv_rqbi_desc).getAdapter().getCount()); // the 20 yuan 代金券
        VoucherFragmentThree reds = hosted(new VoucherFragmentThree());
        reds.getView().findViewById(R.id.youhuiquan).performClick();
        Intent activate = next(reds.getActivity(), ActRewardActivity.class);
        assertEquals("actredenvelope", activate.getStringExtra("active_type"));
    }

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

    @Test
    public void g24_couponMarketPage() throws Exception {
        loggedIn();
        DakahuiActivity market = launch(new Intent(app(), DakahuiActivity.class));
        assertEquals("http://www.lending-app.example/site/coupon_market.jsp?from=app&user=13800000001",
                url(market, R.id.mWebView));
    }

    @Test
    public void g25_importantNoticeGoesToVerify() throws Exception {
        ImportanttishiActivity notice = launch(new Intent(app(), ImportanttishiActivity.class));
        notice.findViewById(R.id.btn_next).performClick();
        next(notice, VerifiedActivity.class);
    }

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
        assertTrue(page, page.startsWith("file:///android_asset/web/artview.html?"));
        assertNotNull(app().getAssets().open("web/artview.html"));
    }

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
        next(form, SetPasswordActivity.class);
        assertTrue(form.isFinishing());
    }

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

    @Test
    public void g29_demoLauncherOpensScreens() throws Exception {
        loggedIn();
        DemoActivity_ demo = launch(new Intent(app(), DemoActivity_.class));
        demo.findViewById(R.id.btn_products).performClick();
        next(demo, ProductsActivity_.class);
        waitLoaded(demo, "payment");
        demo.findViewById(R.id.btn_payment).performClick();
        assertNotNull(next(demo, MyReceivedPaymentActivit_.class).getSerializableExtra("payment"));
    }

    @Test
    public void g30_emptyGiftPage() throws Exception {
        GiftActivity gift = launch(new Intent(app(), GiftActivity.class));
        assertNotNull(gift.findViewById(R.id.viewPager));
    }

    @Test
    public void g31_weiboShareCallbackScreenIsDeclared() throws Exception {
        Intent callback = new Intent(app(), WBShareActivity.class);
        assertNotNull(app().getPackageManager().resolveActivity(callback, 0));
        assertNotNull(launch(callback));
    }
}
