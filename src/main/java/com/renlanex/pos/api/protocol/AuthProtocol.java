/*
 * Declares the Retrofit service for account operations: login, registration, password change, SMS
 * captcha, shop creation, token refresh and version check. Each method posts its request object as
 * a JSON body to a path relative to the Retrofit base URL. Every method except refreshToken
 * returns an RxJava Observable, so nothing is sent until a subscriber attaches, and the Retrofit
 * instance needs an RxJava 2 call adapter to build this interface.
 */
package com.renlanex.pos.api.protocol;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.auth.request.CaptchaRequest;
import com.renlanex.pos.api.vo.auth.request.ChangePasswordRequest;
import com.renlanex.pos.api.vo.auth.request.LoginRequest;
import com.renlanex.pos.api.vo.auth.request.RefreshTokenRequest;
import com.renlanex.pos.api.vo.auth.request.RegisterRequest;
import com.renlanex.pos.api.vo.auth.request.ShopAddRequest;
import com.renlanex.pos.api.vo.auth.request.VersionRequest;
import com.renlanex.pos.api.vo.auth.response.CaptchaResponse;
import com.renlanex.pos.api.vo.auth.response.LoginResponse;
import com.renlanex.pos.api.vo.auth.response.RefreshTokenResponse;
import com.renlanex.pos.api.vo.auth.response.RegisterResponse;
import com.renlanex.pos.api.vo.auth.response.VersionResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthProtocol {
    @Headers("Content-Type:application/json")
    @POST("v1/user/login")
    Observable<LoginResponse> login(@Body LoginRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/user/register")
    Observable<RegisterResponse> register(@Body RegisterRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/user/changepassword")
    Observable<BaseResponse> changePassword(@Body ChangePasswordRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/captcha/sms")
    Observable<CaptchaResponse> captcha(@Body CaptchaRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/shop/add")
    Observable<BaseResponse> addShop(@Body ShopAddRequest request);

    /**
     * Unlike the other methods, this returns a Retrofit Call. A Call sends nothing until execute()
     * or enqueue() runs, can run only once, and must be cloned to retry; it does not depend on the
     * RxJava call adapter.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/token/refresh")
    Call<RefreshTokenResponse> refreshToken(@Body RefreshTokenRequest request);

    @Headers("Content-Type:application/json")
    @POST("v1/version/upgrade")
    Observable<VersionResponse> version(@Body VersionRequest request);

}
