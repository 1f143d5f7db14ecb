/*
 * Declares one Retrofit POST endpoint that sends a MyInvestDetailParam and emits a
 * MyInvestDetailResult wrapped in HttpResult, as an RxJava Observable.
 */
package com.daltabex.http.service;

import com.daltabex.http.params.MyInvestDetailParam;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.MyInvestDetailResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface MyInvestDetailService {
    @POST("appInvest/getMyInvestDetail")
    Observable<HttpResult<MyInvestDetailResult>> getMyInvestDetail(@Body MyInvestDetailParam param);
}
