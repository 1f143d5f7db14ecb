/*
 * On up or cancel, after the superclass has handled the touch, the child in the first child's row
 * whose left edge is nearest scrollX wins, the earliest one on ties. The listener fires only when
 * currentIndex changes.
 */
package com.way.util.scrolview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Stands in for the author's gallery scroll view (com.way.util.scrolview): when a drag ends it
 * snaps to the child nearest the left edge, sets currentIndex and tells the listener.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface OnImageChangeListener {
        void onImageChanged(int index, View v);
    }

    public int currentIndex;
    private OnImageChangeListener listener;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentImageChangeListener(OnImageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && getChildCount() > 0) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            int count = content.getChildCount();
            if (count > 0) {
                int best = 0;
                for (int i = 1; i < count; i++) {
                    if (Math.abs(content.getChildAt(i).getLeft() - getScrollX())
                            < Math.abs(content.getChildAt(best).getLeft() - getScrollX())) {
                        best = i;
                    }
                }
                smoothScrollTo(content.getChildAt(best).getLeft(), 0);
                if (best != currentIndex) {
                    currentIndex = best;
                    if (listener != null) {
                        listener.onImageChanged(best, content.getChildAt(best));
                    }
                }
            }
        }
        return handled;
    }
}
