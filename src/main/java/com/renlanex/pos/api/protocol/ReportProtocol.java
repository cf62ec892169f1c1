/*
 * Fetches sales report data from v2 endpoints through Retrofit, and each call returns an RxJava
 * Observable of the decoded JSON.
 */
package com.renlanex.pos.api.protocol;

import com.renlanex.pos.api.vo.report.request.ReportListRequest;
import com.renlanex.pos.api.vo.report.request.ReportRequest;
import com.renlanex.pos.api.vo.report.request.ReportSalesRequest;
import com.renlanex.pos.api.vo.report.response.ReportIncomeResponse;
import com.renlanex.pos.api.vo.report.response.ReportProfileResponse;
import com.renlanex.pos.api.vo.report.response.ReportSalesResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ReportProtocol {
    /**
     * Profile and income statistics take the same ReportRequest, so one filter object can drive
     * both calls.
     */
    @Headers("Content-Type:application/json")
    @POST("v2/report/profile")
    Observable<ReportProfileResponse> getProfile(@Body ReportRequest request);
    
    @Headers("Content-Type:application/json")
    @POST("v2/report/incomeStats")
    Observable<ReportIncomeResponse> getIncome(@Body ReportRequest request);
    
    /**
     * All four sales calls decode into ReportSalesResponse. The two top ten calls take
     * ReportSalesRequest, while the two list calls below take ReportListRequest, so the pairs
     * differ only in request type and path.
     */
    @Headers("Content-Type:application/json")
    @POST("v2/report/skuSalesTop10")
    Observable<ReportSalesResponse> getTop10Sales(@Body ReportSalesRequest request);
    
    @Headers("Content-Type:application/json")
    @POST("v2/report/categorySalesTop10")
    Observable<ReportSalesResponse> getTop10Category(@Body ReportSalesRequest request);
   
    @Headers("Content-Type:application/json")
    @POST("v2/report/skuSalesList")
    Observable<ReportSalesResponse> getSkuSaleList(@Body ReportListRequest request);
    
    @Headers("Content-Type:application/json")
    @POST("v2/report/categorySalesList")
    Observable<ReportSalesResponse> getCategorySaleList(@Body ReportListRequest request);
}
