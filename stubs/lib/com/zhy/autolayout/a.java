package com.zhy.autolayout;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stands in for zhy-autolayout's AutoLayoutInfo: the px sizes a view's XML gave (text size,
 * padding, width, height; -1 when not given in px), scaled to the screen by b().
 */
public class a {

    public final int[] px = {-1, -1, -1, -1};

    /** Applies the sizes scaled by the screen-to-design ratios. */
    public void b(View view, float scaleX, float scaleY) {
        float scale = (scaleX + scaleY) / 2f;
        if (px[0] >= 0 && view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, px[0] * scale);
        }
        if (px[1] >= 0) {
            int padding = (int) (px[1] * scale);
            view.setPadding(padding, padding, padding, padding);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (px[2] >= 0) {
            lp.width = (int) (px[2] * scaleX);
        }
        if (px[3] >= 0) {
            lp.height = (int) (px[3] * scaleY);
        }
    }
}
