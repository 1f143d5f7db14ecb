/*
 * Computes, once per process, how the device screen compares to a design size given in the
 * manifest meta-data keys design_width and design_height. The first getter call builds the single
 * instance from the context it receives. Later calls return the stored ratios, whatever context
 * they pass.
 */
package com.umeng.fb.example.proguard;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.way.util.ScreenUtils;

public class ScreenScaler {

    private static final String DESIGN_WIDTH_KEY = "design_width";
    private static final String DESIGN_HEIGHT_KEY = "design_height";

    private static ScreenScaler instance;

    private float scaleX;
    private float scaleY;
    private float scale;

    private ScreenScaler(Context context) {
        super();
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if(appInfo != null && appInfo.metaData != null) {
                // The values are cast to Integer and unboxed, so both keys must be present as
                // integers.
                int designWidth = (Integer) appInfo.metaData.get(DESIGN_WIDTH_KEY);
                int designHeight = (Integer) appInfo.metaData.get(DESIGN_HEIGHT_KEY);
                int width = ScreenUtils.getScreenWidth(context);
                int height = ScreenUtils.getScreenHeight(context);
                // Example: a 1080×1920 screen against a 720×1280 design gives scaleX 1.5, scaleY
                // 1.5, and scale 1.5 as their mean.
                scaleX = (float) width / (float) designWidth;
                scaleY = (float) height / (float) designHeight;
                scale = (scaleX + scaleY) / 2.0F;
            }
        } catch (PackageManager.NameNotFoundException e) {
            scaleX = 1.0F;
            scaleY = 1.0F;
            scale = 1.0F;
        }
    }

    private static void ensureInstance(Context context) {
        if(instance == null) {
            instance = new ScreenScaler(context);
        }
    }

    public static float getScale(Context context) {
        if(instance == null) {
            ensureInstance(context);
        }
        return instance.scale;
    }

    public static float getScaleX(Context context) {
        if(instance == null) {
            ensureInstance(context);
        }
        return instance.scaleX;
    }

    public static float getScaleY(Context context) {
        if(instance == null) {
            ensureInstance(context);
        }
        return instance.scaleY;
    }
}
