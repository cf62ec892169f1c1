/*
 * Declares the calls that copy reference data from the server and push local records back, each as
 * a Retrofit POST that returns an RxJava Observable. The brand, shop, unit and supplier downloads
 * send no body, and the remaining downloads all take DownloadRequest as their body. The order,
 * organization, credit bill, plugin payment and refund uploads each return BaseResponse, so
 * callers check a common result. Device registration, user info and the pay way listing sit
 * alongside these calls.
 */
package com.renlanex.pos.api.protocol;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.request.CreditBillRequest;
import com.renlanex.pos.api.vo.synchronize.request.DeviceAddRequest;
import com.renlanex.pos.api.vo.synchronize.request.DownloadRequest;
import com.renlanex.pos.api.vo.synchronize.request.OrderRequest;
import com.renlanex.pos.api.vo.synchronize.request.OrganizationRequest;
import com.renlanex.pos.api.vo.synchronize.request.PluginPayRequest;
import com.renlanex.pos.api.vo.synchronize.request.RefundRequest;
import com.renlanex.pos.api.vo.synchronize.response.BrandResponse;
import com.renlanex.pos.api.vo.synchronize.response.CategoryResponse;
import com.renlanex.pos.api.vo.synchronize.response.DeviceAddResponse;
import com.renlanex.pos.api.vo.synchronize.response.LabelContentResponse;
import com.renlanex.pos.api.vo.synchronize.response.LabelResponse;
import com.renlanex.pos.api.vo.synchronize.response.OrganizationResponse;
import com.renlanex.pos.api.vo.synchronize.response.PromotionResponse;
import com.renlanex.pos.api.vo.synchronize.response.PromotionRuleResponse;
import com.renlanex.pos.api.vo.synchronize.response.PromotionShopResponse;
import com.renlanex.pos.api.vo.synchronize.response.PromotionSkuResponse;
import com.renlanex.pos.api.vo.synchronize.response.ShopResponse;
import com.renlanex.pos.api.vo.synchronize.response.SkuBarcodeResponse;
import com.renlanex.pos.api.vo.synchronize.response.SkuResponse;
import com.renlanex.pos.api.vo.synchronize.response.SupplierResponse;
import com.renlanex.pos.api.vo.synchronize.response.SynPayWayResponse;
import com.renlanex.pos.api.vo.synchronize.response.UnitResponse;
import com.renlanex.pos.api.vo.synchronize.response.UserInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SynchronizeProtocol {

    /**
     * These four no-argument downloads send an empty POST body, so no client-side filter goes with
     * the request.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/brand/down")
    Observable<BrandResponse> getBrand();
    
    @Headers("Content-Type:application/json")
    @POST("v1/shop/down")
    Observable<ShopResponse> getShop();
    
    @Headers("Content-Type:application/json")
    @POST("v1/unit/down")
    Observable<UnitResponse> getUnit();
    
    @Headers("Content-Type:application/json")
    @POST("v1/supplier/down")
    Observable<SupplierResponse> getSupplier();
    
    /**
     * The sku, category, barcode, label, promotion, organization and credit bill downloads all
     * reuse DownloadRequest, so a field added to it is sent on every one of these eleven calls.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/sku/download")
    Observable<SkuResponse> getSku(@Body DownloadRequest request);
    
    @Headers("Content-Type:application/json")
    @POST("v1/category/download")
    Observable<CategoryResponse> getCategory(@Body DownloadRequest request);
    
    @Headers("Content-Type:application/json")
    @POST("v1/sku/barcode/download")
    Observable<SkuBarcodeResponse> getBarcode(@Body DownloadRequest request);
    @Headers("Content-Type:application/json")
    @POST("v1/label/modelDownload")
    Observable<LabelResponse>      getLabel(@Body DownloadRequest request);
    @Headers("Content-Type:application/json")
    @POST("v1/label/contentDownload")
    Observable<LabelContentResponse> getLabelContent(@Body DownloadRequest request);
    
    /**
     * Promotion data comes from four separate endpoints: the promotion itself plus its sku, shop
     * and rule records. Each decodes into its own response type, so callers issue four requests to
     * gather all of them.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/promotion/promotionDown")
    Observable<PromotionResponse> getPromotion(@Body DownloadRequest request);
    @Headers("Content-Type:application/json")
    @POST("v1/promotion/skuDown")
    Observable<PromotionSkuResponse> getPromotionSku(@Body DownloadRequest request);
    @Headers("Content-Type:application/json")
    @POST("v1/promotion/shopDown")
    Observable<PromotionShopResponse> getPromotionShop(@Body DownloadRequest request);
    @Headers("Content-Type:application/json")
    @POST("v1/promotion/ruleDown")
    Observable<PromotionRuleResponse> getPromotionRule(@Body DownloadRequest request);
    
    @Headers("Content-Type:application/json")
    @POST("v1/organization/download")
    Observable<OrganizationResponse> getOrganization(@Body DownloadRequest request);
    @Headers("Content-Type:application/json")
    @POST("v1/creditbill/download")
    Observable<OrganizationResponse> getCreditBill(@Body DownloadRequest request);
    
    /**
     * The order, organization and credit bill uploads each post one request object and decode into
     * the shared BaseResponse rather than a typed result.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/order/upload")
    Observable<BaseResponse> setOrder(@Body OrderRequest request);
    
    @Headers("Content-Type:application/json")
    @POST("v1/organization/upload")
    Observable<BaseResponse> setOrganization(@Body OrganizationRequest request);
    
    @Headers("Content-Type:application/json")
    @POST("v1/creditbill/upload")
    Observable<BaseResponse> setCreditBill(@Body CreditBillRequest request);
    
    /**
     * Among the calls with their own request type, device registration is the only one that
     * returns a typed response, DeviceAddResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/device/add")
    Observable<DeviceAddResponse> addDevice(@Body DeviceAddRequest request);
    
    /**
     * Unlike every other method in this interface, this one has no Content-Type header. With no
     * body parameter, the POST is sent empty.
     */
    @POST("v1/user/info")
    Observable<UserInfoResponse> getUserInfo();
    
    /**
     * Lists pay ways without a request body, unlike most of the download calls.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/user/listPayWay")
    Observable<SynPayWayResponse> getPayWay();
    
    /**
     * Plugin payment results and refunds are posted to order endpoints and, like the other
     * uploads, return only BaseResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/order/posPayCallBack")
    Observable<BaseResponse> setPluginPay(@Body PluginPayRequest request);
    
    @Headers("Content-Type:application/json")
    @POST("v1/order/refundUpload")
    Observable<BaseResponse> setRefund(@Body RefundRequest request);
}
