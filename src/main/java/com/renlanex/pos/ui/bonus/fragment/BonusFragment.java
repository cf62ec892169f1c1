/*
 * Shows a web page inside a fragment. The view binding's WebView is set up for JavaScript, DOM
 * storage and fit-to-width layout. It then loads an address built from the RetrofitApi base plus a
 * fixed path, with the stored access token added as a URL-encoded query parameter. The layout is
 * inflated from the context saved in onAttach, which the fragment lifecycle runs before
 * onCreateView.
 */
package com.renlanex.pos.ui.bonus.fragment;

import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.databinding.ActivityWebBinding;
import com.renlanex.pos.utils.logger.L;
import com.tencent.mmkv.MMKV;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BonusFragment extends Fragment {
    private Context context;
    private ActivityWebBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without the container, so its root is returned unattached and
        // the fragment manager adds it to the container itself.
        binding = ActivityWebBinding.inflate(LayoutInflater.from(context));
        initView();
        return binding.getRoot();
    }

    private void initView() {
        WebSettings webSettings = binding.webView.getSettings();

        //允许使用js
        webSettings.setJavaScriptEnabled(true);
        //不支持屏幕缩放
        webSettings.setSupportZoom(false);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置支持文档存储
        webSettings.setDomStorageEnabled(true);

        binding.webView.setVerticalScrollBarEnabled(false);//隐藏垂直滚动条
        binding.webView.setHorizontalScrollBarEnabled(false);//隐藏水平滚动条

        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时拒绝加载
                super.onReceivedSslError(view, handler, error);
            }
        });


       // The token is read from the default MMKV store each time the view is created; when none is
       // stored the empty default is sent, giving an address that ends in token= with nothing
       // after it.
       String token = MMKV.defaultMMKV().decodeString("key_access_token", "");
        try {
            // URLEncoder escapes characters that would break the query string, e.g. a token a+b/c
            // is sent as a%2Bb%2Fc.
            binding.webView.loadUrl(RetrofitApi.base("https://portal.example/") + "active-page/dist/index.html?token="+URLEncoder.encode(token,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; if it
            // did, loadUrl would be skipped and the page would stay blank.
            L.d("报错");
        }
    }
}
