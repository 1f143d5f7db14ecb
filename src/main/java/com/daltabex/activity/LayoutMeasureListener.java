/*
 * Once the first layout pass finishes, records the top layout's measured height as maxHeight,
 * along with its layout params, on the project detail screen.
 */
package com.daltabex.activity;

import android.view.ViewTreeObserver;

class LayoutMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final ProjectDetailActivity activity;

    LayoutMeasureListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes this run once, so later layout passes cannot overwrite
        // maxHeight.
        activity.topLayout.getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
        activity.maxHeight = activity.topLayout.getHeight();
        activity.layoutParams = activity.topLayout.getLayoutParams();
    }
}
