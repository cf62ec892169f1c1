/*
 * Shows the app version and, when the update button is pressed, asks the server for the latest
 * version code. onViewClicked shows a loading dialog and starts validVersion. Its RxJava chain
 * sends the request on an IO thread and handles the reply on the main thread, and every outcome
 * dismisses the loading dialog. When a newer version exists, a prompt that cannot be cancelled
 * sends the user to an app store, falling back to the download url in the reply.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.auth.request.VersionRequest;
import com.renlanex.pos.api.vo.auth.response.VersionResponse;
import com.renlanex.pos.databinding.FragmentAboutBinding;
import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.AlertDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AboutFragment extends Fragment {

    private FragmentAboutBinding binding;
    private Context context;
    /**
     * Created in onCreateView and shown on each update click; only the observer callbacks in
     * validVersion close it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAboutBinding.inflate(LayoutInflater.from(context), container, false);
        loadingDialog = new LoadingDialog(context, "更新", "检查最新版本中...");
        binding.versionText.setText("惠店·1.3.9");
        ListenerUtils.setClickListener(this::onViewClicked, binding.updateBtn);
        return binding.getRoot();
    }

    public void onViewClicked(View view) {
        loadingDialog.show();
        validVersion();
    }


    /**
     * The same constant 40 is sent as the local version code and used in the comparison below, so
     * both uses must agree with the installed build.
     */
    private void validVersion() {
        VersionRequest request = new VersionRequest();
        request.osVersion = DeviceInfoUtils.getSystemVersion();
        request.appVersionCode = 40;
        RetrofitApi.getAuthProtocol(context).version(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<VersionResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        loadingDialog.dismiss();
                        BigToast.getInstance().showToast(context, "检查更新出错：" + e.message);
                    }

                    @Override
                    public void onNext(VersionResponse response) {
                        super.onNext(response);
                        L.d("更新：" + new Gson().toJson(response));
                        // A reply code of "0000" is the success case; any other code dismisses the
                        // loader and shows the reply's msg in a toast.
                        if (response.code.equals("0000")) {
                            loadingDialog.dismiss();
                            // For example, a reply with lastAppVersionCode 41 opens the update
                            // prompt, while 40 or lower shows the already-latest toast.
                            if (response.lastAppVersionCode > 40) {
                                AlertDialog dialog = new AlertDialog(context, "更新", response.remark, () -> {
                                    //跳转应用市场
                                    Uri uri;
                                    // Devices whose Build.BRAND equals the matched string exactly
                                    // get that brand's own store URI scheme; all others get the
                                    // generic market details URI for the same package.
                                    if (Build.BRAND.equals("SUNMI")) {
                                        uri = Uri.parse("market://woyou.market/appDetail?packageName=com.renlanex.pos");
                                    } else {
                                        uri = Uri.parse("market://details?id=com.renlanex.pos");
                                    }
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // If no installed app handles the market URI, startActivity
                                    // throws ActivityNotFoundException and the reply's url is
                                    // tried in a browser instead; an empty url or a second failure
                                    // ends in a toast.
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        //应用市场不可用，浏览器下载
                                        if (!TextUtils.isEmpty(response.url)) {
                                            Intent down_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.url));
                                            try {
                                                startActivity(down_intent);
                                            } catch (ActivityNotFoundException e2) {
                                                BigToast.getInstance().showToast(context, "无法打开下载地址");
                                            }
                                        } else {
                                            BigToast.getInstance().showToast(context, "无法打开下载地址");
                                        }
                                    }
                                });
                                // Back presses and taps outside do not close the prompt.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            } else {
                                BigToast.getInstance().showToast(context, "当前安装版本即为最新版本");
                            }
                        } else {
                            loadingDialog.dismiss();
                            BigToast.getInstance().showToast(context, "检查更新出错：" + response.msg);
                        }
                    }
                });
    }
}
