package com.umeng.fb.example.proguard;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

import java.util.Map;

/**
 * Form POST of a parameter map on the shared AsyncHttpClient. The callback gets onStart, then the
 * response body or the error, on the calling (main) thread.
 */
public class FormPost {

    public static void post(String url, Map<String, String> params, final ResponseCallback callback) {
        HttpClientHolder.initClient();
        callback.onStart();
        HttpClientHolder.client.post(url, new RequestParams(params), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String body) {
                callback.onSuccess(body);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
                callback.onFailure(error, body);
            }
        });
    }
}
