/*
 * Declares order endpoints: a list query, a single order looked up by an id placed in the URL
 * path, and a repayment query, each returning an Observable.
 */
package com.renlanex.pos.api.protocol;

import com.renlanex.pos.api.vo.order.request.QueryOrderRequest;
import com.renlanex.pos.api.vo.order.request.RepayRequest;
import com.renlanex.pos.api.vo.order.response.QueryOneOrderResponse;
import com.renlanex.pos.api.vo.order.response.QueryOrderResponse;
import com.renlanex.pos.api.vo.order.response.RepayResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderProtocol {
    @Headers("Content-Type:application/json")
    @POST("v1/order/query")
    Observable<QueryOrderResponse> queryOrder(@Body QueryOrderRequest request);

    /**
     * The orderGid argument replaces the {orderGid} segment and is URL-encoded by Retrofit; no
     * body is sent.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/order/query/{orderGid}")
    Observable<QueryOneOrderResponse> queryOrderInfo(@Path("orderGid") String orderGid);

    /**
     * No Content-Type header is declared here, so the content type of the body comes from the
     * converter that serializes RepayRequest.
     */
    @POST("v1/creditbill/queryRepay")
    Observable<RepayResponse> queryRepay(@Body RepayRequest request);
}
