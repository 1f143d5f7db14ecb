package com.daltabex.register;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TabHost;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import standin.StandInServer;

/**
 * What the device does for the app under Robolectric: the stand-in server (started once per JVM, back to its seed
 * before each test), starting the activity an intent names, and running the main looper, where timers and the
 * HTTP answers land. The framework's own TabHost/TabActivity run, so MainActivity's tabs start their activities.
 */
@Config(shadows = {AppHost.RealTabHost.class, AppHost.RealTabSpec.class, AppHost.RealTabActivity.class,
        AppHost.NoSdkSandbox.class})
public abstract class AppHost {

    /** Robolectric's TabHost shadows only record tabs; these empty ones let the framework's code run. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    /** LocalActivityManager starts tab activities through ActivityThread, whose SDK-sandbox check needs a system. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void resetServer() {
        StandInServer.reset();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's launcher, as the package manager resolves it. */
    static Intent launcherIntent() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** Starts the activity the intent names (created, started, resumed, laid out). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return activity;
    }

    /** The intent the activity started last, or null. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String startedClass(Activity activity) {
        Intent next = started(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on. */
    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (HTTP answers come from other threads), 10 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Draws a pattern through the given dots (0-8, row by row) with one finger. */
    static void draw(LocusPassWordView view, int... dots) {
        float size = Math.min(view.getWidth(), view.getHeight());
        float cell = size / 3;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = (view.getWidth() - size) / 2 + cell * (dots[i] % 3) + cell / 2;
            float y = (view.getHeight() - size) / 2 + cell * (dots[i] / 3) + cell / 2;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, action, x, y, 0));
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }
}
