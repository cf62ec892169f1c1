/*
 * Registers a new account with a phone number, an SMS captcha, a password and an optional agent
 * phone. Sending the code calls getCaptcha, which stores the server's captchaId and starts a
 * 60-second countdown on the send button. Registering calls register, which needs that captchaId.
 * So a successful captcha request has to come before registration, and the register button refuses
 * with a toast until it has. On success the shop-setup screen opens with the returned token, and
 * this activity finishes.
 */
package com.renlanex.pos.ui.auth.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.auth.request.CaptchaRequest;
import com.renlanex.pos.api.vo.auth.request.RegisterRequest;
import com.renlanex.pos.api.vo.auth.response.CaptchaResponse;
import com.renlanex.pos.api.vo.auth.response.RegisterResponse;
import com.renlanex.pos.databinding.ActivityRegisterBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class RegisterActivity extends AppCompatActivity {
    private ActivityRegisterBinding registerBinding;
    private Context context;
    /**
     * Starts empty and is filled only by a successful captcha response; register checks it for
     * emptiness to block a submit without a code.
     */
    private String captchaId = "";
    /**
     * Kept in a field so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        registerBinding = ActivityRegisterBinding.inflate(LayoutInflater.from(this));
        setContentView(registerBinding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle("注册账号");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_title_back_arrow);
        ListenerUtils.setClickListener(this::onViewClicked, registerBinding.sendCodeBtn, registerBinding.registerBtn);
    }

    public void onViewClicked(View view) {
        // The error icon's bounds are set to its own size, because setError needs a drawable with
        // bounds in order to draw it.
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_edit_error);
        Objects.requireNonNull(drawable).setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        switch (view.getId()) {
            case R.id.sendCodeBtn:
                String phone = Objects.requireNonNull(registerBinding.phoneEdit.getText()).toString();
                if (TextUtils.isEmpty(phone)) {
                    BigToast.getInstance().showToast(this, "有未填信息");
                } else if (!StringUtils.isMobile(phone)) {
                    registerBinding.phoneEdit.setError("手机号格式不正确",
                            drawable);
                } else
                    getCaptcha(phone);
                break;
            case R.id.registerBtn:
                String phone1 = Objects.requireNonNull(registerBinding.phoneEdit.getText()).toString();
                String captcha = Objects.requireNonNull(registerBinding.captchaEdit.getText()).toString();
                String password1 = Objects.requireNonNull(registerBinding.passwordEdit.getText()).toString();
                String password2 = Objects.requireNonNull(registerBinding.passwordAgainEdit.getText()).toString();
                String agentPhone = Objects.requireNonNull(registerBinding.agentEdit.getText()).toString();
                // The agent phone is left out of the empty check, so it is optional. It is
                // format-checked only when filled in, and a bad value there also puts the error on
                // the phone field.
                if (StringUtils.hasEmpty(phone1, captcha, password1, password2)) {
                    BigToast.getInstance().showToast(this, "有未填信息");
                } else if (!StringUtils.isMobile(phone1) || (!TextUtils.isEmpty(agentPhone) && !StringUtils.isMobile(agentPhone))) {
                    registerBinding.phoneEdit.setError("手机号格式不正确",
                            drawable);
                } else if (password1.length() < 6) {
                    registerBinding.passwordEdit.setError("密码不能少于6位",
                            drawable);
                } else if (!password1.equals(password2)) {
                    registerBinding.passwordAgainEdit.setError("两次密码填写不一致",
                            drawable);
                } else if (!registerBinding.protolCheck.isChecked()) {
                    BigToast.getInstance().showToast(this, "注册前请确认用户协议");
                } else if (TextUtils.isEmpty(captchaId)) {
                    BigToast.getInstance().showToast(this, "请获取验证码后再进行下一步操作");
                } else {
                    register(phone1, password1, captchaId, captcha, agentPhone);
                }
                break;
            default:
                break;
        }
    }

    private void getCaptcha(String phone) {
        CaptchaRequest request = new CaptchaRequest(0, phone);
        RetrofitApi.getAuthProtocol(this).captcha(request).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<CaptchaResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                BigToast.getInstance().showToast(RegisterActivity.this, e.message);
            }

            @Override
            public void onNext(CaptchaResponse response) {
                super.onNext(response);
                if ("0000".equals(response.code)) {
                    // Saves the server's captcha id, which register sends together with the code
                    // the user types in.
                    RegisterActivity.this.captchaId = response.captchaId;
                    // Counts 60 seconds in 1-second ticks. Each tick disables the send button and
                    // shows the whole seconds left (for example, 59000 ms shows "59秒"). onFinish
                    // re-enables the button with retry text.
                    countDownTimer = new CountDownTimer(60000L, 1000L) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onTick(long millisUntilFinished) {
                            registerBinding.sendCodeBtn.setClickable(false);
                            registerBinding.sendCodeBtn.setText(millisUntilFinished / 1000L + "秒");
                        }

                        @Override
                        public void onFinish() {
                            registerBinding.sendCodeBtn.setText("重新获取");
                            registerBinding.sendCodeBtn.setClickable(true);
                        }
                    };
                    countDownTimer.start();
                } else {
                    BigToast.getInstance().showToast(RegisterActivity.this, response.msg);
                }
            }
        });
    }

    private void register(String phone, String password, String captchaId, String captcha, String agent) {
        // Loading state plus disabled click blocks double submission; only the error and
        // non-success branches restore the button, since success finishes the activity.
        UiUtils.setButtonLoading(this, registerBinding.registerBtn, registerBinding.registerImage);
        registerBinding.registerBtn.setClickable(false);
        RegisterRequest request = new RegisterRequest(phone, captcha, captchaId, password, agent);
        RetrofitApi.getAuthProtocol(this).register(request).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<RegisterResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                UiUtils.setButtonNormal(registerBinding.registerBtn, registerBinding.registerImage, "注册");
                registerBinding.registerBtn.setClickable(true);
                BigToast.getInstance().showToast(RegisterActivity.this, e.message);
            }

            @Override
            public void onNext(RegisterResponse response) {
                super.onNext(response);
                if ("0000".equals(response.code)) {
                    Intent intent = new Intent(RegisterActivity.this, AddShopActivity.class);
                    intent.putExtra("token", response.token);
                    RegisterActivity.this.startActivity(intent);
                    RegisterActivity.this.finish();
                } else {
                    BigToast.getInstance().showToast(RegisterActivity.this, response.msg);
                    UiUtils.setButtonNormal(registerBinding.registerBtn, registerBinding.registerImage, "注册");
                    registerBinding.registerBtn.setClickable(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any running countdown so that its ticks do not update the button after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes this screen, returning to the one that opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
