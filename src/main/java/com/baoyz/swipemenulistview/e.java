/*
 * Gesture listener tied to one SwipeMenuLayout that only sets that layout's field l. Every down
 * event clears it, and a fling sets it when the horizontal travel between the two events is larger
 * than layout.m and velocityX is below layout.n.
 */
package com.baoyz.swipemenulistview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/* 实现滑动 */

class e extends GestureDetector.SimpleOnGestureListener {

    final SwipeMenuLayout layout;

    e(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        layout.l = false;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // 横向位移与横向速度满足条件时标记为快速滑动
        if (Math.abs(e1.getX() - e2.getX()) > layout.m && velocityX < layout.n) {
            layout.l = true;
        }
        // SimpleOnGestureListener.onFling returns false, so the flag is the only effect.
        return super.onFling(e1, e2, velocityX, velocityY);
    }

}
