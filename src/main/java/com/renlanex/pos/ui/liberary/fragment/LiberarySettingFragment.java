/*
 * Edits the library lending settings: the four fields are prefilled from a Gson JSON string cached
 * in MMKV under "GET_LIBERARY", and the save button validates them and posts them through the
 * library API. The request runs on an IO thread and its reply is handled on the main thread. The
 * cached JSON is rewritten from the sent request only when the reply code is "0000", so the next
 * time the view is built it shows the saved values. The loading dialog opened before the call is
 * dismissed on both the error path and the reply path.
 */
package com.renlanex.pos.ui.liberary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.LiberarySetting;
import com.renlanex.pos.api.vo.liberary.request.LiberarySettingRequest;
import com.renlanex.pos.databinding.FragmentLiberarySettingBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialogUtil;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiberarySettingFragment extends Fragment {

    /**
     * Created in onCreateView; every view access goes through it, so initView and the click
     * handler depend on onCreateView having run.
     */
    private FragmentLiberarySettingBinding binding;
    /**
     * Captured in onAttach and used for inflation, toasts, the loading dialog and building the API
     * client.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached to container here because the fragment manager adds the
        // returned view itself.
        binding = FragmentLiberarySettingBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    public void initView() {
        // The cached settings must already be stored under this key, since their fields are read
        // straight away.
        LiberarySetting setting = new Gson().fromJson(MMKV.defaultMMKV().getString("GET_LIBERARY", null), LiberarySetting.class);
        binding.depositEdit.setText(setting.deposit);
        // Appending "" turns the int into text, because TextView.setText(int) would treat the
        // number as a string resource id.
        binding.limitEdit.setText(setting.term + "");
        binding.maxCountEdit.setText(setting.borrowMax + "");
        binding.lateFeeEdit.setText(setting.lateFee);
        ListenerUtils.setClickListener(this::onViewClicked, binding.saveBtn);
    }

    /**
     * All four fields must pass StringUtils.isNumeric; if any fails, a toast is shown and no
     * dialog or request is started.
     */
    public void onViewClicked(View view) {
        //借阅有效期（催还期）、借阅最大数量、借阅押金、逾期罚金
        if (!StringUtils.isNumeric(binding.depositEdit.getText().toString())
                || !StringUtils.isNumeric(binding.limitEdit.getText().toString())
                || !StringUtils.isNumeric(binding.maxCountEdit.getText().toString())
                || !StringUtils.isNumeric(binding.lateFeeEdit.getText().toString())) {
            BigToast.getInstance().showToast(context, "参数格式不正确，请检查");
            return;
        }
        LoadingDialogUtil.getInstance().showDialog(context, "保存中，请稍后...");
        LiberarySettingRequest request = new LiberarySettingRequest();
        // borrowMax and term are parsed to int, while deposit and lateFee are sent as the raw
        // strings.
        request.borrowMax = Integer.parseInt(binding.maxCountEdit.getText().toString());
        request.deposit = binding.depositEdit.getText().toString();
        request.lateFee = binding.lateFeeEdit.getText().toString();
        request.term = Integer.parseInt(binding.limitEdit.getText().toString());
        RetrofitApi.getLiberaryProtocol(context).setting(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        // Any code other than "0000" shows the server message and leaves the
                        // cached settings unchanged.
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, response.msg);
                        } else {
                            BigToast.getInstance().showToast(context, "保存成功");
                            // The cached copy is built from the request captured by the closure
                            // rather than re-read from the fields, so it matches exactly what was
                            // sent.
                            LiberarySetting liberarySetting = new LiberarySetting();
                            liberarySetting.borrowMax = request.borrowMax;
                            liberarySetting.deposit = request.deposit;
                            liberarySetting.lateFee = request.lateFee;
                            liberarySetting.term = request.term;
                            MMKV.defaultMMKV().encode("GET_LIBERARY", new Gson().toJson(liberarySetting));
                        }
                    }
                });
    }
}
