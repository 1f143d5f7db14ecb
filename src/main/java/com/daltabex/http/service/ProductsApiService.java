/*
 * Declares one Retrofit POST endpoint that sends a ProductParam and emits the product page list
 * wrapped in HttpResult.
 */
package com.daltabex.http.service;

import com.daltabex.http.params.ProductParam;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.ProductsResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ProductsApiService {
    /**
     * 获取产品页面列表接口
     */
    @POST("appLoan/getProjectsList")
    Observable<HttpResult<ProductsResult>> getProductsList(@Body ProductParam param);
}
