/*
 * Robolectric tests that drive the More tab's screens. They check which activity each menu click
 * starts, what the GuanyuActivity screen shows and links to, and how FeedBackActivity submits
 * text. Each test launches screens through the AppHost helpers. It then asserts on the intent a
 * click started, the latest toast, or a WebView's last loaded URL. Test f3 also reads
 * StandInServer's "feedback" state before and after sending, to see what reached the service.
 */
package com.daltabex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.NewsActivities.FeedBackActivity;
import com.daltabex.NewsActivities.GuanyuActivity;
import com.daltabex.activity.NewsActivity;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.rqt.childactivity.ScannerActivity;
import com.daltabex.rqt.childactivity.UserLoginActivity;
import com.daltabex.rqt.childactivity.XieyiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The More tab's jobs (F1-F3) through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest extends AppHost {

    /**
     * One NewsActivity instance serves every click here, so each started intent is read right
     * after the click that caused it.
     */
    @Test
    public void f1_moreMenuOpensSitePagesAndAboutAfterLogin() throws Exception {
        NewsActivity more = launch(new Intent(app(), NewsActivity.class));
        more.findViewById(R.id.rl_gg).performClick();
        Intent notice = started(more);
        assertEquals("公告", notice.getStringExtra("biaoti"));
        // The started intent is launched as well, so the "biaoti" extra and the loaded URL are
        // tied to the same click.
        BaseWebViewActivity page = launch(notice);
        assertEquals("http://www.lending-app.example/site/notice.jsp?from=app",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        more.findViewById(R.id.sm).performClick(); // scan: the camera screen (no camera here)
        assertEquals(ScannerActivity.class.getName(), startedClass(more));

        more.findViewById(R.id.rl_kefu).performClick(); // the hotline, after a confirmation
        // The dial intent is looked for only after the positive button of the latest dialog is
        // pressed and idle() has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent dial = started(more);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-123-4567", dial.getDataString());

        // This click runs before any user is stored; the same click after saveUser must reach
        // GuanyuActivity instead.
        more.findViewById(R.id.rl_gy).performClick(); // 关于 needs a login
        assertEquals(UserLoginActivity.class.getName(), startedClass(more));
        // The toast is checked as well as the redirect, so reaching the login screen for some
        // other reason would not pass.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        PreferenceStore.saveUser("13800000001", "abc12345", "13800000001", "10001");
        more.findViewById(R.id.rl_gy).performClick();
        assertEquals(GuanyuActivity.class.getName(), startedClass(more));
    }

    @Test
    public void f2_aboutShowsVersionAndOpensFeedbackAndAgreement() throws Exception {
        GuanyuActivity about = launch(new Intent(app(), GuanyuActivity.class));
        // The label is compared in full, so a change to the version name or its prefix fails this
        // test.
        assertEquals("版本号:3.6.0.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.rl_tucao).performClick();
        assertEquals(FeedBackActivity.class.getName(), startedClass(about));
        about.findViewById(R.id.rl_xieyi).performClick();
        XieyiActivity agreement = launch(started(about)); // the agreement the app carries
        String page = shadowOf((WebView) agreement.findViewById(R.id.reflect_webview)).getLastLoadedUrl();
        assertEquals("file:///android_asset/web/proxy.html", page);
        // AssetManager.open throws an IOException when the asset is absent, so this line fails the
        // test if the bundled page is missing.
        app().getAssets().open("web/proxy.html").close(); // and it is there
        about.findViewById(R.id.rl_zan).performClick(); // no app market on this device
        assertEquals("找不到市场", ShadowToast.getTextOfLatestToast());
        // A failed market lookup must leave no started intent behind, only the toast.
        assertNull(started(about));
        about.findViewById(R.id.rl_checkupdate).performClick(); // the stand-in has the installed version
        // The update result is polled with waitFor rather than asserted at once.
        waitFor(() -> "没有更新".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void f3_feedbackNeedsTextThenReachesTheFeedbackService() throws Exception {
        PreferenceStore.saveUser("13800000001", "abc12345", "13800000001", "10001");
        FeedBackActivity feedback = launch(new Intent(app(), FeedBackActivity.class));
        // Sending with an empty text box must be refused before any request; the state read below
        // stays "[]".
        feedback.findViewById(R.id.txt_wancheng).performClick();
        assertEquals("请输入您的反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", StandInServer.state("feedback"));
        ((TextView) feedback.findViewById(R.id.tucao_edt)).setText("希望增加更多新手标");
        feedback.findViewById(R.id.txt_wancheng).performClick();
        waitFor(feedback::isFinishing); // closed once the service has answered
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        String kept = StandInServer.state("feedback");
        // The stored record must carry the typed content and, as contact, the phone number saved
        // at the start of this test.
        assertTrue(kept, kept.contains("\"content\":\"希望增加更多新手标\"")
                && kept.contains("\"contact\":\"13800000001\""));
    }
}
