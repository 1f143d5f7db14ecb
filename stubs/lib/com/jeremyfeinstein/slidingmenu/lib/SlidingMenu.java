package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for SlidingMenu on the support DrawerLayout: a menu behind the activity's content,
 * leaving behindOffset pixels of the content in sight when open.
 */
public class SlidingMenu extends DrawerLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_CONTENT = 1;

    private int gravity = Gravity.START;
    private int behindOffset;
    private View menu;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        gravity = mode == RIGHT ? Gravity.END : Gravity.START;
    }

    /** With TOUCHMODE_NONE a swipe does not open the menu. */
    public void setTouchModeAbove(int mode) {
        setDrawerLockMode(mode == TOUCHMODE_NONE ? LOCK_MODE_LOCKED_CLOSED : LOCK_MODE_UNLOCKED);
    }

    /** The drawer shadow takes the drawable's own width. */
    public void setShadowWidthRes(int resId) {
    }

    public void setShadowDrawable(int resId) {
        setDrawerShadow(resId, gravity);
    }

    public void setBehindOffset(int offset) {
        behindOffset = offset;
        if (menu != null) {
            menu.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels - offset;
            menu.requestLayout();
        }
    }

    /** Dims the content by this much when the menu is open. */
    public void setFadeDegree(float degree) {
        setScrimColor(Color.argb((int) (degree * 255), 0, 0, 0));
    }

    /** Moves the activity's content view into this layout. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentParent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        if (menu != null) {
            removeView(menu);
        }
        menu = view;
        addView(view, new LayoutParams(getResources().getDisplayMetrics().widthPixels - behindOffset,
                LayoutParams.MATCH_PARENT, gravity));
    }
}
