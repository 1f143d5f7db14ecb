/*
 * A vertical layout that adds a header, inflated from a layout resource, as its first child and
 * pushes it down when the user drags the second child down from its top. onInterceptTouchEvent
 * takes over the gesture once the body is at its top and the finger moves down. onTouchEvent then
 * grows the header's top margin. On release, a Scroller animates the margin and computeScroll
 * applies it frame by frame. Releasing with a positive margin notifies the RefreshListener, whose
 * owner later calls finishRefresh to slide the header back up.
 */
package com.daltabex.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.daltabex.register.R;

public class RefreshableView extends LinearLayout {
    private static final String TAG = "LILITH";
    private Scroller scroller;//android 封装的滑动实现类，
    /**
     * lastY is written by both touch handlers, so after onInterceptTouchEvent takes over,
     * onTouchEvent measures its next step from the last intercepted position.
     */
    private int lastY, startY;
    private View headerView;
    private Context context;
    /**
     * minTopMargin is the floor, in pixels, for the header's top margin; computeScroll never sets
     * the margin below it.
     */
    private int minTopMargin = -60;

    private RefreshListener refreshListener;
    private ImageView headerImage;
    private Long pendingValue = null;
    private boolean loading = false;
    private boolean refreshEnabled = true;

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initHeader();
    }

    public RefreshableView(Context context) {
        super(context);
        this.context = context;
        initHeader();
    }

    private void logMessage(String str) {
    }

    private void initHeader() {
        scroller = new Scroller(context);
        //通过调用 inflater.inflate() 并传入您的布局 ID，就可以膨胀一个视图。 inflater.inflate() 的第二个参数是一个 ViewGroup，这定义了膨胀布局根节点
        headerView = LayoutInflater.from(context).inflate(R.layout.refresh_top_item, null);

        headerImage = (ImageView) headerView.findViewById(R.id.bg_img);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.topMargin = 0;
        lp.gravity = Gravity.CENTER;
        addView(headerView, lp);
    }

// 触控监听，返回true,触摸后单次事件都会传递进来，
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastY = y;//按下作为滑动开始，获取滑动初始数值用来计算移动量
                break;
            case MotionEvent.ACTION_UP:
                Log.i(TAG, "ACTION_UP");
                handleRelease();//释放特殊处理
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i(TAG, "ACTION_MOVE");
                int m = y - this.lastY;//移动
                if ((m < 6 && m > -1) || loading == false) {
                    moveHeader(m);
                }
                this.lastY = y;//从这个值开头移动第二次

                break;
        }
        // Returning true for every event, including the press, keeps the later move and release
        // events coming to this view.
        return true;
    }

    private void handleRelease() {
        LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        Log.i(TAG, "fling()" + lp.topMargin);

        // A margin above its starting value of 0 means the header was pulled down, which starts a
        // refresh; anything else just slides it back.
        if (lp.topMargin > 0) {
            animateToRefresh();
        } else {
            resetHeader();
        }

    }

    private void resetHeader() {
        LayoutParams layoutParams = (LayoutParams) headerView.getLayoutParams();
        int rtopMargin = layoutParams.topMargin;
        // The scroll targets 60 px above the current margin, and computeScroll clamps at
        // minTopMargin: from 0 the header ends at -60, and from -60 it stays at -60.
        scroller.startScroll(0, rtopMargin, 0, minTopMargin);
        invalidate();
    }

    // 隐藏背景图，将头部滚回顶部并通知刷新监听器
    private void animateToRefresh() {
        LayoutParams layoutParams = (LayoutParams) headerView.getLayoutParams();

        int rtopMargin = layoutParams.topMargin;
        headerImage.setVisibility(GONE);
        int dy = 0 - rtopMargin;
        // The scroll brings the margin back to 0, for example from 45 with dy -45. The listener is
        // told at once, while the animation is still running.
        scroller.startScroll(0, rtopMargin, 0, dy);

        invalidate();

        if (refreshListener != null)
            refreshListener.onRefresh(this);

    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {

            int currY = scroller.getCurrY();

            LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
            // Each frame copies the scroller's current Y into the top margin, clamped at
            // minTopMargin. invalidate then schedules the next frame until computeScrollOffset
            // reports the end.
            lp.topMargin = Math.max(currY, minTopMargin);
            headerView.setLayoutParams(lp);
            headerView.invalidate();
            invalidate();
        }
    }


    private void moveHeader(int moveY) {
        LayoutParams lp = (LayoutParams) headerView.getLayoutParams();

        if (moveY > 0) {

            // The header moves 30% of the finger's step, truncated to int: a 20 px step adds 6,
            // while a 3 px step from margin 0 gives 0.9 and adds nothing. Upward steps never
            // shrink the margin here.
            lp.topMargin = (int) (lp.topMargin + moveY * 0.3f);
            headerView.setLayoutParams(lp);
            headerView.invalidate();
            invalidate();
        }

        if (pendingValue != null) {

            onPendingValue(pendingValue);
        }

        headerImage.setVisibility(VISIBLE);
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    private void onPendingValue(Long time) {

    }

    // 刷新结束后将头部滚回隐藏位置
    public void finishRefresh() {

        Log.i(TAG, "\u93b5\u0446\ue511\u6d5c?=====finishRefresh");
        LayoutParams layoutParams = (LayoutParams) headerView
                .getLayoutParams();
        int rtopMargin = layoutParams.topMargin;
        headerImage.setVisibility(VISIBLE);
        // This is the same slide as resetHeader, but the background image is shown again, undoing
        // the hide in animateToRefresh.
        scroller.startScroll(0, rtopMargin, 0, minTopMargin);

        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        int action = event.getAction();

        int y = (int) event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.lastY = y;

                break;

            case MotionEvent.ACTION_MOVE:
                int m = y - this.lastY;
                this.lastY = y;
                // Only a downward step of more than 6 px with the body at its top is intercepted;
                // all other events stay with the child.
                if (m > 6 && isListAtTop()) {
                    //拖动处于顶端的话，截获
                    return true;
                }
                break;
            default:

                break;
        }

        return false;
    }

    /***
     *  the childs of the linearlayout are the header view and its body
     */
    private boolean isListAtTop() {

        // A missing body, or one that is neither a ListView nor a ScrollView, never counts as at
        // its top, so no drag is intercepted for it.
        if (getChildCount() > 1) {
            View v = getChildAt(1);
            if (v instanceof ListView) {
                View first = ((ListView) v).getChildAt(0);
                if (first == null) {
                    // an empty list is at its top
                    return ((ListView) v).getFirstVisiblePosition() == 0;
                }
                int top = first.getTop();
                top = top - ((ListView) v).getListPaddingTop();
                // Both conditions are needed: item 0 must be the first visible item, and its row
                // must be within 3 px of the padded top edge. For example, top 12 with padding 10
                // gives 2 and passes.
                if (Math.abs(top) < 3 && ((ListView) v).getFirstVisiblePosition() == 0) {
                    return true;

                } else {
                    return false;
                }
            } else if (v instanceof ScrollView) {
                if (((ScrollView) v).getScrollY() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    public interface RefreshListener {
        public void onRefresh(RefreshableView view);
    }

}
