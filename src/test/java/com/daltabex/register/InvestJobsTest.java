/*
 * Drives the product list, project detail, coupon picker and custody payment screens under
 * Robolectric, and checks their text, started intents and toasts against data that StandInServer
 * serves. The helpers carry the shared steps: loggedIn stores a seeded user, detail launches a
 * project screen and waits until its name and balance are shown, and invest enters an amount, taps
 * through the click guard with clickInvest and returns the toast that follows. The stored user
 * must be saved before detail runs, because the balance that detail waits for belongs to that
 * user. Payment state lives on the server, so d5 sets it with setPaidForTests and then reopens the
 * detail to read the moved money.
 */
package com.daltabex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltabex.activity.ImgLoopActivity_;
import com.daltabex.activity.MyGiftActivity_;
import com.daltabex.activity.ProjectDetailActivity_;
import com.daltabex.bridge.jsb.JavascriptBridge;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.rqt.childactivity.BandCardLDFirstActivity;
import com.daltabex.rqt.childactivity.LdInvestWebActivity;
import com.daltabex.rqt.childactivity.RechargeActivity;
import com.daltabex.rqt.childactivity.VerifiedActivity;
import com.daltabex.widget.viewPager.ConvenientBanner;
import com.demo.activity.ProductsActivity_;
import com.umeng.fb.example.proguard.FastClick;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The products and invest jobs (D1-D8) through the app's own screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen: the detail's header, tabs and invest bar leave room for a tab
public class InvestJobsTest extends AppHost {

    /**
     * Stores user 10001 as the logged-in user. Screens opened after this call load their balance,
     * coupons and custody status for that user, so tests call it before opening any screen that
     * needs an account.
     */
    private static void loggedIn() {
        PreferenceStore.saveUser("13800000001", "abc12345", "13800000001", "10001");
    }

    /** The detail screen of a project as the product list opens it, once project and account have loaded. */
    private static ProjectDetailActivity_ detail(String projectId, String projectType) throws Exception {
        // Sets the same two extras that the product list puts on its intent, projectId and
        // projectType, which d1 checks.
        ProjectDetailActivity_ detail = launch(ProjectDetailActivity_.newIntent(app()).withProjectId(projectId)
                .withProjectType(projectType).get());
        TextView balance = (TextView) detail.findViewById(R.id.tv_balance);
        TextView name = (TextView) detail.findViewById(R.id.tv_project_name);
        // Name and balance are filled by separate loads, so waiting for only one could let
        // assertions run before the other arrives. A guest never gets a balance, so this wait only
        // ends when a user is stored.
        waitFor(() -> name.getText().length() > 0 && balance.getText().length() > 0);
        return detail;
    }

    /** A finger tap at the middle of the view, through the activity's own touch handling. */
    private static void tap(Activity activity, View view) {
        // Receives the view's top-left corner in screen coordinates, x first and then y.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Targets the centre: a view at x 40 that is 200 wide is tapped at x 140.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap. Sending them through
        // dispatchTouchEvent runs the activity's and parents' touch handling, which a direct
        // performClick would bypass.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the tap posted, so its effects can be seen on return.
        idle();
    }

    /**
     * Taps 立即投资. Its double-click guard keeps the last click time in a static field, while each test's clock
     * starts at the same time again: an earlier test's click must not swallow this one.
     */
    private static void clickInvest(Activity detail) throws Exception {
        // lastClickTime is static, so setLong with a null receiver writes it for the whole class.
        // Zero leaves no recent click for the guard to compare against.
        Field last = FastClick.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // Calls the click listener directly; here the guard, not touch dispatch, is what needs
        // resetting.
        detail.findViewById(R.id.tv_invest).performClick();
        idle();
    }

    /** Enters the amount, taps 立即投资 and gives the toast it shows. */
    private static String invest(ProjectDetailActivity_ detail, String amount) throws Exception {
        ((TextView) detail.findViewById(R.id.et_invest_money)).setText(amount);
        // Clears earlier toasts, so a null result means this tap showed none, as happens when it
        // opens a dialog or the payment screen instead.
        ShadowToast.reset();
        clickInvest(detail);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The displayed text of a TextView found by id in the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * D1 lists the type-1 projects, and tapping one starts the detail with its id and type. D1
     * also covers the transfer tab, which lists the single claim for sale.
     */
    @Test
    public void d1_productListsThenD2_openDetail() throws Exception {
        ProductsActivity_ products = launch(new Intent(app(), ProductsActivity_.class));
        ListView list = (ListView) products.findViewById(R.id.lv_products);
        // The list fills asynchronously; getChildAt below only works once the adapter has rows and
        // they are laid out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(6, list.getCount()); // 瑞理财: the six projects of type 1
        // Child 1 is the second row; the click below must carry its projectId, 1002.
        assertEquals("定期宝A-1218期", ((TextView) list.getChildAt(1).findViewById(R.id.projectname)).getText()
                .toString());
        assertEquals("个月", ((TextView) list.getChildAt(1).findViewById(R.id.txt_unit)).getText().toString());
        // Position 1 and id 1 match that row, so the list's item-click listener picks the same
        // project.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent next = started(products);
        assertEquals(ProjectDetailActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("projectId"));
        assertEquals("1", next.getStringExtra("projectType"));

        ArrayList<View> tab = new ArrayList<>();
        // Finds the tab by its shown label; FIND_VIEWS_WITH_TEXT matches the visible text, not a
        // content description.
        products.findViewById(R.id.tabs).findViewsWithText(tab, "瑞转让", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        idle();
        // The transfer list lives in the pager's second fragment and uses the same id as the first
        // list. It is therefore looked up inside that fragment's view, because the activity-wide
        // lookup returned the first list.
        ListView transfers = (ListView) products.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.lv_products);
        waitFor(() -> transfers.getAdapter() != null && transfers.getAdapter().getCount() > 0);
        assertEquals(1, transfers.getCount());
    }

    /**
     * D3 reads the detail fields and D4 the balance. D8 opens a proof image in the viewer, which a
     * tap closes.
     */
    @Test
    public void d3_projectDetailD4_balanceAndD8_proofImages() throws Exception {
        loggedIn();
        ProjectDetailActivity_ detail = detail("1002", "1");
        assertEquals("定期宝A-1218期", text(detail, R.id.tv_project_name));
        // 200000.00 of 500000.00 yuan are still open for investment.
        assertEquals("剩余200000.00/500000.00元", text(detail, R.id.tv_residual_amount_desc));
        assertEquals("12天", text(detail, R.id.tv_remain_date));
        assertEquals("10000.00", text(detail, R.id.tv_balance)); // D4: the balance from member/income

        // Switching to the records tab makes the screen show its investor list.
        detail.findViewById(R.id.rb_invest_record).performClick();
        ListView records = (ListView) detail.findViewById(R.id.lv_invest_record);
        waitFor(() -> records.getAdapter().getCount() > 0);
        assertEquals(2, records.getAdapter().getCount());
        // Lays out the rows, so getChildAt(0) is not null.
        idle();
        // The investor's phone number keeps its first three and last four digits, with the middle
        // masked.
        assertEquals("138****0001", ((TextView) records.getChildAt(0).findViewById(R.id.tv_investor_name)).getText()
                .toString());

        // The proof grid is on the detail tab, so that tab is selected again.
        detail.findViewById(R.id.rb_detail).performClick();
        GridView proofs = (GridView) detail.findViewById(R.id.gv_proof);
        assertEquals(1, proofs.getAdapter().getCount());
        proofs.performItemClick(proofs.getChildAt(0), 0, 0);
        Intent viewer = started(detail);
        assertEquals(ImgLoopActivity_.class.getName(), viewer.getComponent().getClassName());
        ImgLoopActivity_ images = launch(viewer);
        // The viewer's banner wraps a ViewPager that holds one page per proof image.
        ViewPager pager = ((ConvenientBanner<?>) images.findViewById(R.id.banner_container)).getViewPager();
        assertEquals(1, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick(); // a tap closes the viewer
        assertTrue(images.isFinishing());
    }

    /**
     * D5 picks coupons for 3000 yuan, D6 invests, and D7 pays on the custody page. Afterwards the
     * detail shows the moved money.
     */
    @Test
    public void d5_couponD6_investD7_payOnCustodyPage() throws Exception {
        loggedIn();
        ProjectDetailActivity_ detail = detail("1002", "1");
        ((TextView) detail.findViewById(R.id.et_invest_money)).setText("3000");
        // 3000 × 475 ÷ 10000 = 142.5, shown without a trailing zero.
        assertEquals("142.5", text(detail, R.id.tv_anticipated_income)); // expected income: 475 per 10000
        // The coupon list is filled only after this trigger is tapped, and only with coupons valid
        // for the amount just typed.
        tap(detail, detail.findViewById(R.id.ckb_coupon_trigger)); // D5: the coupons this amount may use
        ListView coupons = (ListView) detail.findViewById(R.id.lv_coupon);
        waitFor(() -> coupons.getAdapter().getCount() > 0);
        idle();
        CheckBox first = (CheckBox) coupons.getChildAt(0).findViewById(R.id.ckb_item);
        assertEquals("30.00元红包", first.getText().toString());
        // Clicking the row toggles its checkbox, so the 30-yuan red envelope is selected.
        coupons.getChildAt(0).performClick();
        assertTrue(first.isChecked());
        assertEquals(4, coupons.getCount()); // last: the 1% rate ticket, not to be mixed with red envelopes
        // Scrolls row 3 on screen, because only laid-out rows exist as children.
        coupons.setSelection(3); // scrolled into view
        idle();
        // Converts the adapter position to a child index: if the first visible row is 1, row 3 is
        // child 2.
        coupons.getChildAt(3 - coupons.getFirstVisiblePosition()).performClick();
        idle();
        // The rate ticket is refused while a red envelope is selected, and the envelope stays
        // chosen.
        assertEquals("红包与加息券只能选择一种", ShadowToast.getTextOfLatestToast());
        // Only the red envelope appears among the selected coupons.
        assertEquals(1, ((GridView) detail.findViewById(R.id.gv_selected_coupon)).getCount());

        clickInvest(detail); // D6
        // The payment screen is started only after a server answer, so the test waits for it.
        // getNextStartedActivity then takes the intent off the queue.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(LdInvestWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("3000", web.getStringExtra("money"));

        LdInvestWebActivity pay = launch(web); // D7: the custody page, where the user pays
        WebView page = (WebView) pay.findViewById(R.id.webview_yb);
        // The custody page loads exactly the url extra that the detail passed on.
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(web.getStringExtra("url"), url);
        assertTrue(fetch(url).contains("未支付")); // billing: unpaid unless the test pays
        // A server-side flag: from now on, fetching the billing page reports it as paid.
        StandInServer.setPaidForTests(true);
        assertTrue(fetch(url).contains(AppConfig.investSuccessPage)); // paid: the page goes on to retUrl
        // Hands the success page to the activity's WebViewClient as if the custody page had
        // redirected there.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, AppConfig.investSuccessPage);
        // The bridge is registered under JS_NAME; calling it directly does what the success page's
        // link does.
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(page).getJavascriptInterface(JavascriptBridge.JS_NAME);
        assertTrue(fetch(AppConfig.investSuccessPage).contains("JavascriptBridge.call('investFinishToMyGift','{}')"));
        assertEquals("{\"ret\":123}", bridge.call("investFinishToMyGift", "{}")); // the success page's link
        assertEquals(MyGiftActivity_.class.getName(), startedClass(pay));
        // Leaving the custody page starts the main screen and marks the user as verified.
        pay.findViewById(R.id.img_back_yb).performClick();
        Intent home = started(pay);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("ver", home.getStringExtra("verified"));

        ProjectDetailActivity_ after = detail("1002", "1"); // the money moved, less the 30 yuan red envelope
        // 10000 − 3000 + 30 = 7030.00, the envelope coming back to the balance.
        assertEquals("7030.00", text(after, R.id.tv_balance));
        // 200000 − 3000 = 197000.00 still open.
        assertEquals("剩余197000.00/500000.00元", text(after, R.id.tv_residual_amount_desc));
    }

    /**
     * D6 refuses amounts under the minimum, off the 100 step or above the balance. It also sends
     * users without a bound card or a custody account to the screen that fixes it.
     */
    @Test
    public void d6_amountRulesAndShortBalance() throws Exception {
        loggedIn();
        ProjectDetailActivity_ detail = detail("1002", "1"); // 1000 minimum, steps of 100, balance 10000
        // 500 is under the 1000-yuan minimum.
        assertEquals("投资金额需大于1000元", invest(detail, "500"));
        // 1050 is not a multiple of 100.
        assertEquals("投资金额需为100的整数倍", invest(detail, "1050"));
        // 12000 passes the amount checks but exceeds the 10000 balance, so a dialog appears
        // instead of a toast.
        assertNull(invest(detail, "12000")); // more than the balance: offers a recharge
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("余额不足", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        // Confirming the dialog opens the recharge screen.
        offer.findViewById(R.id.tv_confirm).performClick();
        assertEquals(RechargeActivity.class.getName(), startedClass(detail));

        // Switching the stored user makes the next detail load user 10002's account.
        PreferenceStore.saveUser("13800000002", "abc12345", "13800000002", "10002"); // custody account, no card
        ProjectDetailActivity_ noCard = detail("1002", "1");
        // The toast comes with a start of card binding, and the account's real name is passed
        // along.
        assertEquals("尚未绑定银行卡", invest(noCard, "3000"));
        Intent card = started(noCard);
        assertEquals(BandCardLDFirstActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("李四", card.getStringExtra("realName"));

        PreferenceStore.saveUser("13800000003", "abc12345", "13800000003", "10003"); // no custody account
        ProjectDetailActivity_ unverified = detail("1002", "1");
        // A user without a custody account is sent to verification.
        assertEquals("尚未实名认证", invest(unverified, "1000"));
        assertEquals(VerifiedActivity.class.getName(), startedClass(unverified));
    }

    /**
     * D6 is refused for a guest by the app itself, and by the server when a user buys back the
     * claim they are selling.
     */
    @Test
    public void d6_refusedWithoutLoginAndByTheServer() throws Exception {
        // launch is used directly rather than detail, whose wait for a balance would never end for
        // a guest.
        ProjectDetailActivity_ guest = launch(ProjectDetailActivity_.newIntent(app()).withProjectId("1002")
                .withProjectType("1").get());
        waitFor(() -> text(guest, R.id.tv_project_name).length() > 0);
        assertEquals("尚未获取到账户余额信息", invest(guest, "1000")); // nobody logged in: no balance to invest from

        PreferenceStore.saveUser("13800000002", "abc12345", "13800000002", "10002");
        ProjectDetailActivity_ seller = detail("2001", "2"); // the claim this user put up for sale
        ((TextView) seller.findViewById(R.id.et_invest_money)).setText("1000");
        ShadowToast.reset();
        clickInvest(seller); // the app's own checks pass
        // The refusal arrives with the server's answer, so the toast is awaited rather than read
        // right after the tap as invest does.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("不能购买自己转让的债权", ShadowToast.getTextOfLatestToast());
        // After the refusal, no payment screen was started.
        assertNull(started(seller));
    }

    /**
     * D6 caps investment at what the project has left. A sold-out project disables both the amount
     * field and the invest button.
     */
    @Test
    public void d6_onlyWhatTheProjectHasLeft() throws Exception {
        loggedIn();
        ProjectDetailActivity_ full = detail("1005", "1"); // sold out: nothing to enter, nothing to tap
        assertFalse(full.findViewById(R.id.tv_invest).isEnabled());
        assertFalse(full.findViewById(R.id.et_invest_money).isEnabled());

        ProjectDetailActivity_ detail = detail("2001", "2"); // a claim of 4000 for sale at 40 off
        // 4100 is more than the 4000 left on the claim.
        assertEquals("投资金额超过项目剩余可投金额", invest(detail, "4100"));
        // Exactly the remaining 4000 is accepted: no toast, and the payment screen follows.
        assertNull(invest(detail, "4000"));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(LdInvestWebActivity.class.getName(), startedClass(detail));
    }

    /** What the WebView would load for the page. */
    private static String fetch(String url) throws Exception {
        // Opens the URL through the JVM's own URL stream and decodes it as UTF-8 because the pages
        // hold Chinese text. Try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
