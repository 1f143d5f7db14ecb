package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share service's image by address.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }
}
