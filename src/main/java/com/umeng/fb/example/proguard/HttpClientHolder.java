/*
 * Keeps one shared AsyncHttpClient in a static field for the whole app. initClient creates it
 * once, using a subclass that gives every request a fresh context, and cancelAll stops whatever
 * that client is running.
 */
package com.umeng.fb.example.proguard;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * HttpClient统一管理类
 *
 */
public class HttpClientHolder {
    private static String TAG = HttpClientHolder.class.getName();
    public static AsyncHttpClient client = null;

    static void initClient() {
        // Later calls return without change, so the client and its timeouts are set up only once.
        if(client == null) {
            client = new AsyncHttpClient() {
                // Each request gets its own context over the shared one: requests running at once
                // on one context read each other's connection, and one fails.
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext,
                        HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
                        Context context) {
                    return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest,
                            contentType, responseHandler, context);
                }
            };
            // Both timeouts are in milliseconds: 15 seconds to connect and 15 seconds to wait for
            // a response.
            client.setConnectTimeout(15000);
            client.setResponseTimeout(15000);
        }
    }

    public static void cancelAll(){
        if(client != null){
            // true lets requests already running be interrupted; before initClient has run,
            // nothing happens.
            client.cancelAllRequests(true);
        }
    }
}
