/*
 * Declares one Retrofit POST endpoint for the payment plan list, resolved directly under the base
 * URL and reusing MyInvestResult as its result type.
 */
package com.daltabex.http.service;

import com.daltabex.http.params.MyPaymentPlanParam;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.MyInvestResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface PaymentPlanApiService {
    /**
     * 获取我的回款计划列表
     */
    @POST("getPaymentPlanList")
    Observable<HttpResult<MyInvestResult>> getMyPaymentPlan(@Body MyPaymentPlanParam param);
}
