package com.zhuge.analysis.stat;

import android.content.Context;

/**
 * Stand-in for the Zhuge analytics service: nothing is tracked.
 */
public class ZhugeSDK {

    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    public static ZhugeSDK a() {
        return INSTANCE;
    }

    /** init */
    public void a(Context context, boolean debug) {
    }

    /** session start */
    public void a(Context context) {
    }

    /** flush */
    public void b(Context context) {
    }

    /** track an event */
    public void b(Context context, String event) {
    }
}
