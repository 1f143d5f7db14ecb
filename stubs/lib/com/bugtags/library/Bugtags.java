package com.bugtags.library;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

/**
 * Stand-in for the Bugtags crash reporting service: nothing is reported.
 */
public class Bugtags {

    public static void start(String appKey, Application application, int mode, BugtagsOptions options) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
