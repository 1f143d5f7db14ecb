/*
 * Builds Retrofit service proxies from one static OkHttp client builder, Retrofit builder and
 * CommonInterceptor, all reconfigured on every call. Each call sets the base URL, falling back to
 * a fixed default when none is given, resets the interceptor's token, and builds a fresh client
 * with a 50 second connect timeout, Gson conversion and RxJava Observables.
 */
package com.daltabex.http.util;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseServiceUtil {
    private static final int DEFAULT_TIMEOUT_SEC = 50;
    private static final CommonInterceptor interceptor;
    private static final OkHttpClient.Builder clientBuilder;
    private static final Retrofit.Builder retrofitBuilder;

    static {
        interceptor = new CommonInterceptor();
        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_SEC, TimeUnit.SECONDS);
        retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    /**
     * Synchronized because the builders and interceptor are shared and mutated in place; the
     * private overload is reached only from these methods.
     */
    public synchronized static <S> S createService(String baseUrl, Class<S> serviceClass) {
        return createService(serviceClass, null, baseUrl);
    }

    public synchronized static <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, null, null);
    }

    private static <S> S createService(Class<S> serviceClass, String authToken, String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            retrofitBuilder.baseUrl(baseUrl);
        } else {
            retrofitBuilder.baseUrl("https://api.lending.example/app/");
        }
        // Both public entry points pass null, so every call clears the token on the shared
        // interceptor, which clients built earlier also use.
        interceptor.setAuthToken(authToken);
        // Cleared first so repeated calls don't stack the same interceptor.
        clientBuilder.interceptors().clear();
        clientBuilder.interceptors().add(interceptor);
        OkHttpClient client = clientBuilder.build();
        return retrofitBuilder
                .client(client)
                .build()
                .create(serviceClass);
    }

}
