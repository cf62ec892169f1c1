/*
 * Builds Retrofit service proxies for each back-office API, each with Gson conversion, RxJava2
 * call adapting and an OkHttp client with 30-second connect, read and write timeouts. Every getter
 * makes a fresh Retrofit and client per call and nothing is cached, so a caller that keeps a proxy
 * reuses its client while repeated calls build new ones. Most services point at the SERVICE_URL
 * host, while express and library use their own hosts. All of them pass through base, so one
 * system property can redirect them. Only the auth service skips the token interceptor.
 */
package com.renlanex.pos.api;

import android.content.Context;

import com.renlanex.pos.api.protocol.AuthProtocol;
import com.renlanex.pos.api.protocol.CardProtocol;
import com.renlanex.pos.api.protocol.ExpressProtocol;
import com.renlanex.pos.api.protocol.InventoryProtocol;
import com.renlanex.pos.api.protocol.LiberaryProtocol;
import com.renlanex.pos.api.protocol.MemberProtocol;
import com.renlanex.pos.api.protocol.OrderProtocol;
import com.renlanex.pos.api.protocol.PayProtocol;
import com.renlanex.pos.api.protocol.PermissionProtocol;
import com.renlanex.pos.api.protocol.ReportProtocol;
import com.renlanex.pos.api.protocol.SkuProtocol;
import com.renlanex.pos.api.protocol.SynchronizeProtocol;
import com.renlanex.pos.constant.BaseParams;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitApi {


    /**
     * Client kinds for getClient: TYPE_NO_TOKEN gives a plain client and TYPE_HAS_TOKEN adds
     * AuthorizeInterceptor; any other value also yields a plain client.
     */
    private static final int TYPE_NO_TOKEN = 0;// 不需要token标记
    private static final int TYPE_HAS_TOKEN = 1;// 需要token标记

    /**
     * The back-office base: the given host unless the System property pos.baseUrl (e.g. "http://127.0.0.1:8080/") is set,
     * which sends the api, library, groupon and bonus page hosts to one server (their paths don't overlap).
     */
    public static String base(String host) {
        // The property is read on every call, so setting it affects only protocols built
        // afterward; Retrofit rejects a base URL that does not end in a slash, so an override
        // needs one.
        return System.getProperty("pos.baseUrl", host);
    }

    /**
     * Each call builds a new OkHttpClient with its own connection pool and dispatcher; the token
     * interceptor is added as an application interceptor, so it wraps the whole call including
     * redirects and retries.
     */
    public static OkHttpClient getClient(Context context, int type) {
        OkHttpClient.Builder builder = new OkHttpClient
                .Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        if(type ==  TYPE_HAS_TOKEN){
            builder.addInterceptor(new AuthorizeInterceptor(context));
        }
        return builder.build();
    }

    /**
     * The token refresh made by AuthorizeInterceptor goes through this tokenless client, so adding
     * the token interceptor here would let a 401 on refresh call intercept again.
     */
    public static AuthProtocol  getAuthProtocol(Context context){
        return  new Retrofit.Builder()
                .baseUrl(base(BaseParams.SERVICE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient(context,TYPE_NO_TOKEN))
                .build()
                .create(AuthProtocol.class);
    }


    /**
     * Like the other token services below, requests get the stored token header and the
     * refresh-and-retry handling of AuthorizeInterceptor.
     */
    public static SkuProtocol  getSkuProtocol(Context context){
        return  new Retrofit.Builder()
                .baseUrl(base(BaseParams.SERVICE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient(context,TYPE_HAS_TOKEN))
                .build()
                .create(SkuProtocol.class);
    }


    /**
     * Uses the same kind of token client as the SKU service but a separate instance, so the two
     * share no connections.
     */
    public static SynchronizeProtocol   getSynProtocol (Context context){
        return  new Retrofit.Builder()
                .baseUrl(base(BaseParams.SERVICE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient(context,TYPE_HAS_TOKEN))
                .build()
                .create(SynchronizeProtocol.class);
    }

    public static InventoryProtocol   getInventoryProtocol (Context context){
        return  new Retrofit.Builder()
                .baseUrl(base(BaseParams.SERVICE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient(context,TYPE_HAS_TOKEN))
                .build()
                .create(InventoryProtocol.class);
    }

    public static OrderProtocol   getOrderProtocol (Context context){
        return  new Retrofit.Builder()
                .baseUrl(base(BaseParams.SERVICE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient(context,TYPE_HAS_TOKEN))
                .build()
                .create(OrderProtocol.class);
    }



    /**
     * Payment calls share the 30-second timeouts; a slow read fails as a SocketTimeoutException,
     * which ExceptionHandle maps to SOCKET_TIME_OUT.
     */
    public static PayProtocol   getPayProtocol (Context context){
        return  new Retrofit.Builder()
                .baseUrl(base(BaseParams.SERVICE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient(context,TYPE_HAS_TOKEN))
                .build()
                .create(PayProtocol.class);
    }


    public static ReportProtocol   getReportProtocol (Context context){
        return  new Retrofit.Builder()
                .baseUrl(base(BaseParams.SERVICE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient(context,TYPE_HAS_TOKEN))
                .build()
                .create(ReportProtocol.class);
    }

    public static PermissionProtocol   getPermissionProtocol (Context context){
        return  new Retrofit.Builder()
                .baseUrl(base(BaseParams.SERVICE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient(context,TYPE_HAS_TOKEN))
                .build()
                .create(PermissionProtocol.class);
    }

    public static MemberProtocol   getMemberProtocol (Context context){
        return  new Retrofit.Builder()
                .baseUrl(base(BaseParams.SERVICE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient(context,TYPE_HAS_TOKEN))
                .build()
                .create(MemberProtocol.class);
    }

    /**
     * The groupon/ suffix is appended after base, so the override keeps the prefix: an override
     * ending in a slash yields override plus "groupon/", and one without would fuse the two into
     * one path segment.
     */
    public static ExpressProtocol   getExpressProtocol (Context context){
        return  new Retrofit.Builder()
                .baseUrl(base("http://203.0.113.10:8088/") + "groupon/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient(context,TYPE_HAS_TOKEN))
                .build()
                .create(ExpressProtocol.class);
    }

    public static CardProtocol   getCardProtocol (Context context){
        return  new Retrofit.Builder()
                .baseUrl(base(BaseParams.SERVICE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient(context,TYPE_HAS_TOKEN))
                .build()
                .create(CardProtocol.class);
    }

    /**
     * Library calls also carry the token header, though they go to a separate host unless the
     * override is set.
     */
    public static LiberaryProtocol   getLiberaryProtocol (Context context){
        return  new Retrofit.Builder()
                .baseUrl(base("https://library.pos.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient(context,TYPE_HAS_TOKEN))
                .build()
                .create(LiberaryProtocol.class);
    }


}
