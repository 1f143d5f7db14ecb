package com.umeng.fb.example.proguard;

import android.view.View;
import android.view.ViewGroup;

/**
 * Fits a view drawn for the design screen size (manifest meta-data design_width/design_height) to
 * this screen: its size, margins and padding are scaled by ScreenScaler. Without a design size the
 * view is left as it is.
 */
public class ViewStyler {

    public static void style(View view) {
        float scale = ScreenScaler.getScale(view.getContext());
        if (scale <= 0 || scale == 1f) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = (int) (params.width * scale);
            }
            if (params.height > 0) {
                params.height = (int) (params.height * scale);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins((int) (margins.leftMargin * scale), (int) (margins.topMargin * scale),
                        (int) (margins.rightMargin * scale), (int) (margins.bottomMargin * scale));
            }
        }
        view.setPadding((int) (view.getPaddingLeft() * scale), (int) (view.getPaddingTop() * scale),
                (int) (view.getPaddingRight() * scale), (int) (view.getPaddingBottom() * scale));
    }
}
