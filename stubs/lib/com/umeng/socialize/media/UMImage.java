package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share service's image by address: it keeps the address.
 */
public class UMImage {

    public final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
