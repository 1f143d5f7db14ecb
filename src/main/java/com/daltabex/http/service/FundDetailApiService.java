/*
 * Declares one Retrofit POST endpoint that posts a FundDetailParam body and emits the fund detail
 * list wrapped in HttpResult, as an RxJava Observable.
 */
package com.daltabex.http.service;

import com.daltabex.http.params.FundDetailParam;
import com.daltabex.http.result.FundDetailResult;
import com.daltabex.http.result.HttpResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface FundDetailApiService {
    /**
     * 获取资金明细列表接口
     */
    @POST("account/getFundList")
    Observable<HttpResult<FundDetailResult>> getFundList(@Body FundDetailParam param);
}
