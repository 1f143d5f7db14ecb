/*
 * Declares one Retrofit POST endpoint that takes no request body and emits the home page data
 * wrapped in HttpResult.
 */
package com.daltabex.http.service;

import com.daltabex.http.result.HomeResult;
import com.daltabex.http.result.HttpResult;

import retrofit2.http.POST;

import rx.Observable;

public interface HomeApiService {
    /**
     * 获取首页数据
     */
    @POST("appHomepage/getHomeInfo")
    Observable<HttpResult<HomeResult>> getHomeData();
}
