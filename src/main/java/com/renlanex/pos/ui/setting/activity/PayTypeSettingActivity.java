/*
 * Lets the user choose the default payment method for the cashier. initView shows only the option
 * rows whose pay way PayType.hasPayWay reports as present. It then checks the radio button that
 * matches CashierSetting.getDefaultPayType(true). When the user touches a button, onCheckedChanged
 * stores the matching PayType constant in the default MMKV instance. setNoCheck then unchecks the
 * other five buttons, so one selection remains across all six.
 */
package com.renlanex.pos.ui.setting.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.setting.CashierSetting;
import com.renlanex.pos.databinding.ActivityPayTypeSettingBinding;
import com.tencent.mmkv.MMKV;

/**
 * 收银设置 支付方式
 */

public class PayTypeSettingActivity extends AppCompatActivity {

    private ActivityPayTypeSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayTypeSettingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("支付方式设置");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // initView runs before the check listener is attached, so its setChecked calls do not
        // reach onCheckedChanged and do not rewrite the stored value.
        initView();
        ListenerUtils.setCheckListener(this::onCheckedChanged,
                binding.alipayRb,
                binding.webchatPayRb,
                binding.cardRb,
                binding.cashRb,
                binding.scanRb,
                binding.bookRb);
    }


    private void initView() {
        // Each single-type row is shown only when its own pay way is present, and is otherwise
        // removed from layout with GONE.
        binding.cashLayout.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.CASH)) ? View.VISIBLE : View.GONE);
        binding.wechatPayLayout.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.WECHAT)) ? View.VISIBLE : View.GONE);
        binding.alipayLayout.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.ALIPAY)) ? View.VISIBLE : View.GONE);
        binding.bookLayout.setVisibility(PayType.hasPayWay(PayType.getTypeStr(PayType.BOOKING)) ? View.VISIBLE : View.GONE);
        // One scan row stands for three pay types and is shown if any of them is present; the card
        // row below does the same for the two card types.
        if (PayType.hasPayWay(PayType.getTypeStr(PayType.SCAN))
                || PayType.hasPayWay(PayType.getTypeStr(PayType.ABC_CHASE_AGGREGATE))
                || PayType.hasPayWay(PayType.getTypeStr(PayType.ICBC_CHASE_AGGREGATE))) {
            binding.scanLayout.setVisibility(View.VISIBLE);
        } else {
            binding.scanLayout.setVisibility(View.GONE);
        }
        if (PayType.hasPayWay(PayType.getTypeStr(PayType.IC_CARD))
                || PayType.hasPayWay(PayType.getTypeStr(PayType.MAGNETIC_CARD))) {
            binding.cardLayout.setVisibility(View.VISIBLE);
        } else {
            binding.cardLayout.setVisibility(View.GONE);
        }
        // The buttons map many-to-one: IC_CARD and MAGNETIC_CARD both check cardRb, and the three
        // scan types check scanRb. If the stored default matches none of these, no button is
        // checked.
        if (CashierSetting.getDefaultPayType(true) == PayType.WECHAT) {
            binding.webchatPayRb.setChecked(true);
        }
        if (CashierSetting.getDefaultPayType(true) == PayType.ALIPAY) {
            binding.alipayRb.setChecked(true);
        }
        if (CashierSetting.getDefaultPayType(true) == PayType.CASH) {
            binding.cashRb.setChecked(true);
        }
        if (CashierSetting.getDefaultPayType(true) == PayType.BOOKING) {
            binding.bookRb.setChecked(true);
        }
        if (CashierSetting.getDefaultPayType(true) == PayType.IC_CARD
                || CashierSetting.getDefaultPayType(true) == PayType.MAGNETIC_CARD) {
            binding.cardRb.setChecked(true);
        }
        if (CashierSetting.getDefaultPayType(true) == PayType.SCAN
                || CashierSetting.getDefaultPayType(true) == PayType.ABC_CHASE_AGGREGATE
                || CashierSetting.getDefaultPayType(true) == PayType.ICBC_CHASE_AGGREGATE) {
            binding.scanRb.setChecked(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes this screen; the call still falls through to the
        // superclass.
        if (android.R.id.home == item.getItemId()) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only touch-driven changes are handled. Programmatic setChecked calls, including the
        // unchecks from setNoCheck, arrive with isPressed false and are ignored, so they cannot
        // overwrite the saved choice.
        if (!buttonView.isPressed()) return;
        switch (buttonView.getId()) {
            case R.id.cashRb:
                if (isChecked) {
                    // The write goes straight to MMKV under this key rather than through
                    // CashierSetting; only the true-to-checked transition saves.
                    MMKV.defaultMMKV().putInt("CASHIER_SETTING_DEFAULT_PAY_TYPE", PayType.CASH);
                    setNoCheck(binding.cashRb);
                }
                break;
            case R.id.scanRb:
                if (isChecked) {
                    // The scan button always saves SCAN, even if the previous default was one of
                    // the aggregate scan types.
                    MMKV.defaultMMKV().putInt("CASHIER_SETTING_DEFAULT_PAY_TYPE", PayType.SCAN);
                    setNoCheck(binding.scanRb);
                }
                break;
            case R.id.alipayRb:
                if (isChecked) {
                    MMKV.defaultMMKV().putInt("CASHIER_SETTING_DEFAULT_PAY_TYPE", PayType.ALIPAY);
                    setNoCheck(binding.alipayRb);
                }
                break;
            case R.id.webchatPayRb:
                if (isChecked) {
                    MMKV.defaultMMKV().putInt("CASHIER_SETTING_DEFAULT_PAY_TYPE", PayType.WECHAT);
                    setNoCheck(binding.webchatPayRb);
                }
                break;
            case R.id.cardRb:
                if (isChecked) {
                    // The card button always saves IC_CARD. A stored MAGNETIC_CARD therefore
                    // becomes IC_CARD once the user taps it, yet both values re-check cardRb on
                    // the next open.
                    MMKV.defaultMMKV().putInt("CASHIER_SETTING_DEFAULT_PAY_TYPE", PayType.IC_CARD);
                    setNoCheck(binding.cardRb);
                }
                break;
            case R.id.bookRb:
                if (isChecked) {
                    MMKV.defaultMMKV().putInt("CASHIER_SETTING_DEFAULT_PAY_TYPE", PayType.BOOKING);
                    setNoCheck(binding.bookRb);
                }
                break;
        }
    }

    private void setNoCheck(RadioButton radioButtonCheck) {
        // All six buttons are listed here, and every one except the tapped button is set
        // unchecked.
        RadioButton[] radioButtons = new RadioButton[]{binding.cashRb, binding.scanRb, binding.alipayRb, binding.webchatPayRb, binding.cardRb, binding.bookRb};
        for (RadioButton r : radioButtons) {
            if (!r.equals(radioButtonCheck))
                r.setChecked(false);
        }
    }
}
