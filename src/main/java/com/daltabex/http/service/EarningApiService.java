/*
 * Declares the Retrofit endpoints for earnings: one POST sends a plain HttpParam body and emits
 * the earnings summary, and the other sends an EarningListParam and emits the earning detail list,
 * each as an RxJava Observable of HttpResult.
 */
package com.daltabex.http.service;

import com.daltabex.http.params.EarningListParam;
import com.daltabex.http.params.HttpParam;
import com.daltabex.http.result.EarningDetailResult;
import com.daltabex.http.result.EarningResult;
import com.daltabex.http.result.HttpResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface EarningApiService {
    /**
     * 获取收益统计
     */
    @POST("account/getEarningInfo")
    Observable<HttpResult<EarningResult>> getEarningInfo(@Body HttpParam param);

    /**
     * 获取收益明细列表
     */
    @POST("account/getEarningList")
    Observable<HttpResult<EarningDetailResult>> getEarningList(@Body EarningListParam param);
}
