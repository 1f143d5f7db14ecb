package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics service: page pause and resume are not reported.
 */
public class MobclickAgent {

    /** onPause */
    public static void a(Context context) {
    }

    /** onResume */
    public static void b(Context context) {
    }
}
