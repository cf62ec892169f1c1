/*
 * Declares POST endpoints under v1/pos for SKU lookup, inventory lookup, bill creation and bill
 * log lookup. Each one sends its request as JSON and returns an Observable that makes the call
 * when subscribed.
 */
package com.renlanex.pos.api.protocol;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.express.request.ExpressLogQueryRequest;
import com.renlanex.pos.api.vo.express.request.ExpressMakeRequest;
import com.renlanex.pos.api.vo.express.request.ExpressQueryRequest;
import com.renlanex.pos.api.vo.express.response.ExpressLogQueryResponse;
import com.renlanex.pos.api.vo.express.response.ExpressQueryResponse;
import com.renlanex.pos.api.vo.express.response.ExpressSkuQueryResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ExpressProtocol {

    /**
     * querySku and queryInventory take the same ExpressQueryRequest but post to different paths
     * and parse into different response types, so one request object can drive both lookups.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/pos/skuQuery")
    Observable<ExpressSkuQueryResponse> querySku(@Body ExpressQueryRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/pos/inventoryQuery")
    Observable<ExpressQueryResponse> queryInventory(@Body ExpressQueryRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/pos/billMake")
    Observable<BaseResponse> make(@Body ExpressMakeRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/pos/billQuery")
    Observable<ExpressLogQueryResponse> queryLog(@Body ExpressLogQueryRequest request);

}
