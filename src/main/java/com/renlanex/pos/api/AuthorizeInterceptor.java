/*
 * Attaches the stored access token as a "token" header to each request. When the server answers
 * 401, it refreshes the token pair with a blocking call, saves both new tokens to the default MMKV
 * store and replays the request once with the new token. If the refresh gives no body or a code
 * other than "0000", it hands the 401 back to the caller. It then clears the stored tokens on the
 * main thread and sends the user to the login screen.
 */
package com.renlanex.pos.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.vo.auth.request.RefreshTokenRequest;
import com.renlanex.pos.api.vo.auth.response.RefreshTokenResponse;
import com.renlanex.pos.ui.auth.activity.LoginActivity;
import com.renlanex.pos.widget.BigToast;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthorizeInterceptor implements Interceptor {

    /**
     * Used to build the refresh service and to reach the app's current activity when login has
     * expired.
     */
    private Context context;
    AuthorizeInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String accessToken = MMKV.defaultMMKV().decodeString("key_access_token", "");
        Request originalRequest = chain
                .request()
                .newBuilder()
                .header("token", accessToken)
                .build();
        Response response = chain.proceed(originalRequest);
        if (response.code() == 401) {
            //同步请求方式，获取最新的Token
            RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest( MMKV.defaultMMKV().decodeString("key_refresh_token", ""),  MMKV.defaultMMKV().decodeString("key_access_token", "") );
            // Goes through getAuthProtocol, whose client lacks this interceptor, so a 401 from the
            // refresh endpoint cannot re-enter intercept; a non-2xx answer leaves body null.
            retrofit2.Response<RefreshTokenResponse> tokenResponse = RetrofitApi.getAuthProtocol(context).refreshToken(refreshTokenRequest).execute();
            RefreshTokenResponse responseBody = tokenResponse.body();
            if (responseBody != null && "0000".equals(responseBody.code)) {
                //更新本地的Token
                MMKV.defaultMMKV().putString("key_access_token", responseBody.token);
                MMKV.defaultMMKV().putString("key_refresh_token", responseBody.refreshToken);
                //使用新的Token，创建新的请求
                Request newRequest = chain.request()
                        .newBuilder()
                        .header("token", responseBody.token)
                        .build();
                //重新请求
                response.close();
                // The retry is sent once, and its result, even another 401, goes straight back to
                // the caller.
                return chain.proceed(newRequest);
            }else{
                refreshTokenFailure(context);
                return response;
            }
        }
        return response;
    }


    public  static void refreshTokenFailure(Context  context){
        // Posted to the main looper because the interceptor runs on an OkHttp worker thread, while
        // toasts and activity calls need the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            BigToast.getInstance().showToast(context, "登录状态失效，请重新登录");

            final Activity  activity = PosApp.get(context).currentActivity;
            MMKV.defaultMMKV().removeValueForKey("key_access_token");
            MMKV.defaultMMKV().removeValueForKey("key_refresh_token");

            if (activity == null || activity.isDestroyed())
                return;
            // Finishes the activities of the current task affinity, then starts LoginActivity from
            // the old activity and finishes it too.
            activity.finishAffinity();
            final Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();

        });
    }
}
