/*
 * Robolectric tests that drive the app's screens against the test server and check rules that must
 * hold over several steps: a ticket kind that replaces the earlier one, lists that reload only
 * after the server has answered, and values read from extras and server data. They rely on helpers
 * from AccountHost, LegacyJobsTest and AccountJobsTest to launch activities, fetch the Intent an
 * activity started, wait on conditions and call the server over HTTP. Two helpers here chain steps
 * together. pickTicket walks the confirmation screen through the ticket picker and back.
 * thenDeletedElsewhere waits for the server before changing its data behind the screen, and unread
 * serves as the condition it polls.
 */
package com.daltabex.register;

import static com.daltabex.register.LegacyJobsTest.clickRow;
import static com.daltabex.register.LegacyJobsTest.f;
import static com.daltabex.register.LegacyJobsTest.investTab;
import static com.daltabex.register.LegacyJobsTest.next;
import static com.daltabex.register.LegacyJobsTest.row;
import static com.daltabex.register.LegacyJobsTest.hosted;
import static com.daltabex.register.LegacyJobsTest.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.daltabex.activity.MyAccountActivity;
import com.daltabex.activity.MyGiftActivity_;
import com.daltabex.bean.PaymentOfMonth.PaymentMonth;
import com.daltabex.bean.PaymentPlan.PaymentPlan;
import com.daltabex.bean.myinvestrecord.InvestRecord;
import com.daltabex.bean.xiaoxi.Information;
import com.daltabex.http.result.info.GiftItemInfo;
import com.daltabex.rewardfragment.VoucherFragmentOne;
import com.daltabex.rewardfragment.VoucherFragmentThree;
import com.daltabex.rqt.AutoInvestActivities.AutoInvestActivity;
import com.daltabex.rqt.childactivity.ActRewardActivity;
import com.daltabex.rqt.childactivity.CaDescActivity;
import com.daltabex.rqt.childactivity.InvestNextActivity;
import com.daltabex.rqt.childactivity.LdInvestWebActivity;
import com.daltabex.rqt.childactivity.MyInvestActivity;
import com.daltabex.rqt.childactivity.ReceivedPaymentActivity;
import com.daltabex.rqt.childactivity.TouzqActivity;
import com.daltabex.rqt.childactivity.XiaoxiActivity;
import com.way.util.scrolview.MyHorizontalScrollView;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Rules the screens keep across steps: one ticket kind at a time, lists reloaded in place and in time, extras read. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRulesTest extends AccountHost {

    /** Picks row i of the ticket picker the confirmation screen opens. */
    static void pickTicket(InvestNextActivity confirm, int i) throws Exception {
        // Tapping the ticket row makes the confirmation screen start TouzqActivity; next gives the
        // Intent it started, which is launched by hand because Robolectric does not run started
        // activities by itself.
        confirm.findViewById(R.id.rl_yhq).performClick();
        Intent pick = next(confirm, TouzqActivity.class);
        TouzqActivity tickets = launch(pick);
        ListView lv = tickets.findViewById(R.id.lv_coupon);
        // Rows are picked by position, so i depends on the server's order: 0 is the 100 ticket and
        // 1 the 1% ticket. Waiting for exactly two rows keeps a half-loaded list from shifting
        // them.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2); // 体验券 100, 加息券 1%
        row(lv, i).findViewById(R.id.ticketrecord_bg).performClick();
        tickets.findViewById(R.id.text_save).performClick();
        // Robolectric passes no result between the two activities, so receiveResult hands the
        // picker's result Intent to the confirmation screen's onActivityResult under the request
        // that started the picker.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(tickets).getResultIntent());
    }

    @Test
    public void g7_g8_switchedTicketKindIsTheOnlyOneUsed() throws Exception {
        InvestNextActivity confirm = LegacyJobsTest.confirmation(); // 1000 yuan of 定期宝A-1218期 (9.5%)
        // Picking the 100 ticket and then the 1% ticket checks that the second choice replaces the
        // first instead of joining it.
        pickTicket(confirm, 0);
        pickTicket(confirm, 1);
        assertEquals("1%", text(confirm, R.id.txt_ticket_value));
        ((CheckBox) confirm.findViewById(R.id.checkBox)).setChecked(true);
        // After the check box is ticked, goto_pay starts LdInvestWebActivity, and its url extra is
        // the pay page that the test then requests itself.
        click(confirm, R.id.goto_pay);
        String payPage = waitStarted(confirm, LdInvestWebActivity.class).getStringExtra("url");
        // With the server set to count payments as done, requesting the pay page from the test
        // completes the purchase that the web screen would.
        StandInServer.setPaidForTests(true);
        http(payPage, null);
        MyInvestActivity invest = launch(new Intent(app(), MyInvestActivity.class));
        ListView bidding = investTab(invest, 2, R.id.lv_tran1); // 投标中: the earlier 5000 and these 1000
        // Two rows are expected: the 5000 already held and the new 1000.
        waitFor(() -> bidding.getAdapter().getCount() == 2);
        InvestRecord made = (InvestRecord) bidding.getAdapter().getItem(0);
        // Row order is not fixed, so the new record is found by its amount: if row 0 is not
        // "1000.00", row 1 is taken.
        made = "1000.00".equals(made.getInvestAmount()) ? made : (InvestRecord) bidding.getAdapter().getItem(1);
        // The 9.5% base rate plus the 1% ticket gives 10.5; the 0.001 delta absorbs floating-point
        // error.
        assertEquals(10.5, made.getRate(), 0.001);
        assertEquals("0.00", made.getTicketAmount()); // the 体验券 stays unused
    }

    @Test
    public void e31_withdrawnRedEnvelopeShownUsedInTheSameRows() throws Exception {
        loggedIn();
        MyGiftActivity_ gifts = launch(new Intent(app(), MyGiftActivity_.class).putExtra("realName", "张三"));
        // The fragment page finds for giftType "1" holds the red envelope rows checked below.
        Fragment reds = page(gifts, "giftType", "1");
        waitRows(reds, 4); // used, unused, cash, expired
        // The withdrawal click waits for the 10.00 balance and for registerResult to be set, so it
        // is not made against a screen that has not loaded.
        waitFor(() -> text(gifts, R.id.tv_available_red_money).equals("10.00"));
        waitField(gifts, "registerResult");
        Thread.sleep(500); // the screen's fast-click guard
        click(gifts, R.id.tv_withdraw);
        waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // The fragment's own adapter is read so the check sees the rows the screen shows, not a
        // fresh server answer.
        Adapter list = field(reds, "adapter");
        // Polls until the row whose source is "线下红包活动" reads "useds", which can only come from a
        // list reloaded after the withdrawal.
        waitFor(() -> {
            for (int i = 0; i < list.getCount(); i++) {
                GiftItemInfo gift = (GiftItemInfo) list.getItem(i);
                if ("线下红包活动".equals(gift.getSource()) && "useds".equals(gift.getStatus())) {
                    return true;
                }
            }
            return false;
        });
        // Still four rows: the reload replaced the rows in place instead of appending a second
        // copy.
        assertEquals(4, list.getCount());
    }

    /**
     * Holds the screen's answers until the server has done what was asked, then has another device delete message
     * id: a list reloaded once the server answered shows the deletion.
     */
    static void thenDeletedElsewhere(BooleanSupplier done, String id) throws Exception {
        // Polls every 10 ms for at most 500 rounds, about five seconds, and goes on whether or not
        // done turned true; the assertions after the call catch a screen that never got there.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(300); // a reload sent with the request has been answered by now
        // The deletion goes straight to the server for the same user with a form body, so only a
        // list fetched after this point can leave the message out.
        http("http://www.lending-app.example/app/controller/message/deleteSingleMessage", "u=13800000001&id=" + id);
    }

    static boolean unread(int n) {
        try {
            // Counts unread messages by splitting the server's messages JSON on "status":"0". The
            // -1 limit keeps trailing empty pieces, so k matches give k+1 pieces; for example, two
            // unread messages give three pieces and a count of 2.
            return AccountJobsTest.messages().toString().split("\"status\":\"0\"", -1).length - 1 == n;
        } catch (Exception e) {
            // BooleanSupplier cannot throw checked exceptions, so a failed fetch is rethrown
            // unchecked and fails the wait.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void e19_e20_listReloadedOnceTheServerMarkedRead() throws Exception {
        XiaoxiActivity centre = AccountJobsTest.messageCentre(); // 901 and 902 unread, 903 read
        ListView list = centre.findViewById(R.id.listView);
        // Opening row 0, the unread 901, makes the screen tell the server it was read; once the
        // server shows one unread message, 903 is deleted elsewhere.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        thenDeletedElsewhere(() -> unread(1), "903");
        // Two rows are left only if the screen reloaded after that deletion, that is, after the
        // server had marked 901 read.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The first row now carries status "1".
        assertEquals("1", ((List<Information>) field(centre, "informationList")).get(0).getStatus());
        // bianji followed by allMarkText must mark every message read, since the wait below needs
        // zero unread; 902 is then deleted the same way.
        click(centre, R.id.bianji);
        ((View) field(centre, "allMarkText")).performClick();
        thenDeletedElsewhere(() -> unread(0), "902");
        // Only 901 remains.
        waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void g19_deletingTheLastRuleEmptiesTheList() throws Exception {
        AutoInvestActivity auto = LegacyJobsTest.autoInvest();
        ListView rules = loaded(auto, R.id.listView);
        // Building row 0 through the adapter gives the SwipeMenuLayout, whose child 0 is the
        // rule's view and child 1 the menu; clicking the menu's first item deletes the rule
        // without playing a swipe.
        ViewGroup rule = (ViewGroup) rules.getAdapter().getView(0, null, rules); // the row and its swipe menu
        ((ViewGroup) rule.getChildAt(1)).getChildAt(0).performClick(); // 删除
        // Zero rows are required, so an empty server answer must still replace the list.
        waitFor(() -> rules.getAdapter().getCount() == 0);
    }

    @Test
    public void g22_legacyRewardTabsRedeemCodes() throws Exception {
        loggedIn();
        Fragment[] tabs = {hosted(new VoucherFragmentThree()), hosted(new VoucherFragmentOne())};
        String[] codes = {"RED50", "RATE15"}; // a red envelope and a rate ticket
        for (int i = 0; i < 2; i++) {
            tabs[i].getView().findViewById(R.id.youhuiquan).performClick();
            ActRewardActivity act = launch(next(tabs[i].getActivity(), ActRewardActivity.class));
            type(act, R.id.et_act_coupon_no, codes[i]);
            // The dialog from the previous code is remembered so the wait below needs a new one;
            // without it the second round could pass on the first round's success message.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            click(act, R.id.txt_to_activate);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before); // this code's answer
            assertEquals("兑换成功", message(waitDialog()));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void g17_paymentListShowsTheMonthTheStripOpensOn() throws Exception {
        MyAccountActivity account = LegacyJobsTest.account("repaymentPlan");
        account.findViewById(R.id.rl_huikuanplan).performClick();
        ReceivedPaymentActivity plan = launch(next(account, ReceivedPaymentActivity.class));
        // currentIndex is the month the horizontal strip opens on; the due date of the plan at
        // that index is the month the list must show.
        int shown = ((MyHorizontalScrollView) plan.findViewById(R.id.id_horizontalScrollView)).currentIndex;
        String month = ((List<PaymentPlan>) f(plan, "paymentPlans")).get(shown).getDue_date();
        PaymentMonth first = (PaymentMonth) loaded(plan, R.id.listview).getAdapter().getItem(0);
        // The list's first payment must fall in that month, matched as a prefix of its due date;
        // the actual date becomes the failure message.
        assertTrue(first.getDue_date(), first.getDue_date().startsWith(month));
    }

    @Test
    public void g14_investmentDetailShowsExpectedIncome() throws Exception {
        loggedIn();
        MyInvestActivity invest = launch(new Intent(app(), MyInvestActivity.class));
        clickRow(investTab(invest, 0, R.id.lv_tran1), 0); // 回款中: 20000 of 定期宝A-1201期, 10% for 12 months
        CaDescActivity desc = launch(next(invest, CaDescActivity.class));
        // 20000 at 10% a year for 12 months gives 20000 × 0.10 × 12 / 12 = 2000.00 expected
        // income.
        assertTrue(text(desc, R.id.txt_ca_desc).contains("预期收益：2000.00元"));
    }
}
