/*
 * ViewPager page transformer that shrinks pages vertically as they move off center, from maxScale
 * at the center to minScale one page away.
 */
package com.umeng.fb.example.proguard;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleTransformer implements ViewPager.PageTransformer {
    private float maxScale = 1.0f;
    private float minScale = 0.8f;

    public ScaleTransformer() {
    }

    public ScaleTransformer(float maxScale, float minScale) {
        this.maxScale = maxScale;
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View view, float position) {
        if(position < -1) {
            position = -1;
        } else if(position > 1) {
            position = 1;
        }

        // Distance from the center maps to 1 - |position|; with the defaults, position 0.5 scales
        // to 0.8 + 0.5 * 0.2 = 0.9.
        float tempScale = position < 0 ? 1 + position : 1 - position;

        float slope = (maxScale - minScale) / 1;
        float scaleValue = minScale + tempScale * slope;
        view.setScaleY(scaleValue);
        if(Build.VERSION.SDK_INT < 19) {
            // Below API 19, the pager's parent is asked to lay out again after the scale change.
            view.getParent().requestLayout();
        }
    }
}
