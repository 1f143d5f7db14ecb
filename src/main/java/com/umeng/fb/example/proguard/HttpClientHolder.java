package com.umeng.fb.example.proguard;

import com.loopj.android.http.AsyncHttpClient;

/**
 * HttpClient统一管理类
 *
 */
public class HttpClientHolder {
    private static String TAG = HttpClientHolder.class.getName();
    /**
     * Stays null until initClient runs; cancelAll does nothing while it is null.
     */
    public static AsyncHttpClient client = null;

    static void initClient() {
        if(client == null) {
            client = new AsyncHttpClient();
            client.setConnectTimeout(15000);
            client.setResponseTimeout(15000);
        }
    }

    public static void cancelAll(){
        if(client != null){
            client.cancelAllRequests(true);
        }
    }
}
