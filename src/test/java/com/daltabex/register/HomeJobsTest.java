/*
 * Drives the main shell and the home tab through their real activities, using the data they load
 * from the server. home() launches HomePageActivity_ and waits until the project banner has an
 * adapter, which the tests take as the sign that the home data has arrived. banner, pages and
 * findWebView reach into the view tree; tapFirstProject, menuRow and the click tests read the
 * intents each tap starts. Login is done by writing the account straight into PreferenceStore, so
 * one test can compare guest and logged-in behaviour on the same screen.
 */
package com.daltabex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.NewsActivities.FeedBackActivity;
import com.daltabex.activity.HomePageActivity_;
import com.daltabex.activity.ProjectDetailActivity_;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.rqt.childactivity.UserLoginActivity;
import com.daltabex.widget.viewPager.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main-shell and home jobs (B2, C1-C5) through the app's own screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppHost {

    private static void logInAs10001() {
        // Stores user 10001 as if a login had succeeded, without going through the login screen;
        // the password is the second argument.
        PreferenceStore.saveUser("13800000001", "abc12345", "13800000001", "10001");
    }

    /** The home tab's screen, once its data has come in (the project banner has its pages). */
    private static HomePageActivity_ home() throws Exception {
        HomePageActivity_ home = launch(new Intent(app(), HomePageActivity_.class));
        // Only the project banner is waited on. c1 and c2 read the activity banner as already
        // filled by then.
        waitFor(() -> banner(home, R.id.project_banner).getViewPager().getAdapter() != null);
        return home;
    }

    private static ConvenientBanner<?> banner(Activity a, int id) {
        // Unchecked cast: the id must name a ConvenientBanner in that activity, or
        // ClassCastException follows.
        return (ConvenientBanner<?>) a.findViewById(id);
    }

    /** The pages the banner has built so far. */
    private static List<View> pages(ConvenientBanner<?> banner) {
        // Returns only the pages the pager has already created as child views, so the list can be
        // shorter than the adapter's holders.
        List<View> r = new ArrayList<>();
        ViewGroup pager = banner.getViewPager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            r.add(pager.getChildAt(i));
        }
        return r;
    }

    @Test
    public void c1_homeShowsBannersProjectsAndStats() throws Exception {
        HomePageActivity_ home = home();
        // Two activity banners and four project cards are expected from the server's home data.
        assertEquals(2, banner(home, R.id.activity_banner).getViewPager().getAdapter().getHolders().size());
        assertEquals(4, banner(home, R.id.project_banner).getViewPager().getAdapter().getHolders().size());
        TextView firstName = (TextView) pages(banner(home, R.id.project_banner)).get(0).findViewById(R.id.tv_project_name);
        assertTrue(firstName.getText().toString().contains("期"));
        TextView invest = (TextView) pages(banner(home, R.id.project_banner)).get(0).findViewById(R.id.tv_to_invest);
        assertEquals("立即投资", invest.getText().toString());
        // Each advance of 3000 ms turns the notice ticker once. The first turn shows the
        // safe-operation day count, and the second shows the total deal amount.
        advance(3000); // the ticker's first turn
        TextView notice = (TextView) home.findViewById(R.id.tv_notice);
        assertTrue(notice.getText().toString(), notice.getText().toString().matches("安全运营 \\d+ 天"));
        advance(3000);
        assertTrue(notice.getText().toString().startsWith("累计成交金额 "));
    }

    @Test
    public void c2_bannerOpensItsPage() throws Exception {
        HomePageActivity_ home = home();
        List<String> urls = new ArrayList<>();
        // Each page is clicked and its intent read in turn, and each must open BaseWebViewActivity
        // with bannerInfo attached. Titles and URLs are joined with a space so the newbie entry
        // can be found among them.
        for (View page : pages(banner(home, R.id.activity_banner))) {
            page.performClick();
            Intent web = started(home);
            assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("home_banner", web.getStringExtra("from_mark"));
            assertTrue(web.getExtras().getSerializable("bannerInfo") != null);
            urls.add(web.getStringExtra("biaoti") + " " + web.getStringExtra("url"));
        }
        assertTrue(urls.toString(), urls.contains("新手专享 12%年化 http://www.lending-app.example/site/new_hand.jsp"));
    }

    /** Taps 立即投资 on the first project card (the tap is debounced by 600 ms). */
    private static Intent tapFirstProject(HomePageActivity_ home) throws Exception {
        // The 700 ms sleep outlasts the 600 ms debounce, so the tap has taken effect before the
        // poll for a started activity begins.
        View card = pages(banner(home, R.id.project_banner)).get(0);
        card.findViewById(R.id.tv_to_invest).performClick();
        Thread.sleep(700);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return started(home);
    }

    @Test
    public void c3_projectCardOpensDetailOrAsksForLogin() throws Exception {
        HomePageActivity_ home = home();
        // As a guest, the card opens the login screen. After logInAs10001, the same card opens the
        // detail for project 1001 of type 1, both passed as string extras.
        assertEquals(UserLoginActivity.class.getName(), tapFirstProject(home).getComponent().getClassName());
        logInAs10001();
        Intent detail = tapFirstProject(home);
        assertEquals(ProjectDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("projectId"));
        assertEquals("1", detail.getStringExtra("projectType"));
    }

    @Test
    public void c4_menuOpensItsPages() throws Exception {
        HomePageActivity_ home = home();
        // menu and urls are parallel arrays: the view at index i must open the URL at index i.
        int[] menu = {R.id.tv_newbie, R.id.tv_recommend, R.id.tv_security, R.id.tv_operation_report};
        String[] urls = {"http://www.lending-app.example/site/new_hand.jsp",
                "http://www.lending-app.example/site/partner.jsp",
                "http://www.lending-app.example/site/safe_ensure.jsp",
                "http://www.lending-app.example/site/report.jsp"};
        for (int i = 0; i < menu.length; i++) {
            home.findViewById(menu[i]).performClick();
            Intent web = started(home);
            assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
        }
        // the page opens the newbie URL as given (no site prefix, no added parameters)
        home.findViewById(R.id.tv_newbie).performClick();
        // The intent is launched to check what the web view actually loads, not just the url
        // extra.
        BaseWebViewActivity page = launch(started(home));
        android.webkit.WebView web = findWebView(page.getWindow().getDecorView());
        assertEquals(urls[0], shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Depth-first search of the view tree; returns the first WebView met, or null if the tree
     * holds none.
     */
    private static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void c5_floatingActivityForLoggedInUserOnly() throws Exception {
        HomePageActivity_ guest = home();
        // For a guest, the floating view is GONE as soon as the home data has arrived.
        assertEquals(View.GONE, guest.findViewById(R.id.suspended_relativelayout).getVisibility());
        logInAs10001();
        HomePageActivity_ home = home();
        View floater = home.findViewById(R.id.suspended_relativelayout);
        // For a logged-in user, the floater only turns VISIBLE after its own data arrives, hence
        // the wait; the count then shows 2.
        waitFor(() -> floater.getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) home.findViewById(R.id.count)).getText().toString()); // unused red envelopes
        // Tapping the image opens the invite page with from_mark ditui_red.
        home.findViewById(R.id.moveImageView).performClick();
        Intent web = started(home);
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("邀请好友送红包", web.getStringExtra("biaoti"));
        assertEquals("http://www.lending-app.example/site/share_redirect.jsp", web.getStringExtra("url"));
        assertEquals("ditui_red", web.getStringExtra("from_mark"));
    }

    /** The side menu's rows, as its list asks the adapter for them. */
    private static View menuRow(MainActivity main, int position) {
        // getView is called with no convertView and the list itself as parent, as the list would
        // call it; the clickable item is then found inside that row.
        ListAdapter adapter = main.menuListView.getAdapter();
        return adapter.getView(position, null, main.menuListView).findViewById(R.id.item);
    }

    @Test
    public void b2_sideMenuFromServerOpensPagesFeedbackAndHotline() throws Exception {
        // slideSlips is static on MainActivity, so it is cleared before launch to make the menu
        // come from what this launch loads.
        MainActivity.slideSlips = null;
        MainActivity main = launch(new Intent(app(), MainActivity.class));
        waitFor(() -> main.menuListView.getAdapter() != null);
        assertEquals(4, main.menuListView.getAdapter().getCount());
        // Row 0 sends a guest to the login screen. After login, the same row opens the sign-in
        // page with from_mark slidingmenu.
        menuRow(main, 0).performClick(); // nobody logged in
        assertEquals(UserLoginActivity.class.getName(), startedClass(main));
        logInAs10001();
        menuRow(main, 0).performClick();
        Intent web = started(main);
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("摇一摇签到", web.getStringExtra("biaoti"));
        assertEquals("http://www.lending-app.example/site/shake_sign.jsp", web.getStringExtra("url"));
        assertEquals("slidingmenu", web.getStringExtra("from_mark"));
        // Row 3 starts a native screen, FeedBackActivity, instead of a web page.
        menuRow(main, 3).performClick(); // the native row
        assertEquals(FeedBackActivity.class.getName(), startedClass(main));
        main.callButton.performClick();
        Intent call = started(main);
        // The hotline button dials directly with ACTION_CALL and a tel: URI. The final assertNull
        // checks that nothing else is left started.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:4000000000"), call.getData());
        assertNull(started(main));
    }
}
