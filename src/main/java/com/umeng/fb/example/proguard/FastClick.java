package com.umeng.fb.example.proguard;

import android.view.View;

/**
 * Fast-click guard: a click within 500 ms of the last accepted one is ignored.
 */
public class FastClick {
    private static long lastClickTime;

    /**
     * True when this click comes too soon after the last accepted one and must be ignored.
     */
    public static boolean isTooSoon() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Runs the action on each click of the view that the guard lets through.
     */
    public static void bind(View view, final Action action) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTooSoon()) {
                    action.run();
                }
            }
        });
    }

    public interface Action {
        void run();
    }
}
