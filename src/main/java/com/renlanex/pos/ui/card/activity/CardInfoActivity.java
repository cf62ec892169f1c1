/*
 * Shows one prepaid card's details, passed in as JSON, and lets the operator switch between
 * consumption and deposit record lists, open the deposit screen, return the card or change its
 * password. Button visibility follows the user's permissions, while enablement follows the card's
 * activation and password state. Each server call runs on the io scheduler and reports back on the
 * main thread. There a response code of "0000" takes the success branch and any other code shows
 * the server message. The parsed response field is shared by every action, and currentFragment
 * tracks which record list is on screen.
 */
package com.renlanex.pos.ui.card.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.card.request.CardChangePwdRequest;
import com.renlanex.pos.api.vo.card.request.CardGiveBackRequest;
import com.renlanex.pos.api.vo.card.request.CardVerifyPasswordRequest;
import com.renlanex.pos.api.vo.card.response.CardInfoResponse;
import com.renlanex.pos.constant.PwdType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.ActivityCardInfoBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.dualscreen.DualScreenUtils;
import com.renlanex.pos.ui.card.dialog.CardGiveBackDialog;
import com.renlanex.pos.ui.card.fragment.CardConsumeRecordFragment;
import com.renlanex.pos.ui.card.fragment.CardDepositRecordFragment;
import com.renlanex.pos.utils.NoDoubleClickUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.PasswordDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * @Description: 预付卡详情
 */
public class CardInfoActivity extends AppCompatActivity {

    Context context;
    private ActivityCardInfoBinding binding;
    private CardConsumeRecordFragment consumeFragment;
    private CardDepositRecordFragment depositFragment;
    /**
     * Card parsed once in initView; every request, dialog and fragment argument reads its uid and
     * amounts from here, so it must be set before any click handler runs.
     */
    private CardInfoResponse response;
    /**
     * Last fragment passed to startFragment. It is compared with consumeFragment and
     * depositFragment to decide between building a new fragment and reloading the one already
     * shown.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityCardInfoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        DualScreenUtils.getInstance().initSettlementScreen(context);
        // initView runs before the action bar is set up; requireNonNull below throws if the theme
        // gives this activity no action bar.
        initView();


        //获取Actionbar
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab).setTitle("预付卡详情");
        //左侧添加一个默认的返回图标
        ab.setDisplayHomeAsUpEnabled(true);
        //设置返回图标
        ab.setHomeAsUpIndicator(R.mipmap.ic_title_back_arrow);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes the screen, then falls through to the super call, whose value is
                // returned for every item.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        // The launching Intent must carry a "card" extra holding CardInfoResponse JSON; without it
        // response is null and the first field read below fails.
        response = new Gson().fromJson(getIntent().getStringExtra("card"), CardInfoResponse.class);
        binding.nameText.setText("卡名称：" + response.title);
        binding.idText.setText("卡号：" + response.cardNo);
        binding.pwdText.setText("密码状态：" + this.getPwdTypeStr(response.pwdStatus));
        // Only status "activated" enables returning the card; any other value, including a
        // different letter case, is shown as not activated.
        if (response.status.equals("activated")) {
            binding.statusText.setText("状态：已激活");
            binding.giveBackBtn.setBackgroundResource(R.color.red_700);
            binding.giveBackBtn.setEnabled(true);
        } else {
            binding.statusText.setText("状态：未激活");
            binding.giveBackBtn.setBackgroundResource(R.color.blue_grey_200);
            binding.giveBackBtn.setEnabled(false);
        }

        // These permission checks only control visibility and are independent of the enabled state
        // set from the card status, so a visible button can still be grey and disabled.
        if (UserInfo.getPermissions().contains("v1:aim:card:recharge")) {
            binding.depositBtn.setVisibility(View.VISIBLE);
        } else {
            binding.depositBtn.setVisibility(View.GONE);
        }
        if (UserInfo.getPermissions().contains("v1:aim:card:returnCard")) {
            binding.giveBackBtn.setVisibility(View.VISIBLE);
        } else {
            binding.giveBackBtn.setVisibility(View.GONE);
        }
        if (UserInfo.getPermissions().contains("v1:aim:card:resetPassword")) {
            binding.pwdBtn.setVisibility(View.VISIBLE);
        } else {
            binding.pwdBtn.setVisibility(View.GONE);
        }
        binding.depositText.setText("押金：" + response.depositAmount);
        binding.amountText.setText("可用金额：" + response.total);
        // The password button is teal and enabled only when the card needs a password and is
        // activated; e.g. an activated card with NO_NEED stays grey and disabled.
        binding.pwdBtn.setBackgroundResource(response.pwdStatus == PwdType.NO_NEED || !response.status.equals("activated") ? R.color.blue_grey_200 : R.color.teal_300);
        binding.pwdBtn.setEnabled(response.pwdStatus != PwdType.NO_NEED && response.status.equals("activated"));
        // The consumption record list is the default tab, shown before the click listeners are
        // attached.
        chooseConsume();
        ListenerUtils.setClickListener(this::onViewClicked, binding.consumeRecordBtn, binding.depositRecordBtn, binding.depositBtn, binding.giveBackBtn, binding.pwdBtn);

    }

    /**
     * Builds the return request first, then asks for confirmation through CardGiveBackDialog,
     * which shows the deposit and balance. On confirm, a card that needs no password is returned
     * directly; any other card goes through a password prompt and then retryGiveBack.
     */
    private void giveBack() {
        CardGiveBackRequest request = new CardGiveBackRequest();
        request.cardUid = response.cardUid;
        request.deviceId = UserInfo.getDeviceId();
        if (response.pwdStatus == PwdType.NO_NEED) {
            new CardGiveBackDialog(this, response.depositAmount, response.balance, new CardGiveBackDialog.GiveBackListener() {
                @Override
                public void onGiveBack() {
                    // This path leaves the request's password unset, because the card's password
                    // status is NO_NEED.
                    RetrofitApi.getCardProtocol(context).giveBack(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            super.onError(e);
                            BigToast.getInstance().showToast(context, e.message);
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            super.onNext(baseResponse);
                            if (baseResponse.code.equals("0000")) {
                                BigToast.getInstance().showToast(context, "退卡成功");
                                // On success the receipt is printed from the card data parsed at
                                // start, not from the server reply, and the activity then closes.
                                DeviceUtils.printCardGiveback(context, response);
                                finish();
                            } else {
                                BigToast.getInstance().showToast(context, baseResponse.msg);
                            }
                        }
                    });
                }
            }).show();
        } else {
            new CardGiveBackDialog(this, response.depositAmount, response.balance, new CardGiveBackDialog.GiveBackListener() {
                @Override
                public void onGiveBack() {
                    new PasswordDialog(context, "请输入密码", CardInfoActivity.this::retryGiveBack).show();
                }
            }).show();
        }
    }

    /**
     * Two-step return for cards with a password. verifyPwd checks the password first, and only a
     * success code leads to the giveBack call, which carries the same password. A failed check
     * stops after showing the server message.
     */
    public void retryGiveBack(String pwd) {
        CardVerifyPasswordRequest request = new CardVerifyPasswordRequest();
        request.cardUid = response.cardUid;
        request.password = pwd;

        CardGiveBackRequest giveBackRequest = new CardGiveBackRequest();
        giveBackRequest.cardUid = response.cardUid;
        giveBackRequest.deviceId =  UserInfo.getDeviceId();

        RetrofitApi.getCardProtocol(this).verifyPwd(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                BigToast.getInstance().showToast(context, e.message);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.code.equals("0000")) {
                    //退卡
                    giveBackRequest.password = pwd;
                    RetrofitApi.getCardProtocol(context).giveBack(giveBackRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            super.onError(e);
                            BigToast.getInstance().showToast(context, e.message);
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            super.onNext(baseResponse);
                            if (baseResponse.code.equals("0000")) {
                                BigToast.getInstance().showToast(context, "退卡成功");
                                DeviceUtils.printCardGiveback(context, response);
                                finish();
                            } else {
                                BigToast.getInstance().showToast(context, baseResponse.msg);
                            }
                        }
                    });
                } else {
                    BigToast.getInstance().showToast(context, baseResponse.msg);
                }
            }
        });
    }

    /**
     * Highlights the consumption tab. It builds a fresh CardConsumeRecordFragment when none exists
     * or another list is showing; otherwise it re-shows the current one and asks it to reload for
     * this card's uid.
     */
    private void chooseConsume() {
        binding.consumeRecordBtn.setBackgroundResource(R.color.teal_300);
        binding.depositRecordBtn.setBackgroundResource(R.color.blue_grey_200);
        // E.g. the consumption list is shown and the user taps deposit, then consumption:
        // currentFragment is now the deposit fragment, so a new consumption fragment is built
        // instead of reusing the old one.
        if (consumeFragment == null || currentFragment != consumeFragment) {
            consumeFragment = new CardConsumeRecordFragment();
            startFragment(consumeFragment);
        } else {
            startFragment(consumeFragment);
            consumeFragment.reload(response.cardUid);
        }
    }

    /**
     * description: onclick事件
     */
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.consumeRecordBtn: //消费记录
                chooseConsume();
                break;
            case R.id.depositRecordBtn: //充值记录
                binding.depositRecordBtn.setBackgroundResource(R.color.teal_300);
                binding.consumeRecordBtn.setBackgroundResource(R.color.blue_grey_200);

                // Same rule as chooseConsume: a new deposit fragment unless it is already on
                // screen, in which case it replaces itself and reloads.
                if (depositFragment == null || currentFragment != depositFragment) {
                    depositFragment = new CardDepositRecordFragment();
                    startFragment(depositFragment);
                } else {
                    startFragment(depositFragment);
                    depositFragment.reload(response.cardUid);
                }
                break;
            case R.id.depositBtn: //充值
                // NoDoubleClickUtils filters rapid repeat taps so that one tap opens one deposit
                // screen.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    intent = new Intent(context, CardDepositActivity.class);
                    intent.putExtra("card", new Gson().toJson(response));
                    // The card is re-serialized from the parsed response, and request code 4 is
                    // matched in onActivityResult.
                    startActivityForResult(intent, 4);
                }
                break;
            case R.id.giveBackBtn: //退卡
                this.giveBack();
                break;
            case R.id.pwdBtn: //修改密码
                this.changePwd();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful deposit closes this screen instead of refreshing it; the amounts shown here
        // come only from the launch JSON and are not fetched again.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            finish();
        }
    }

    /**
     * Three PasswordDialogs are chained, and each one's callback opens the next, so the old
     * password, new password and confirmation are collected in that order before any request is
     * sent. The old password is not checked here; the server judges it in changePwd.
     */
    private void changePwd() {
        new PasswordDialog(context, "请输入原密码", oldPwd -> new PasswordDialog(context, "请输入新密码", newPwd -> new PasswordDialog(context, "请再次输入新密码", confirmPwd -> {
            // A mismatch between the new password and its confirmation sends nothing, and the user
            // must start again from the first prompt.
            if (newPwd.equals(confirmPwd)) {
                CardChangePwdRequest request = new CardChangePwdRequest();
                request.cardUid = response.cardUid;
                request.oldPassword = oldPwd;
                request.newPassword = newPwd;
                RetrofitApi.getCardProtocol(context).changePwd(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "修改成功");
                        } else {
                            BigToast.getInstance().showToast(context, baseResponse.msg);
                        }
                    }
                });
            } else {
                BigToast.getInstance().showToast(context, "两次密码填写不一致，请重试");
            }
        }).show()).show()).show();
    }

    /**
     * Stores the card uid under "id" in the fragment's arguments, records f as current and
     * replaces whatever is in layout_frame_card with it. commit only schedules the transaction, so
     * the fragment is attached after this method returns, while currentFragment is updated at
     * once.
     */
    private void startFragment(Fragment f) {
        Bundle bundle = new Bundle();
        bundle.putString("id", response.cardUid);
        f.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFragment != f) {
            currentFragment = f;
        }
        ft.replace(R.id.layout_frame_card, f).commit();
    }

    /**
     * Maps the numeric password status to a label: 0, 1 and 2 have texts, and any other value
     * yields an empty string, so the status line shows only its prefix.
     */
    private String getPwdTypeStr(int type) {
        String str = "";
        switch (type) {
            case 0:
                str = "无需密码";
                break;
            case 1:
                str = "初始密码";
                break;
            case 2:
                str = "已重置";
                break;
        }
        return str;
    }

}
