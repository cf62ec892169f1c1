/*
 * Exposes product and category maintenance as Retrofit calls that return RxJava Observables. Most
 * methods either post a JSON body or carry a barcode or category id as a path segment, and only
 * the image upload is sent as multipart form data. Edit, delete and add calls return BaseResponse,
 * while lookups, the upload, category creation and code generation return their own typed
 * responses.
 */
package com.renlanex.pos.api.protocol;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.sku.request.CategoryAddRequest;
import com.renlanex.pos.api.vo.sku.request.CategoryEditRequest;
import com.renlanex.pos.api.vo.sku.request.ChangePriceRequest;
import com.renlanex.pos.api.vo.sku.request.SkuAddRequest;
import com.renlanex.pos.api.vo.sku.request.SkuEditRequest;
import com.renlanex.pos.api.vo.sku.response.BarcodeExistResponse;
import com.renlanex.pos.api.vo.sku.response.BarcodeSearchResponse;
import com.renlanex.pos.api.vo.sku.response.CategoryAddResponse;
import com.renlanex.pos.api.vo.sku.response.ImageResponse;
import com.renlanex.pos.api.vo.sku.response.PluCodeResponse;
import com.renlanex.pos.api.vo.sku.response.SkuCostPriceResponse;
import com.renlanex.pos.api.vo.sku.response.SkuQueryResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface SkuProtocol {

    /**
     * 上传图片
     */
    @Multipart
    @POST("v1/sku/uploadImage")
    Observable<ImageResponse> skuImageUpload(@Part MultipartBody.Part file);

    /**
     * Retrofit substitutes the barcode into the path and URL-encodes it, so a value such as A/1 is
     * sent as A%2F1 instead of adding a path segment. This request has no body.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/sku/view/{barcode}")
    Observable<SkuQueryResponse> querySku(@Path("barcode") String barcode);

    @Headers("Content-Type:application/json")
    @POST("v1/sku/delete/{barcode}")
    Observable<BaseResponse> deleteSku(@Path("barcode") String barcode);

    @Headers("Content-Type:application/json")
    @POST("v1/sku/edit")
    Observable<BaseResponse> editSku(@Body SkuEditRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/sku/updateSellingPrice")
    Observable<BaseResponse> changePrice(@Body ChangePriceRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/sku/add")
    Observable<BaseResponse> addSku(@Body SkuAddRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/category/add")
    Observable<CategoryAddResponse> addCategory(@Body CategoryAddRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/category/edit")
    Observable<BaseResponse> editCategory(@Body CategoryEditRequest request);

    /**
     * The category id travels only in the path, as a String, so no body is sent.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/category/delete/{categoryId}")
    Observable<BaseResponse> deleteCategory(@Path("categoryId") String categoryId);

    @Headers("Content-Type:application/json")
    @POST("v1/barcode/search/{barcode}")
    Observable<BarcodeSearchResponse> searchBarcode(@Path("barcode") String barcode);

    @Headers("Content-Type:application/json")
    @POST("v1/sku/exists/{barcode}")
    Observable<BarcodeExistResponse> validBarcode(@Path("barcode") String barcode);
    
    /**
     * Takes no input, so the returned code depends only on the server.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/sku/createUniquePluCode")
    Observable<PluCodeResponse> getPluCode();
    
    @Headers("Content-Type:application/json")
    @POST("v1/sku/costPrice/{barcode}")
    Observable<SkuCostPriceResponse> costPrice(@Path("barcode") String barcode);
}
