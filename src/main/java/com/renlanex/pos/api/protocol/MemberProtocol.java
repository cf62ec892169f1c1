/*
 * Declares member endpoints: listing, detail, add and update, card payment, adding, changing and
 * clearing passwords, card types, recharge, and recharge and consumption logs. Methods post their
 * request object as JSON and return an Observable that sends the call on subscription.
 */
package com.renlanex.pos.api.protocol;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.member.request.MemberDepositRequest;
import com.renlanex.pos.api.vo.member.request.MemberEditRequest;
import com.renlanex.pos.api.vo.member.request.MemberPasswordRequest;
import com.renlanex.pos.api.vo.member.request.MemberPayRequest;
import com.renlanex.pos.api.vo.member.request.MemberRequest;
import com.renlanex.pos.api.vo.member.request.QueryMemberRequest;
import com.renlanex.pos.api.vo.member.response.MemberCardResponse;
import com.renlanex.pos.api.vo.member.response.MemberConsumeResponse;
import com.renlanex.pos.api.vo.member.response.MemberDepositResponse;
import com.renlanex.pos.api.vo.member.response.MemberDetailResponse;
import com.renlanex.pos.api.vo.member.response.MemberResponse;
import com.renlanex.pos.api.vo.pay.response.PayOrderResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MemberProtocol {
    @Headers("Content-Type:application/json")
    @POST("v1/member/list")
    Observable<MemberResponse> getMemberList(@Body QueryMemberRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/member/detail")
    Observable<MemberDetailResponse> getMemberDetail(@Body MemberRequest request);

    /**
     * Add and update both send MemberEditRequest; only the path decides whether a member is
     * created or modified.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/member/add")
    Observable<BaseResponse> addMember(@Body MemberEditRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/member/update")
    Observable<BaseResponse> updateMember(@Body MemberEditRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/member/memberCardPay")
    Observable<BaseResponse> memberCardPay(@Body MemberPayRequest request);

    /**
     * The three password calls share MemberPasswordRequest and differ only by path, so the same
     * request object can be sent to add, change or clear.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/member/addPassword")
    Observable<BaseResponse> addPassword(@Body MemberPasswordRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/member/changePassword")
    Observable<BaseResponse> changePassword(@Body MemberPasswordRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/member/clearPassword")
    Observable<BaseResponse> clearPassword(@Body MemberPasswordRequest request);

    /**
     * getCardType takes no argument, so this POST carries no serialized body.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/member/cardTypes")
    Observable<MemberCardResponse> getCardType();

    /**
     * Recharge returns PayOrderResponse, the same type the library late-fee and deposit payments
     * return, rather than a member-specific response.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/member/recharge")
    Observable<PayOrderResponse> deposit(@Body MemberDepositRequest request);

    /**
     * Both log queries reuse QueryMemberRequest from getMemberList, and each parses into its own
     * response type.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/member/rechargeLog")
    Observable<MemberDepositResponse> queryDeposit(@Body QueryMemberRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/member/consumptionLog")
    Observable<MemberConsumeResponse> queryConsume(@Body QueryMemberRequest request);

}
