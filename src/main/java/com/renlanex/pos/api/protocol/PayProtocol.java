/*
 * Declares the payment endpoints as a Retrofit interface. Each method maps to a POST with a JSON
 * request body and yields an RxJava Observable of the decoded response, so the HTTP call runs only
 * when a subscriber attaches. Paths are relative and resolve against the Retrofit base URL.
 */
package com.renlanex.pos.api.protocol;

import com.renlanex.pos.api.vo.pay.request.ChannelQueryRequest;
import com.renlanex.pos.api.vo.pay.request.CreditBillPayRequest;
import com.renlanex.pos.api.vo.pay.request.OnlinePayRequest;
import com.renlanex.pos.api.vo.pay.request.PayQueryRequest;
import com.renlanex.pos.api.vo.pay.request.PayRefundQueryRequest;
import com.renlanex.pos.api.vo.pay.request.PayRefundRequest;
import com.renlanex.pos.api.vo.pay.response.PayOrderResponse;
import com.renlanex.pos.api.vo.pay.response.PayQueryResponse;
import com.renlanex.pos.api.vo.pay.response.PayRefundQueryResponse;
import com.renlanex.pos.api.vo.pay.response.PayRefundResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PayProtocol {

    /**
     * This call and the credit bill payment below both decode into PayOrderResponse, so callers
     * can handle either result with the same code.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/order/createOnlineOrder")
    Observable<PayOrderResponse> onlinePay(@Body OnlinePayRequest request);
    
    @Headers("Content-Type:application/json")
    @POST("v1/creditbill/onlinePay")
    Observable<PayOrderResponse> creditBillPay(@Body CreditBillPayRequest request);

    /**
     * Shares PayQueryResponse with the channel trade number lookup below, so two different request
     * keys produce the same result shape.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/pay/query")
    Observable<PayQueryResponse> payQuery(@Body PayQueryRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/pay/queryByChannelTradeNo")
    Observable<PayQueryResponse> channelQuery(@Body ChannelQueryRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/order/refundAll")
    Observable<PayRefundResponse> refundOrder(@Body PayRefundRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/order/queryRefund")
    Observable<PayRefundQueryResponse> refundQuery(@Body PayRefundQueryRequest request);
}
