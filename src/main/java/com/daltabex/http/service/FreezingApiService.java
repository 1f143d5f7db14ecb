/*
 * Declares one Retrofit POST endpoint that sends a FreezingParam as the request body and emits the
 * frozen funds list as an Observable of HttpResult.
 */
package com.daltabex.http.service;

import com.daltabex.http.params.FreezingParam;
import com.daltabex.http.result.FreezingResult;
import com.daltabex.http.result.HttpResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface FreezingApiService {
    /**
     * 获取冻结资金列表
     */
    @POST("account/getFreezingList")
    Observable<HttpResult<FreezingResult>> getFreezingList(@Body FreezingParam param);
}
