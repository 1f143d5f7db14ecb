/*
 * Robolectric tests of the start-up path: the splash and its advert, the gesture lock, the
 * first-run guide, the main tabs and a forced update. Each test first sets what the app reads at
 * start, through PreferenceStore or the test server's state. It then launches a screen and moves
 * the clock with advance and idle. Results are read from the activity each screen started next,
 * from toasts and dialogs, and from whether the screen is finishing. returningUserWithGesture sets
 * up the stored account, version and pattern that the two lock tests need.
 */
package com.daltabex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.daltabex.activity.HomePageActivity_;
import com.daltabex.activity.NewsActivity;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.rqt.childactivity.UserLoginActivity;
import com.demo.activity.ProductsActivity_;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.way.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The start jobs (A1, A2, A4, B1, B3) through the app's own screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppHost {

    /** A returning user with a gesture lock: stored account, this version seen, lock on, pattern 0-1-2-5-8. */
    private static void returningUserWithGesture() {
        PreferenceStore.saveUser("13800000001", "abc12345", "13800000001", "10001");
        // Storing the running version keeps LoginActivity from treating this as a first run and
        // routing to the guide.
        PreferenceStore.saveVersion(AppUtils.getVersionName(app()));
        PreferenceStore.setSign(true);
        // The pattern is saved as comma-separated cell indices, the same ones draw takes in the
        // lock tests.
        new LocusPassWordView(app()).savePassword("0,1,2,5,8");
    }

    @Test
    public void a1_splashAdvertFromServerThenLogin() throws Exception {
        LoadingActivity splash = launch(launcherIntent());
        advance(1000); // the splash asks for its advert after a second
        // targetUrl is set only once the advert answer has arrived.
        waitFor(() -> splash.targetUrl != null);
        assertEquals("http://www.lending-app.example/site/new_nav.jsp", splash.targetUrl);
        assertTrue(splash.loadImageView.hasOnClickListeners()); // the advert opens its page on a tap
        waitFor(() -> { // its image, from the server's image URL (Picasso delivers after a short delay)
            advance(50);
            return splash.loadImageView.getDrawable() != null;
        });
        advance(3000); // the advert's three seconds
        // After the advert's time the splash starts LoginActivity and finishes itself.
        assertEquals(LoginActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void a1_skipBeforeAFailedAdvertOpensLoginOnce() throws Exception {
        StandInServer.setState("advert", "null"); // no advert: the server's answer fails
        LoadingActivity splash = launch(launcherIntent());
        // Skipping at once opens login before the advert request has even gone out.
        splash.skipView.performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(splash));
        // The loop below idles for up to 200 rounds of 10 ms and leaves early if any further start
        // is queued; the failing advert answer must not queue a second login.
        advance(1000); // when the splash asks for its advert
        for (int i = 0; i < 200 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        assertNull(started(splash));
    }

    @Test
    public void a2_gestureDrawnRightUnlocks() throws Exception {
        returningUserWithGesture();
        LoginActivity lock = launch(new Intent(app(), LoginActivity.class));
        assertEquals(View.VISIBLE, lock.passwordView.getVisibility());
        // Drawing the stored cells in the same order unlocks and starts MainActivity.
        draw(lock.passwordView, 0, 1, 2, 5, 8);
        assertEquals(MainActivity.class.getName(), startedClass(lock));
    }

    @Test
    public void a2_gestureDrawnWrongStaysLockedAndCounts() throws Exception {
        returningUserWithGesture();
        LoginActivity lock = launch(new Intent(app(), LoginActivity.class));
        // A four-cell pattern that differs from the stored one.
        draw(lock.passwordView, 0, 3, 6, 7);
        assertNull(started(lock));
        assertFalse(lock.isFinishing());
        assertEquals("密码输入错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, lock.pendingState); // one of the five tries before the account login
    }

    @Test
    public void a4_firstRunGuideTurnedThenSkipGoesToMain() throws Exception {
        LoginActivity router = launch(new Intent(app(), LoginActivity.class)); // no version stored: first run
        Intent guideIntent = started(router);
        assertEquals(LabelActivity.class.getName(), guideIntent.getComponent().getClassName());
        // The guide is built with an ActivityController instead of launch so that recreate can
        // rebuild it the way a rotation does.
        ActivityController<LabelActivity> turning = Robolectric.buildActivity(LabelActivity.class, guideIntent).setup();
        idle();
        assertNull(turning.get().findViewById(R.id.zhuce)); // the first page holds no link that only the last page wires
        // Item 3 is the guide's last page, the one holding zhuce.
        turning.get().viewPager.setCurrentItem(3);
        idle();
        turning.recreate(); // the phone turned: the pages come back from their saved state
        idle();
        // recreate replaces the activity instance, so the guide is fetched again from the
        // controller.
        LabelActivity guide = turning.get();
        assertNotNull(guide.findViewById(R.id.zhuce)); // the last page's register link
        guide.findViewById(R.id.txt_label_skip).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void b1_tabsSwitchAndAccountAsksForLogin() throws Exception {
        MainActivity main = launch(new Intent(app(), MainActivity.class));
        // The tabs run as embedded activities, so the current one is read from
        // LocalActivityManager; the first tab is HomePageActivity_.
        assertEquals(HomePageActivity_.class, main.getLocalActivityManager().getCurrentActivity().getClass());
        main.findViewById(R.id.radio_button1).performClick();
        assertEquals(ProductsActivity_.class, main.getLocalActivityManager().getCurrentActivity().getClass());
        main.findViewById(R.id.radio_button3).performClick();
        assertEquals(NewsActivity.class, main.getLocalActivityManager().getCurrentActivity().getClass());
        main.findViewById(R.id.radio_button2).performClick(); // nobody logged in
        // The account tab opens UserLoginActivity instead, and the tab host ends on tab 0.
        assertEquals(UserLoginActivity.class.getName(), startedClass(main));
        assertEquals(0, main.getTabHost().getCurrentTab());
    }

    @Test
    public void b3_forcedUpdateDeclinedClosesMain() throws Exception {
        // The server reports version 3.7.0 and the online config sets forceupdata, which are the
        // conditions for the forced-update dialog this test checks.
        StandInServer.setState("version", "{\"version\": \"3.7.0\", \"url\": \"http://www.lending-app.example/a.apk\"}");
        StandInServer.setState("onlineConfig", "{\"forceupdata\": \"true\"}");
        MainActivity main = launch(new Intent(app(), MainActivity.class));
        // The wait covers both the dialog and the config value the force flag is read from, since
        // either may arrive first.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "true".equals(OnlineConfigAgent.getInstance().getConfigParams(main, "forceupdata")));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("最新版本：3.7.0", shadowOf(dialog).getMessage().toString());
        // Declines with the negative button, then idles to run what the click posts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("非常抱歉，您需要更新应用才能继续使用", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }
}
