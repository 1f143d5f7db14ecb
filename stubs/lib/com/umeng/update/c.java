package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update agent: no update check runs, so no listener is called and no
 * dialog shows (the app's own VersionChecker checks for updates).
 */
public class c {

    public static void b(Context context) {
    }

    /** update only on Wi-Fi */
    public static void b(boolean updateOnlyWifi) {
    }

    public static void a(k listener) {
    }

    public static void a(UmengDialogButtonListener listener) {
    }

    /** runs the check */
    public static void c(Context context) {
    }

    /** shows the update dialog */
    public static void a(Context context, UpdateResponse response) {
    }
}
