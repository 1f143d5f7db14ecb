/*
 * Declares the Retrofit endpoints for user data. The user center info and income calls both post a
 * UserCenterParam but decode different results, the income one into ResultObject from the bean
 * package, while the register status check posts a RegisterInfoParam.
 */
package com.daltabex.http.service;

import com.daltabex.bean.usercentermodel.ResultObject;
import com.daltabex.http.params.RegisterInfoParam;
import com.daltabex.http.params.UserCenterParam;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.UserCenterResult;
import com.daltabex.http.result.UserRegisterResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface UserApiService {
    /**
     * 获取个人中心信息
     */
    @POST("user/getUserCenter")
    Observable<HttpResult<UserCenterResult>> getUserCenterInfo(@Body UserCenterParam param);

    /**
     * 获取个人收益信息
     */
    @POST("controller/member/income")
    Observable<HttpResult<ResultObject>> getUserCenter(@Body UserCenterParam param);

    /**
     * 检查用户注册状态并获取相关信息
     */
    @POST("controller/ump/checkRegisterStatus")
    Observable<HttpResult<UserRegisterResult>> getRegisterInfo(@Body RegisterInfoParam param);
}
