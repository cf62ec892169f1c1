/*
 * Settings screen for how cashier amounts drop their trailing digits, with one checkbox for cash
 * amounts and five mutually exclusive radio buttons for the rounding rule. On create it reads the
 * current values from CashierSetting and checks the matching controls. After that, every change
 * the user makes is written straight to the default MMKV store under fixed string keys. Changes
 * made in code, such as the initial checks and the clearing of the other radio buttons, are not
 * saved because the handler ignores views that are not pressed.
 */
package com.renlanex.pos.ui.setting.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.setting.CashierSetting;
import com.renlanex.pos.databinding.ActivityAmountSettingBinding;
import com.tencent.mmkv.MMKV;

public class AmountSettingActivity extends AppCompatActivity {

    private ActivityAmountSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through view binding before setContentView so that every control
        // can be reached through binding.
        binding = ActivityAmountSettingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("收银金额尾数设置");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The saved state is applied before the listener is registered on the next line, so
        // setting these initial checks does not trigger the save handler.
        initView();

        ListenerUtils.setCheckListener(this::onCheckedChanged,
                binding.cashCheck,binding.jiaoRb,binding.yuanRb,binding.jiaoHalfRb,binding.yuanHalfRb,binding.realRb);
    }

    private void initView() {
        // This only ever checks the box, so when cashZero() is false the box keeps whatever state
        // the layout gives it.
        if(CashierSetting.cashZero()){
            binding.cashCheck.setChecked(true);
        }
        // Each rule is compared separately; if the stored rule matches none of the five constants,
        // none of these calls checks a radio button.
        if(CashierSetting.getZeroRule() == CashierSetting.SMALL_CHANGE_RULE_NO){
            binding.realRb.setChecked(true);
        }

        if(CashierSetting.getZeroRule() == CashierSetting.SMALL_CHANGE_RULE_JIAO_DOWN){
            binding.jiaoRb.setChecked(true);
        }
        if(CashierSetting.getZeroRule() == CashierSetting.SMALL_CHANGE_RULE_YUAN_DOWN){
            binding.yuanRb.setChecked(true);
        }
        if(CashierSetting.getZeroRule() == CashierSetting.SMALL_CHANGE_RULE_JIAO_HALF_UP){
            binding.jiaoHalfRb.setChecked(true);
        }
        if(CashierSetting.getZeroRule() == CashierSetting.SMALL_CHANGE_RULE_YUAN_HALF_UP){
            binding.yuanHalfRb.setChecked(true);
        }
    }


    /**
     * 点击返回按钮
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar closes the screen, and the item is still passed on to
        // super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Calls to setChecked in code (setNoCheck, initView) also reach this listener with
        // isPressed() false; returning here keeps them from overwriting the saved setting.
        if (!buttonView.isPressed()) return;
        switch (buttonView.getId()) {
            case R.id.cashCheck:
                //开启现金金额尾数抹零
                MMKV.defaultMMKV().putBoolean("CASHIER_SETTING_KEY_FOR_CASH", isChecked);
                break;
            case R.id.yuanRb:
                // Only the newly checked button saves anything, and unchecking is ignored; for
                // example, tapping yuanRb stores YUAN_DOWN and then clears realRb, jiaoRb,
                // jiaoHalfRb and yuanHalfRb.
                if (isChecked) {
                    //元抹零
                    MMKV.defaultMMKV().putInt("CASHIER_SETTING_KEY_SMALL_CHANGE_RULE", CashierSetting.SMALL_CHANGE_RULE_YUAN_DOWN);
                    setNoCheck(new RadioButton[]{binding.realRb,binding.jiaoRb,binding.jiaoHalfRb,binding.yuanHalfRb});
                }
                break;
            case R.id.jiaoRb:
                if (isChecked) {
                    //角抹零
                    MMKV.defaultMMKV().putInt("CASHIER_SETTING_KEY_SMALL_CHANGE_RULE", CashierSetting.SMALL_CHANGE_RULE_JIAO_DOWN);
                    setNoCheck(new RadioButton[]{binding.realRb,binding.yuanRb,binding.jiaoHalfRb,binding.yuanHalfRb});
                }
                break;
            case R.id.realRb:
                if (isChecked) {
                    //真实
                    MMKV.defaultMMKV().putInt("CASHIER_SETTING_KEY_SMALL_CHANGE_RULE", CashierSetting.SMALL_CHANGE_RULE_NO);
                    setNoCheck(new RadioButton[]{binding.jiaoRb,binding.yuanRb,binding.jiaoHalfRb,binding.yuanHalfRb});
                }
                break;
            case R.id.yuanHalfRb:
                if (isChecked) {
                    //元半抹零
                    MMKV.defaultMMKV().putInt("CASHIER_SETTING_KEY_SMALL_CHANGE_RULE", CashierSetting.SMALL_CHANGE_RULE_YUAN_HALF_UP);
                    setNoCheck(new RadioButton[]{binding.realRb,binding.yuanRb,binding.jiaoHalfRb,binding.jiaoRb});
                }
                break;
            case R.id.jiaoHalfRb:
                if (isChecked) {
                    //角半抹零
                    MMKV.defaultMMKV().putInt("CASHIER_SETTING_KEY_SMALL_CHANGE_RULE", CashierSetting.SMALL_CHANGE_RULE_JIAO_HALF_UP);
                    setNoCheck(new RadioButton[]{binding.realRb,binding.yuanRb,binding.jiaoRb,binding.yuanHalfRb});
                }
                break;
        }
    }
    /**
     * This unchecks every button in the array; the callbacks it triggers are dropped by the
     * isPressed guard in onCheckedChanged.
     */
    private void setNoCheck( RadioButton[] radioButtons) {
        for (int i = 0; i < radioButtons.length; i++) {
            radioButtons[i].setChecked(false);
        }
    }
}
