/*
 * Cashier settings page with a text-to-speech switch stored in MMKV under CASHIER_SETTING_KEY_TTS
 * and three rows that open the amount, payment type and voice help activities.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.FragmentCashierSettingBinding;
import com.renlanex.pos.ui.setting.activity.AmountSettingActivity;
import com.renlanex.pos.ui.setting.activity.PayTypeSettingActivity;
import com.renlanex.pos.ui.setting.activity.VoiceHelpActivity;
import com.tencent.mmkv.MMKV;

public class CashierSettingFragment extends Fragment {


    private FragmentCashierSettingBinding binding;
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCashierSettingBinding.inflate(LayoutInflater.from(context), container, false);
        // The switch starts from the stored flag and is on when nothing has been saved yet.
        binding.ttsSwitch.setChecked(
                MMKV.defaultMMKV().getBoolean("CASHIER_SETTING_KEY_TTS", true));
        ListenerUtils.setCheckListener(this::onCheckedChanged, binding.ttsSwitch);
        ListenerUtils.setClickListener(this::onViewClicked, binding.changeLayout, binding.helpBtn, binding.payTypeLayout);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Routes by view id to one activity each; an id not listed here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changeLayout:
                startActivity(new Intent(context, AmountSettingActivity.class));
                break;
            case R.id.payTypeLayout:
                startActivity(new Intent(context, PayTypeSettingActivity.class));
                break;
            case R.id.helpBtn:
                startActivity(new Intent(context, VoiceHelpActivity.class));
                break;
        }
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isPressed is true only while the user is touching the switch, so programmatic setChecked
        // calls, such as restoring the stored state, never write back to MMKV.
        if (button.isPressed()) {
            MMKV.defaultMMKV().putBoolean("CASHIER_SETTING_KEY_TTS", isChecked);
        }
    }
}
