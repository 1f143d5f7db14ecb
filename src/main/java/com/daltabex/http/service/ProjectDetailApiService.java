/*
 * Declares the Retrofit endpoints used around a project detail page: the project detail, a
 * RyInvestResult list, the current user's coupons and two invest calls. Each posts its own param
 * type as the JSON body and emits an RxJava Observable of HttpResult.
 */
package com.daltabex.http.service;

import com.daltabex.http.params.CouponParam;
import com.daltabex.http.params.LdInvestingParam;
import com.daltabex.http.params.ProjectDetailParam;
import com.daltabex.http.params.RyInvestParam;
import com.daltabex.http.result.CouponResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.LdInvestingResult;
import com.daltabex.http.result.ProjectDetailResult;
import com.daltabex.http.result.RyInvestResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ProjectDetailApiService {
    /**
     * 获取项目详情
     */
    @POST("appLoan/getLoanDetail")
    Observable<HttpResult<ProjectDetailResult>> getProjectDetailInfo(@Body ProjectDetailParam param);

    /**
     * Posts a RyInvestParam and emits RyInvestResult; no other endpoint here uses these types.
     */
    @POST("appInvest/getRyInvestList")
    Observable<HttpResult<RyInvestResult>> getRyInvestList(@Body RyInvestParam param);

    /**
     * 获取当前用户的优惠券列表
     */
    @POST("coupon/getCouponList")
    Observable<HttpResult<CouponResult>> getCouponList(@Body CouponParam param);

    /**
     * 立即投资接口
     */
    @POST("controller/ump/invest")
    Observable<HttpResult<LdInvestingResult>> getLdInvestInfo(@Body LdInvestingParam param);

    /**
     * Shares LdInvestingParam and LdInvestingResult with getLdInvestInfo but posts under the
     * transfer path instead of the ump path.
     */
    @POST("controller/transfer/invest")
    Observable<HttpResult<LdInvestingResult>> getLdTransferInvestInfo(@Body LdInvestingParam param);
}
