/*
 * Resets a password by phone number. The user first requests a verification code, then submits the
 * phone, the code and the new password twice. A successful code request stores the returned
 * captchaId, which the later change request carries, and starts a sixty-second countdown that
 * locks the send button. Input is checked locally before each request, marking the failing field
 * with an error icon. The submit button is locked while the change request is pending and unlocked
 * on any failure; success closes the screen.
 */
package com.renlanex.pos.ui.auth.activity;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.auth.request.CaptchaRequest;
import com.renlanex.pos.api.vo.auth.request.ChangePasswordRequest;
import com.renlanex.pos.api.vo.auth.response.CaptchaResponse;
import com.renlanex.pos.databinding.ActivityForgetPasswordBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class ForgetPasswordActivity extends AppCompatActivity {
    private ActivityForgetPasswordBinding binding;
    private Context context;
    /**
     * Holds the id from the latest successful captcha response; it is sent with the change request
     * alongside the typed code.
     */
    private String captchaId = "";
    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityForgetPasswordBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle("忘记密码");
        actionBar.setDisplayHomeAsUpEnabled(true);
        ListenerUtils.setClickListener(this::onViewClicked, binding.sendCodeBtn, binding.submitBtn);
    }

    public void onViewClicked(View view) {
        // setError with a custom icon needs the drawable's bounds set beforehand, so they are set
        // to its intrinsic size before either branch can use it.
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_edit_error);
        Objects.requireNonNull(drawable).setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        switch (view.getId()) {
            case R.id.sendCodeBtn:
                String phone = Objects.requireNonNull(binding.phoneEdit.getText()).toString();
                // Send-code path: an empty phone gives a toast, a malformed number marks the phone
                // field, otherwise the code is requested.
                if (StringUtils.hasEmpty(phone))
                    BigToast.getInstance().showToast(this, "有未填信息");
                else if (!StringUtils.isMobile(phone))
                    binding.phoneEdit.setError("手机号格式不正确", drawable);
                else
                    getCaptcha(phone);
                break;
            case R.id.submitBtn:
                String phone2 = Objects.requireNonNull(binding.phoneEdit.getText()).toString();
                String captcha = Objects.requireNonNull(binding.captchaEdit.getText()).toString();
                String password = Objects.requireNonNull(binding.passwordEdit.getText()).toString();
                String passwordAgain = Objects.requireNonNull(binding.passwordAgainEdit.getText()).toString();
                // Checks stop at the first failure: all four fields filled, phone format, password
                // of at least six characters, then both passwords equal. For example, "12345"
                // fails the length check before the match is compared.
                if (StringUtils.hasEmpty(phone2, captcha, password, passwordAgain))
                    BigToast.getInstance().showToast(this, "有未填信息");
                else if (!StringUtils.isMobile(phone2))
                    binding.phoneEdit.setError("手机号格式不正确", drawable);
                else if (password.length() < 6)
                    binding.passwordEdit.setError("密码不能少于6位", drawable);
                else if (!password.equals(passwordAgain))
                    binding.passwordAgainEdit.setError("两次密码填写不一致", drawable);
                else
                    changePassword(phone2, captcha, captchaId, password);
                break;
        }
    }

    private void getCaptcha(String phone) {
        CaptchaRequest request = new CaptchaRequest(1, phone);
        RetrofitApi.getAuthProtocol(context).captcha(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CaptchaResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(CaptchaResponse response) {
                        super.onNext(response);
                        if ("0000".equals(response.code)) {
                            // Replaced on every successful request, so only the newest code's id
                            // is sent.
                            captchaId = response.captchaId;
                            // 60000 ms in total with 1000 ms ticks. Each tick shows whole seconds
                            // left by integer division, so 42500 ms remaining shows "42秒".
                            countDownTimer = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // The button is locked on every tick and unlocked only in
                                    // onFinish, so it stays unusable for the full countdown.
                                    binding.sendCodeBtn.setClickable(false);
                                    binding.sendCodeBtn.setText(millisUntilFinished / 1000 + "秒");
                                }

                                @Override
                                public void onFinish() {
                                    binding.sendCodeBtn.setText("重新获取");
                                    binding.sendCodeBtn.setClickable(true);
                                }
                            }.start();
                        } else {
                            // On a non-success code no countdown starts and captchaId keeps its
                            // earlier value.
                            BigToast.getInstance().showToast(context, response.msg);
                        }
                    }
                });
    }

    private void changePassword(String phone, String captcha, String captchaId, String password) {
        UiUtils.setButtonLoading(context, binding.submitBtn, binding.submitImage);
        // Locked so repeated taps cannot send duplicate change requests; both failure paths below
        // unlock it and restore the label.
        binding.submitBtn.setClickable(false);
        ChangePasswordRequest request = new ChangePasswordRequest(0, phone, captcha, captchaId, password);
        RetrofitApi.getAuthProtocol(this).changePassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        UiUtils.setButtonNormal(binding.submitBtn, binding.submitImage, "确认修改");
                        binding.submitBtn.setClickable(true);
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // Only "0000" counts as success; anything else shows the server's msg and
                        // lets the user retry.
                        if ("0000".equals(response.code)) {
                            BigToast.getInstance().showToast(context, "修改成功");
                            finish();
                        } else {
                            BigToast.getInstance().showToast(context, response.msg);
                            UiUtils.setButtonNormal(binding.submitBtn, binding.submitImage, "确认修改");
                            binding.submitBtn.setClickable(true);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so pending ticks stop touching the destroyed screen's
        // views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action-bar up arrow closes the screen the same way as back.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
