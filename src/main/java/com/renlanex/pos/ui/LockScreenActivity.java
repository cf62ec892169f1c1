/*
 * Shows a lock screen for the stored user that is dismissed by re-entering that user's password.
 * onCreate fills in the saved user name, logs the lock event and wires the submit button to
 * onViewClicked. onViewClicked checks the password format locally and only then calls login with
 * the name read from MMKV. login sends the request off the main thread and handles the reply on
 * it: a success code stores fresh tokens and finishes the activity, anything else shows the server
 * message. The back key is swallowed, and the lock image hides while the soft keyboard is open.
 */
package com.renlanex.pos.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.auth.request.LoginRequest;
import com.renlanex.pos.api.vo.auth.response.LoginResponse;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.ActivityLockScreenBinding;
import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.widget.SoftKeyBoardListener;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class LockScreenActivity extends Activity {
    private ActivityLockScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ActivityLockScreenBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        onKeyBoardListener();

        // Same MMKV key that onViewClicked reads and login rewrites, so the displayed name is the
        // account being unlocked.
        binding.nameText.setText(MMKV.defaultMMKV().decodeString("key_user_name"));
        PosApp.get(this).sendLog("standard",UserInfo.getUserName() + "锁屏");

        ListenerUtils.setClickListener(this::onViewClicked, binding.submitBtn);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes the back key so the activity is never closed by it; every other
        // key goes through the normal dispatch below.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //拦截back键 不执行到父类方法即可
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void login(String loginName, String password) {
        // The device serial is sent alongside the credentials.
        final LoginRequest loginRequest = new LoginRequest(loginName, password, DeviceInfoUtils.getSerial());
        // The network call runs on the io scheduler, while callbacks are moved to the main thread
        // because they show toasts and finish the activity.
        RetrofitApi.getAuthProtocol(this).login(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<LoginResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        BigToast.getInstance().showToast(LockScreenActivity.this, e.message);
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        super.onNext(response);
                        // Calling equals on the literal keeps a null code from throwing; it then
                        // falls to the else branch like any other non-success code.
                        if ("0000".equals(response.code)) {
                            PosApp.get(LockScreenActivity.this).sendLog("standard",UserInfo.getUserName() + "解锁屏幕");
                            // Tokens and name are written before finish so whatever screen resumes
                            // reads the refreshed session from MMKV.
                            MMKV.defaultMMKV().putString("key_refresh_token", response.refreshToken);
                            MMKV.defaultMMKV().putString("key_access_token", response.token);
                            MMKV.defaultMMKV().putString("key_user_name", loginName);
                            LockScreenActivity.this.finish();
                        } else {
                            BigToast.getInstance().showToast(LockScreenActivity.this, response.msg);
                        }
                    }
                });
    }

    /**
     * 监听软键盘显示隐藏
     */
    private void onKeyBoardListener() {
        // Hiding the lock image while the keyboard is up leaves room for the password field and
        // button.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            //键盘监听
            @Override
            public void keyBoardShow(int height) {
                //键盘打开
                binding.lockImage.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                //键盘关闭
                binding.lockImage.setVisibility(View.VISIBLE);
            }
        });
    }

    public void onViewClicked(View view) {
        // The login name comes from storage, not from the user, so only the stored account can
        // unlock.
        String loginName = MMKV.defaultMMKV().decodeString("key_user_name");
        // A badly formatted password is rejected locally with an inline error and never reaches
        // the server.
        if (!StringUtils.isPassword(binding.passwordEdit.getText().toString())) {
            Drawable drawable = ContextCompat.getDrawable(LockScreenActivity.this, R.mipmap.ic_edit_error);
            // setError with an icon needs the drawable's bounds set first, otherwise the icon is
            // not drawn.
            Objects.requireNonNull(drawable).setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
            binding.passwordEdit.setError(getResources().getString(R.string.login_password_invalid), drawable);
        } else {
            login(loginName, binding.passwordEdit.getText().toString());
        }
    }
}
