package com.baoyz.swipemenulistview;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Stands in for SwipeMenuListView's row: the item's own view with its menu beside it, scrolled
 * into sight by a swipe. l: a fast fling was seen; m: least fling distance; n: fling speed bound.
 */
public class SwipeMenuLayout extends ViewGroup {

    boolean l;
    int m;
    int n;
    private final View contentView;
    private final SwipeMenuView menuView;
    private final GestureDetectorCompat detector;
    private final Scroller scroller;
    private int direction = SwipeMenuListView.DIRECTION_LEFT;
    private float downX;
    private int downScroll;
    private boolean open;

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        float density = getResources().getDisplayMetrics().density;
        m = (int) (15 * density);
        n = (int) (-500 * density);
        detector = new GestureDetectorCompat(getContext(), new e(this));
        scroller = new Scroller(getContext());
        addView(contentView);
        addView(menuView);
    }

    public View getContentView() {
        return contentView;
    }

    void setPosition(int position) {
        menuView.setPosition(position);
    }

    void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    public boolean isOpen() {
        return open;
    }

    /** Follows a swipe; returns whether the menu is at least partly out. */
    boolean onSwipe(MotionEvent ev) {
        detector.onTouchEvent(ev);
        int width = menuView.getWidth();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                downX = ev.getX();
                downScroll = Math.abs(getScrollX());
                break;
            case MotionEvent.ACTION_MOVE:
                int dis = (int) ((downX - ev.getX()) * direction) + downScroll;
                scrollTo(direction * Math.max(0, Math.min(width, dis)), 0);
                break;
            default:
                // The menu opens on release when a fling was seen or more than half its width is
                // scrolled out; the library instead measures how far the finger moved and also
                // needs that movement to run in the swipe direction.
                if (l || Math.abs(getScrollX()) > width / 2) {
                    smoothOpenMenu();
                } else {
                    c();
                }
                break;
        }
        return getScrollX() != 0;
    }

    private void smoothOpenMenu() {
        open = true;
        int target = direction * menuView.getWidth();
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 350);
        invalidate();
    }

    /** Closes the menu smoothly. */
    public void c() {
        open = false;
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 350);
        invalidate();
    }

    void closeMenu() {
        open = false;
        scroller.abortAnimation();
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        LayoutParams lp = contentView.getLayoutParams();
        contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        contentView.layout(0, 0, width, height);
        int menuLeft = direction == SwipeMenuListView.DIRECTION_LEFT ? width : -menuView.getMeasuredWidth();
        menuView.layout(menuLeft, 0, menuLeft + menuView.getMeasuredWidth(), height);
    }
}
