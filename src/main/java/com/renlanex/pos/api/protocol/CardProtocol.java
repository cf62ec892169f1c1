/*
 * Maps card operations to Retrofit POST calls: card lookup, account log, recharge, withdrawal,
 * password check and change, and payment. Each method serializes its request as the JSON body and
 * returns a cold Observable. The request runs once per subscription, so subscribing again sends
 * the call again.
 */
package com.renlanex.pos.api.protocol;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.card.request.CardChangePwdRequest;
import com.renlanex.pos.api.vo.card.request.CardDepositRequest;
import com.renlanex.pos.api.vo.card.request.CardGiveBackRequest;
import com.renlanex.pos.api.vo.card.request.CardInfoRequest;
import com.renlanex.pos.api.vo.card.request.CardPayRequest;
import com.renlanex.pos.api.vo.card.request.CardRecordRequest;
import com.renlanex.pos.api.vo.card.request.CardVerifyPasswordRequest;
import com.renlanex.pos.api.vo.card.response.CardDepositResponse;
import com.renlanex.pos.api.vo.card.response.CardInfoResponse;
import com.renlanex.pos.api.vo.card.response.CardRecordResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CardProtocol {
    @Headers("Content-Type:application/json")
    @POST("v1/aimcard/cardInfo")
    Observable<CardInfoResponse> cardInfo(@Body CardInfoRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/aimcard/accountLog")
    Observable<CardRecordResponse> cardRecord(@Body CardRecordRequest request);

    /**
     * Recharge yields a CardDepositResponse, while the withdraw, password and pay calls below
     * return only BaseResponse, so their callers get nothing beyond what BaseResponse carries.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/aimcard/recharge")
    Observable<CardDepositResponse> cardDeposit(@Body CardDepositRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/aimcard/withdraw")
    Observable<BaseResponse> giveBack(@Body CardGiveBackRequest request);

    /**
     * verifyPwd and changePwd post to separate endpoints and nothing here ties them together, so
     * any check-then-change sequence is up to the caller.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/aimcard/verifyPassword")
    Observable<BaseResponse> verifyPwd(@Body CardVerifyPasswordRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/aimcard/changepassword")
    Observable<BaseResponse> changePwd(@Body CardChangePwdRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/aimcard/pay")
    Observable<BaseResponse> cardPay(@Body CardPayRequest request);

}
