/*
 * Maps operator account management onto POST endpoints that return RxJava Observables. The two
 * reads return typed responses, while the four write calls return the plain BaseResponse.
 */
package com.renlanex.pos.api.protocol;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.permission.request.OperatorEditRequest;
import com.renlanex.pos.api.vo.permission.request.OperatorRequest;
import com.renlanex.pos.api.vo.permission.response.OperatorDetailResponse;
import com.renlanex.pos.api.vo.permission.response.OperatorListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PermissionProtocol {

    /**
     * Takes no parameter, so Retrofit sends the POST with an empty body even though the JSON
     * content type header is set.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/user/list")
    Observable<OperatorListResponse> operatorList();

    @Headers("Content-Type:application/json")
    @POST("v1/user/detail")
    Observable<OperatorDetailResponse> operatorDetail(@Body OperatorRequest request);
    
    @Headers("Content-Type:application/json")
    @POST("v1/user/deleteUser")
    Observable<BaseResponse> deleteOperator(@Body OperatorRequest request);

    /**
     * Add, update and password reset all send OperatorEditRequest, so a field added to that class
     * reaches all three endpoints.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/user/add")
    Observable<BaseResponse> addOperator(@Body OperatorEditRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/user/update")
    Observable<BaseResponse> updateOperator(@Body OperatorEditRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/user/resetEmployeePassword")
    Observable<BaseResponse> modifyPassword(@Body OperatorEditRequest request);
}
