/*
 * Runs the login screen: it checks the app version on each resume, offers the stored user name as
 * a drop-down suggestion while typing, validates the phone number and password, and sends the
 * login request. The login response routes to one of three places: a synchronize screen, a
 * shop-setup screen, or an error toast. Listeners are attached in a fixed order: the keyboard
 * listener and permission request in onCreate, and the name watcher on the first window focus.
 * Network callbacks come back on the main thread, so they touch views directly. If the phone-state
 * permission is denied, the screen closes.
 */
package com.renlanex.pos.ui.auth.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.auth.request.LoginRequest;
import com.renlanex.pos.api.vo.auth.request.VersionRequest;
import com.renlanex.pos.api.vo.auth.response.LoginResponse;
import com.renlanex.pos.api.vo.auth.response.VersionResponse;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.ActivityLoginBinding;
import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.ui.setting.activity.SynchronizeActivity;
import com.renlanex.pos.utils.NetworkUtils;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.AlertDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;
import com.renlanex.widget.SoftKeyBoardListener;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 登录页
 */
public class LoginActivity extends Activity implements EasyPermissions.PermissionCallbacks {

    /**
     * Holds the current name-suggestion popup, so a new one can dismiss the old one before it is
     * replaced.
     */
    private PopupWindow popupWindow;
    private ActivityLoginBinding loginBinding;
    private Context context;
    /**
     * Update dialog; validVersion checks it so that repeated resumes do not stack a second dialog
     * while one is showing.
     */
    private AlertDialog dialog;
    /**
     * Set once, on the first focus gain, and left non-null afterwards, so later focus changes
     * never add a second watcher.
     */
    private SimpleTextWatcher nameWatcher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        loginBinding = ActivityLoginBinding.inflate(LayoutInflater.from(this));
        setContentView(loginBinding.getRoot());

        // Hides the logo while the soft keyboard is up and shows it again when the keyboard
        // closes, which frees vertical space for the input fields.
        onKeyBoardListener();

        // Asks for the phone-state permission at startup; if the user denies it,
        // onPermissionsDenied finishes the activity.
        requiresPermission();

        loginBinding.versionText.setText(getResources().getString(R.string.app_name) + "·1.3.9");
        PosApp.get(this).sendLog("standard", UserInfo.getUserName() + "进入登录界面");

        ListenerUtils.setClickListener(this::onViewClicked, loginBinding.loginBtn, loginBinding.registerText, loginBinding.forgetPwdText);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The watcher is attached here rather than in onCreate, and the null check keeps it to a
        // single instance.
        if (hasFocus && nameWatcher == null)
            //登录名输入监听
            loginBinding.nameEdit.addTextChangedListener(nameWatcher = new SimpleTextWatcher((s, start, before, count) -> {
                // Shows the suggestion only when the stored name contains the typed text without
                // equaling it. For example, with a stored "13800001111", typing "138" shows it and
                // typing the full number hides it. Empty input also matches, because every string
                // contains "".
                if (!TextUtils.isEmpty(UserInfo.getUserName()) && UserInfo.getUserName().contains(s.toString()) && !UserInfo.getUserName().equals(s.toString())) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_login_name, null);
                    TextView tv = view.findViewById(R.id.existNameText);
                    tv.setText(UserInfo.getUserName());
                    // Leaves before creating a popup if the activity is already destroyed, since a
                    // popup cannot be shown on a dead window.
                    if (isDestroyed()) return;
                    if (popupWindow != null) popupWindow.dismiss();
                    //使用ScreenUtils.dpToPx转化一下
                    popupWindow = new PopupWindow(view, ScreenUtils.dpToPx(240), ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAsDropDown(loginBinding.nameEdit);
                    //设置按钮的点击事件
                    tv.setOnClickListener(v -> {
                        loginBinding.nameEdit.setText(UserInfo.getUserName());
                        popupWindow.dismiss();
                    });
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a store or another screen, so a pending
        // update is offered again.
        validVersion();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginBtn:
                // Validation stops at the first failure: the phone format is checked before the
                // password, so only one error icon shows at a time.
                String loginName = Objects.requireNonNull(loginBinding.nameEdit.getText()).toString();
                String password = Objects.requireNonNull(loginBinding.passwordEdit.getText()).toString();
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_edit_error);
                Objects.requireNonNull(drawable).setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));

                //做输入验证并提示错误信息
                if (!StringUtils.isMobile(loginName))
                    loginBinding.nameEdit.setError(getResources().getString(R.string.login_mobile_invalid),
                            drawable);
                else if (!StringUtils.isPassword(password))
                    loginBinding.passwordEdit.setError(getResources().getString(R.string.login_password_invalid),
                            drawable);
                else
                    login(loginName, password);
                break;
            case R.id.registerText:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forgetPwdText:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            default:
                break;
        }
    }


    private void login(String loginName, String password) {
        // Hides the keyboard first; with no network it then stops with a toast, before the button
        // is put into the loading state.
        ScreenUtils.hideKeyboard(loginBinding.loginBtn);
        if (!NetworkUtils.isAvailable(this)) {
            BigToast.getInstance().showToast(this, "请检查网络连接");
            return;
        }
        LoginRequest request = new LoginRequest(loginName, password, DeviceInfoUtils.getSerial());
        UiUtils.setButtonLoading(this, loginBinding.loginBtn, loginBinding.loginImage);
        // Disabling the button while the request is in flight blocks duplicate submissions; each
        // branch that keeps this screen open turns it back on.
        loginBinding.loginBtn.setClickable(false);
        RetrofitApi.getAuthProtocol(this).login(request).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<LoginResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                UiUtils.setButtonNormal(loginBinding.loginBtn, loginBinding.loginImage, "登录");
                loginBinding.loginBtn.setClickable(true);
                BigToast.getInstance().showToast(context, e.message);
            }

            @Override
            public void onNext(LoginResponse response) {
                super.onNext(response);
                // On code "0000", the refresh token, access token and login name are stored in the
                // default MMKV instance. The synchronize screen then opens with type LOGIN, and
                // this activity finishes so that Back cannot return here.
                if ("0000".equals(response.code)) {
                    MMKV.defaultMMKV().putString("key_refresh_token", response.refreshToken);
                    MMKV.defaultMMKV().putString("key_access_token", response.token);
                    MMKV.defaultMMKV().putString("key_user_name", loginName);
                    Intent intent = new Intent(context, SynchronizeActivity.class);
                    intent.putExtra("type", "LOGIN");
                    LoginActivity.this.startActivity(intent);
                    LoginActivity.this.finish();
                } else if ("2005".equals(response.code)) {
                    UiUtils.setButtonNormal(loginBinding.loginBtn, loginBinding.loginImage, "登录");
                    loginBinding.loginBtn.setClickable(true);
                    Intent intent = new Intent(context, AddShopActivity.class);
                    intent.putExtra("token", response.token);
                    LoginActivity.this.startActivity(intent);
                } else {
                    UiUtils.setButtonNormal(loginBinding.loginBtn, loginBinding.loginImage, "登录");
                    loginBinding.loginBtn.setClickable(true);
                    BigToast.getInstance().showToast(context, response.msg);
                }

            }
        });
    }

    /**
     * 监听键盘，使得键盘弹起时，Logo消失
     */
    private void onKeyBoardListener() {

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                loginBinding.titleImage.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                loginBinding.titleImage.setVisibility(View.VISIBLE);
            }
        });
    }





    private void validVersion() {
        // Skips the request while an update dialog is already showing, which prevents duplicate
        // dialogs across resumes.
        if (dialog != null && dialog.isShowing()) return;
        VersionRequest versionRequest =new VersionRequest();
        versionRequest.osVersion=DeviceInfoUtils.getSystemVersion();
        // Sends 40 as the installed version code; the dialog appears only when the server's
        // lastAppVersionCode is greater. For example, 41 shows the dialog, while 40 shows nothing.
        versionRequest.appVersionCode=40;
        RetrofitApi.getAuthProtocol(this).version(versionRequest).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<VersionResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
            }

            @Override
            public void onNext(VersionResponse versionResponse) {
                super.onNext(versionResponse);
                L.d("更新：" + new Gson().toJson(versionResponse));
                if (versionResponse.code.equals("0000") && versionResponse.lastAppVersionCode > 40) {
                    dialog = new AlertDialog(context, "更新", versionResponse.remark, () -> {
                        L.d("system model:" + DeviceInfoUtils.getSystemModel());
                        // One specific device model opens its own market via DeviceInfoUtils;
                        // every other device builds a market intent whose URI depends on
                        // Build.BRAND.
                        if ("AECR Q5-T".equals(DeviceInfoUtils.getSystemModel())) {
                            DeviceInfoUtils.openLandiMarket(context);
                        } else {

                            Uri uri = Build.BRAND.equals("SUNMI") ? Uri.parse("market://woyou.market/appDetail?packageName=com.renlanex.pos&isUpdate=true") : Uri.parse("market://details?id=com.renlanex.pos");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // If no app can handle the market intent, the response's download url
                            // is tried next. If that is empty or also has no handler, a toast is
                            // shown.
                            try {
                                LoginActivity.this.startActivity(intent);
                            } catch (ActivityNotFoundException exception) {
                                //没有应用市场时改用下载地址打开
                                if (!TextUtils.isEmpty(versionResponse.url)) {
                                    Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionResponse.url));
                                    try {
                                        LoginActivity.this.startActivity(downloadIntent);
                                    } catch (ActivityNotFoundException e) {
                                        BigToast.getInstance().showToast(context, "无法打开下载地址");
                                    }
                                } else {
                                    BigToast.getInstance().showToast(context, "无法打开下载地址");
                                }
                            }
                        }

                    });
                    // The dialog cannot be closed with Back or an outside touch. Only when
                    // updateFlag is "force" does cancelling it finish the activity, which blocks
                    // login until the update.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    if ("force".equals(versionResponse.updateFlag)) {
                        dialog.setCancelListener(() -> LoginActivity.this.finish());
                    }
                    dialog.show();
                }

            }
        });
    }


    @AfterPermissionGranted(ContextRequestCode.PERMISSION_READ_PHONE_STATE)
    private void requiresPermission() {
        String[] perms = { Manifest.permission.READ_PHONE_STATE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请求获取设备信息", 10001, perms);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denying the phone-state permission closes the login screen entirely.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result on to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

    }


}
