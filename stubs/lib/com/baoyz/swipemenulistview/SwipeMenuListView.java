/*
 * Drives per-row swipe menus from the list's touch stream: ACTION_DOWN records the start point and
 * the row under it, and a touch that lands away from an open row's menu is swallowed up to its UP
 * or CANCEL. A MOVE farther than the touch slop and more horizontal than vertical starts a swipe,
 * whose events go to the row while the list itself gets only a cancel, so it neither scrolls nor
 * clicks.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stands in for SwipeMenuListView: a horizontal swipe on a row shows that row's menu, a tap on a
 * menu item calls the OnMenuItemClickListener with the row position, the menu and the item index.
 * o: the menu creator; p: the menu item listener; m: the row last touched.
 */
public class SwipeMenuListView extends ListView {

    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    SwipeMenuCreator o;
    OnMenuItemClickListener p;
    SwipeMenuLayout m;
    private int direction = DIRECTION_LEFT;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    private boolean swallow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        f wrapper = new f(this, getContext(), adapter);
        wrapper.direction = direction;
        super.setAdapter(wrapper);
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        o = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        p = listener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
        if (getAdapter() instanceof SwipeMenuAdapter) {
            ((SwipeMenuAdapter) getAdapter()).direction = direction;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            swiping = false;
            downX = ev.getX();
            downY = ev.getY();
            View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            SwipeMenuLayout touched = row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
            if (m != null && m.isOpen() && m != touched) {
                // A touch elsewhere only closes the open menu.
                m.c();
                m = null;
                swallow = true;
                return true;
            }
            m = touched;
            if (m != null) {
                m.onSwipe(ev);
            }
        } else if (startsSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swallow) {
            swallow = ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_CANCEL;
            return true;
        }
        if (m == null && ev.getAction() != MotionEvent.ACTION_DOWN && !swiping) {
            return super.onTouchEvent(ev);
        }
        if (swiping || startsSwipe(ev)) {
            if (m != null) {
                m.onSwipe(ev);
            }
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                swiping = false;
            }
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        if (m != null && m.isOpen() && ev.getAction() == MotionEvent.ACTION_UP) {
            // A tap on the open row's item closes its menu.
            m.c();
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean startsSwipe(MotionEvent ev) {
        if (!swiping && m != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            if (dx > touchSlop && dx > dy) {
                swiping = true;
            }
        }
        return swiping;
    }
}
