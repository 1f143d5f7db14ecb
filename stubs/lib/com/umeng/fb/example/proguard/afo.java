package com.umeng.fb.example.proguard;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for zhy-autolayout's AutoLayoutHelper: sizes children gave in px against the design
 * size (application meta-data design_width / design_height) are scaled to the screen. Without
 * that meta-data nothing is scaled.
 */
public class afo {

    /** AutoLayoutParams: layout params that carry the child's AutoLayoutInfo. */
    public interface a {
        com.zhy.autolayout.a a();
    }

    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.padding,
            android.R.attr.layout_width, android.R.attr.layout_height};

    private final ViewGroup host;

    public afo(ViewGroup host) {
        this.host = host;
    }

    /** Adjusts the children; called before the host measures. */
    public void a() {
        Context context = host.getContext();
        float[] design = designSize(context);
        if (design == null) {
            return;
        }
        float scaleX = context.getResources().getDisplayMetrics().widthPixels / design[0];
        float scaleY = context.getResources().getDisplayMetrics().heightPixels / design[1];
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            Object lp = child.getLayoutParams();
            if (lp instanceof a && ((a) lp).a() != null) {
                ((a) lp).a().b(child, scaleX, scaleY);
            }
        }
    }

    /** Reads the px sizes from a child's XML attributes. */
    public static com.zhy.autolayout.a a(Context context, AttributeSet attrs) {
        com.zhy.autolayout.a info = new com.zhy.autolayout.a();
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        for (int i = 0; i < ATTRS.length; i++) {
            TypedValue value = array.peekValue(i);
            if (value != null && value.type == TypedValue.TYPE_DIMENSION
                    && value.getComplexUnit() == TypedValue.COMPLEX_UNIT_PX) {
                info.px[i] = (int) TypedValue.complexToFloat(value.data);
            }
        }
        array.recycle();
        return info;
    }

    private static float[] designSize(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getInt("design_width") > 0
                    && info.metaData.getInt("design_height") > 0) {
                return new float[]{info.metaData.getInt("design_width"), info.metaData.getInt("design_height")};
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }
}
