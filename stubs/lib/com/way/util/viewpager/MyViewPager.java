/*
 * The runnable reposts itself every interval until stopAutoScroll clears the flag. It wraps past
 * the last page, so with 3 pages it goes from 2 to 0, and it does not move adapters with fewer
 * than two pages. startAutoScroll cancels first, so only one chain runs.
 */
package com.way.util.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Stands in for the author's auto-scrolling pager (com.way.util.viewpager): moves to the next
 * page every interval while started, with a settable page scroll duration.
 */
public class MyViewPager extends ViewPager {

    private long interval = 3000;
    private boolean autoScroll;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!autoScroll) {
                return;
            }
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Sets how long, in ms, a page change scrolls. */
    public void setViewPagerScrollSpeed(ViewPager pager, final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            field.set(pager, new Scroller(pager.getContext(), (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            // keeps the default speed
        }
    }

    public void startAutoScroll() {
        stopAutoScroll();
        autoScroll = true;
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(next);
    }
}
