/*
 * Declares the Retrofit endpoints behind the gift, red envelope and rate ticket lists. The three
 * list calls share the GiftParam body and the MyGiftResult result type and differ only in path.
 * Red envelope withdrawal has two calls: one reads withdrawal information with a plain HttpParam,
 * and the other submits a WithdrawRedParam and is declared with a raw HttpResult, so its emitted
 * value carries no typed payload.
 */
package com.daltabex.http.service;

import com.daltabex.http.params.GiftParam;
import com.daltabex.http.params.HttpParam;
import com.daltabex.http.params.WithdrawRedParam;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.MyGiftResult;
import com.daltabex.http.result.RedEnvelopeWithdrawResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface GiftApiService {

    /**
     * 获取我的礼物列表
     */
    @POST("user/userAward")
    Observable<HttpResult<MyGiftResult>> getMatterList(@Body GiftParam param);

    /**
     * 获取我的红包列表
     */
    @POST("controller/coupon/redEnvelopeRecordNew")
    Observable<HttpResult<MyGiftResult>> getRedList(@Body GiftParam param);

    /**
     * 获取我的加息券列表
     */
    @POST("controller/ticket/ticketRecordNew")
    Observable<HttpResult<MyGiftResult>> getRatesTicketList(@Body GiftParam param);

    /**
     * 获取红包提现信息
     */
    @POST("controller/coupon/withdrawalMoney")
    Observable<HttpResult<RedEnvelopeWithdrawResult>> getRedWithdrawInfo(@Body HttpParam param);

    /**
     * 提现红包
     */
    @POST("controller/coupon/addWithdrawalMoney")
    Observable<HttpResult> withdrawRedEnvelope(@Body WithdrawRedParam param);
}
