/*
 * Lets the signed-in user change their password or open the operator screen from the settings
 * page. The operator row and its divider appear only when UserInfo's permissions contain
 * "v1:user". Tapping the password row opens ModifyPasswordDialog, whose callback runs
 * changePassword. changePassword shows a loading dialog, sends the request with the stored access
 * token on an IO thread, and reports the result on the main thread.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.auth.request.ChangePasswordRequest;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.FragmentPermissionSettingBinding;
import com.renlanex.pos.ui.setting.activity.OperatorActivity;
import com.renlanex.pos.ui.setting.dialog.ModifyPasswordDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialogUtil;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PermissionSettingFragment extends Fragment {

    private FragmentPermissionSettingBinding binding;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for inflation, dialogs, intents and toasts; it is set only here, so all of them
        // rely on onAttach having run first.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPermissionSettingBinding.inflate(LayoutInflater.from(this.context), container, false);

        // The row and its separator line use the same check, so no stray divider is left when the
        // permission is missing.
        binding.operatorLayout.setVisibility(UserInfo.getPermissions().contains("v1:user") ? View.VISIBLE : View.GONE);
        binding.operatorLine.setVisibility(UserInfo.getPermissions().contains("v1:user") ? View.VISIBLE : View.GONE);

        ListenerUtils.setClickListener(this::onViewClicked,
                binding.changePasswordLayout,
                binding.operatorLayout);

        return binding.getRoot();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changePasswordLayout:

                // The dialog hands back (old, new); they are reordered here to match
                // changePassword's (userName, newPass, oldPass) order, and swapping them would
                // send the two passwords the wrong way round.
                ModifyPasswordDialog dialog = new ModifyPasswordDialog(context, ((oldPassword, newPassword) -> changePassword(UserInfo.getUserName(), newPassword, oldPassword)));
                dialog.show();
                break;
            case R.id.operatorLayout:
                startActivity(new Intent(context, OperatorActivity.class));
                break;
            default:
                break;
        }
    }

    private void changePassword(String userName, String newPass, String oldPass) {

        // The loading dialog is dismissed in both onError and onNext, so a finished request closes
        // it either way.
        LoadingDialogUtil.getInstance().showDialog(context, "密码修改中，请稍后...");

        ChangePasswordRequest request = new ChangePasswordRequest(1,
                userName,
                newPass,
                oldPass
        );

        // The token comes from MMKV key "key_access_token"; when that key is absent, an empty
        // string is sent.
        request.token = MMKV.defaultMMKV().decodeString("key_access_token", "");

        RetrofitApi.getAuthProtocol(context).changePassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {

                        LoadingDialogUtil.getInstance().dismissDialog();

                        BigToast.getInstance().showToast(PermissionSettingFragment.this.context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);

                        LoadingDialogUtil.getInstance().dismissDialog();

                        // Only code "0000" gives the fixed confirmation toast; any other code
                        // shows the server's msg text instead.
                        if ("0000".equals(baseResponse.code)) {
                            BigToast.getInstance().showToast(PermissionSettingFragment.this.context, "修改成功");
                        } else {
                            BigToast.getInstance().showToast(PermissionSettingFragment.this.context, baseResponse.msg);
                        }
                    }
                });
    }
}
