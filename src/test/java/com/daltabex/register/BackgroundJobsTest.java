package com.daltabex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Process;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.daltabex.activity.MyGiftActivity_;
import com.daltabex.bridge.jsb.JavascriptBridge;
import com.daltabex.checkversion.UpGradeService;
import com.daltabex.checkversion.VersionChecker;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.http.params.HttpParam;
import com.daltabex.http.result.EarningResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.service.EarningApiService;
import com.daltabex.http.util.BaseServiceUtil;
import com.daltabex.rqt.childactivity.LdInvestWebActivity;
import com.renrovel.apptrack.AppTracker;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The background jobs (H3, H5, H6, H8, H9, H10) as the app's own code does them, against the
 * stand-in. H1, H2, H7 only call outside-service stand-ins (analytics, push, share); H4 is tested with B3, F2, G4.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest extends AppHost {

    /** Turns System.exit (the app ends its process on exit and after an update) into an exception here. */
    private static final class ExitTrap extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    /** The tracker's stored requests, "status url" each. */
    private static List<String> storedRequests() {
        List<String> r = new ArrayList<>();
        synchronized (AppTracker.dbLock) {
            SQLiteDatabase db = app().openOrCreateDatabase("test.db", 0, null);
            try (Cursor c = db.rawQuery("select status, url from logurl", null)) {
                while (c.moveToNext()) {
                    r.add(c.getLong(0) + " " + c.getString(1));
                }
            } catch (RuntimeException noTableYet) {
                // nothing stored yet
            } finally {
                db.close();
            }
        }
        return r;
    }

    @Test
    public void h3_trackerKeepsRequestsItCouldNotSend() throws Exception {
        // a fresh process: Robolectric keeps the tracker's statics (and its first app's context) between tests
        for (String name : new String[]{"openCountPending", "tableCreated"}) {
            java.lang.reflect.Field f = AppTracker.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setBoolean(null, name.equals("openCountPending"));
        }
        AppTracker.setStoreRequest(true);
        try {
            launch(launcherIntent()); // the splash counts the open and its own view
            waitFor(() -> storedRequests().stream().anyMatch(s -> s.contains("LoadingActivity")));
            // the tracking server address is empty in this build: nothing was sent, every request is kept unsent
            for (String s : storedRequests()) {
                assertTrue(s, s.startsWith("0 ?"));
            }
        } finally {
            AppTracker.setStoreRequest(false);
        }
    }

    @Test
    public void h5_versionCheckOffersNewerVersionAndDownloadsIt() throws Exception {
        assertEquals(AppConfig.APPLICATION_ID, app().getPackageName()); // the package the version check reads
        // nothing in the app constructs VersionChecker yet: any screen hosts its dialog
        LdInvestWebActivity screen = launch(new Intent(app(), LdInvestWebActivity.class).putExtra("url", "about:blank"));
        new VersionChecker(screen).checkVersion(); // the server's version is the app's own: nothing to offer
        for (int i = 0; i < 100; i++) {
            idle();
            Thread.sleep(10);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        StandInServer.setState("version",
                "{\"version\": \"3.6.1.0\", \"url\": \"http://www.lending-app.example/app/download/app.apk\"}");
        new VersionChecker(screen).checkVersion();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现瑞钱宝新版本3.6.1.0,请更新", ((android.widget.TextView) offer.findViewById(R.id.txt_update_version))
                .getText().toString());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(Environment.getExternalStorageDirectory(), "rqbDownload");
        // the device binds the app's download service as it would
        UpGradeService service = Robolectric.setupService(UpGradeService.class);
        shadowOf((android.app.Application) app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), UpGradeService.class), service.onBind(null));
        System.setSecurityManager(new ExitTrap());
        try {
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(apk::exists);
            waitFor(() -> false);
            fail("the app goes on after the download");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage()); // the process ends after the install attempt
        } finally {
            System.setSecurityManager(null);
        }
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size()); // the download's progress notification
        assertEquals(100, service.getProgress());
        // the file is no signed package of this app: no install tap, no installer opens
        assertNull(shadowOf(nm).getAllNotifications().get(0).contentIntent);
        assertNull(started(screen));
    }

    @Test
    public void h6_pageScriptCallsReachTheAppFunctions() throws Exception {
        LdInvestWebActivity pay = launch(new Intent(app(), LdInvestWebActivity.class).putExtra("url", "about:blank"));
        WebView web = (WebView) pay.findViewById(R.id.webview_yb);
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(web).getJavascriptInterface(JavascriptBridge.JS_NAME);
        assertEquals("{\"ret\":123}", bridge.call("invest", "{}"));
        Intent main = started(pay);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("mark", main.getStringExtra("mark"));
        assertEquals("{\"ret\":123}", bridge.call("investFinishToMyGift", ""));
        assertEquals(MyGiftActivity_.class.getName(), startedClass(pay));
        assertEquals("{\"ret\":123}", bridge.call("investFinishToShare",
                "{\"link\":\"http://www.lending-app.example/site/sharenew.jsp\",\"title\":\"t\",\"desc\":\"d\",\"imgUrl\":\"\"}"));
        idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast()); // the share target reported back: home
        assertEquals("ver", started(pay).getStringExtra("verified"));
        assertNull(bridge.call("noSuchFunction", "{}"));
    }

    private static HttpResult<EarningResult> earningInfo() {
        return BaseServiceUtil.createService(EarningApiService.class).getEarningInfo(new HttpParam()).toBlocking().first();
    }

    @Test
    public void h8_jsonRequestsCarryTheLoggedInUser() {
        assertEquals(0, earningInfo().getResult()); // nobody logged in: the server cannot tell whose
        PreferenceStore.saveUser("13800000001", "abc12345", "13800000001", "10001");
        HttpResult<EarningResult> mine = earningInfo();
        assertEquals(1, mine.getResult());
        assertTrue(Double.parseDouble(mine.getResultObject().getTotalEarning()) > 0);
    }

    @Test
    public void h9_storedUserNeedsNameAndPasswordAndSurvivesRouting() {
        PreferenceStore.saveUser("13800000001", "", "13800000001", "10001");
        assertNull(PreferenceStore.getUser()); // no password: not logged in
        PreferenceStore.saveUser("13800000001", "abc12345", "13800000001", "10001");
        PreferenceStore.setSign(true);
        PreferenceStore.saveVersion("3.6.0.1");
        assertEquals("13800000001", PreferenceStore.getUser().getMobile());
        PreferenceStore.clearUser(); // logging out keeps the gesture switch and the seen version
        assertNull(PreferenceStore.getUser());
        assertTrue(PreferenceStore.isSigned());
        assertEquals("3.6.0.1", PreferenceStore.getVersion());
    }

    @Test
    public void h10_doubleBackOnHomeExitsTheApp() throws Exception {
        MainActivity main = launch(new Intent(app(), MainActivity.class));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.dispatchKeyEvent(back));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        System.setSecurityManager(new ExitTrap());
        try {
            main.dispatchKeyEvent(back);
            fail("the app goes on after the second back");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(com.way.util.AppUtils.getVersionName(app()), PreferenceStore.getVersion());
    }
}
