package com.daltabex.http.util;

import android.content.Context;

import com.daltabex.common.util.NetworkUtil;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Tells network faults from other request errors.
 */
public class NetUtil {

    /**
     * True when the request failed for want of a working network or server: an I/O error, an HTTP
     * error status, or no network at all.
     */
    public static boolean isNetError(Throwable t, Context context) {
        return t instanceof IOException || t instanceof HttpException
                || !NetworkUtil.isNetworkAvailable(context);
    }
}
