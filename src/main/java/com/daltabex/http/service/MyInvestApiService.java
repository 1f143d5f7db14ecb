/*
 * Declares the Retrofit endpoints for the user's investments. The header summary and the
 * transferring list header both take only a plain HttpParam, while the investment list takes a
 * MyInvestParam; each emits an RxJava Observable of HttpResult with its own result type.
 */
package com.daltabex.http.service;

import com.daltabex.http.params.HttpParam;
import com.daltabex.http.params.MyInvestParam;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.MyInvestHeaderResult;
import com.daltabex.http.result.MyInvestResult;
import com.daltabex.http.result.MyTransferHeaderResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface MyInvestApiService {
    /**
     * 获取我投资的头部信息
     */
    @POST("appInvest/getMyInvestHeaderData")
    Observable<HttpResult<MyInvestHeaderResult>> getMyInvestHeader(@Body HttpParam param);

    /**
     * 获取我投资的列表
     */
    @POST("appInvest/myInvestList")
    Observable<HttpResult<MyInvestResult>> getMyInvestList(@Body MyInvestParam param);

    /**
     * 获取我投资的转让中列表头部信息
     */
    @POST("appInvest/getTransferHeaderData")
    Observable<HttpResult<MyTransferHeaderResult>> getMyTransferHeader(@Body HttpParam param);


}
