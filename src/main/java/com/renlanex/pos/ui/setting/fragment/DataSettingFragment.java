/*
 * Data sync settings page with three parts. An auto-sync switch is persisted in MMKV and starts or
 * stops SynchronizeTimerService, a row opens SynchronizeActivity, and a label shows the last sync
 * time.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.constant.PreferenceKey;
import com.renlanex.pos.databinding.FragmentDataSettingBinding;
import com.renlanex.pos.service.SynchronizeTimerService;
import com.renlanex.pos.ui.setting.activity.SynchronizeActivity;
import com.tencent.mmkv.MMKV;

import org.joda.time.DateTime;

public class DataSettingFragment extends Fragment {


    private FragmentDataSettingBinding binding;
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDataSettingBinding.inflate(LayoutInflater.from(context), container, false);
        // The saved state is applied before the listener is attached, so opening the page does not
        // start or stop the service.
        binding.synchronizeAutoSwitch.setChecked(
                MMKV.defaultMMKV().decodeBool("SYNCHRONIZE_SETTING_KEY_AUTO", false));
        // Each toggle saves the new value first, then starts the timer service when on or stops it
        // when off; starting an already running service does not create a second instance.
        binding.synchronizeAutoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MMKV.defaultMMKV().encode("SYNCHRONIZE_SETTING_KEY_AUTO", isChecked);
            if (isChecked) {
               Intent intent =  new Intent(context,SynchronizeTimerService.class);
                context.startService(intent);
            } else {
                Intent intent = new Intent(context,SynchronizeTimerService.class);
                context.stopService(intent);
            }
        });

        ListenerUtils.setClickListener(this::onViewClicked, binding.synchronizeLayout);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read in onResume rather than onCreateView, so the label updates after returning from
        // SynchronizeActivity.
        binding.synchronizeTimeText.setText("上次同步时间：" + new DateTime(PreferenceKey.getSynTime()).toString("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Only synchronizeLayout is registered, so every click handled here opens the sync screen.
     */
    public void onViewClicked(View view) {
        startActivity(new Intent(context, SynchronizeActivity.class));
    }

}
