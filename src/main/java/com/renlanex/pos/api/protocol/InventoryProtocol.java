/*
 * Defines Retrofit POST calls under v1/inventory for stock lookup, bill creation, bill listing and
 * viewing a single bill. Each sends its request object as the JSON body and returns an Observable
 * that issues the HTTP call when subscribed.
 */
package com.renlanex.pos.api.protocol;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.inventory.request.BillAddRequest;
import com.renlanex.pos.api.vo.inventory.request.BillQueryOneRequest;
import com.renlanex.pos.api.vo.inventory.request.BillQueryRequest;
import com.renlanex.pos.api.vo.inventory.request.InventoryQueryRequest;
import com.renlanex.pos.api.vo.inventory.response.BillQueryOneResponse;
import com.renlanex.pos.api.vo.inventory.response.BillQueryResponse;
import com.renlanex.pos.api.vo.inventory.response.InventoryQueryResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface InventoryProtocol {
    @Headers("Content-Type:application/json")
    @POST("v1/inventory/query")
    Observable<InventoryQueryResponse> queryInventory(@Body InventoryQueryRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/inventory/bill/make")
    Observable<BaseResponse> addBill(@Body BillAddRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/inventory/bill/query")
    Observable<BillQueryResponse> queryBills(@Body BillQueryRequest request);

    /**
     * Fetching one bill goes to the inventory/view path rather than the bill subtree, and it has
     * its own request type, separate from the list query above.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/inventory/view")
    Observable<BillQueryOneResponse> queryOne(@Body BillQueryOneRequest request);

}
