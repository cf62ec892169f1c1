package com.renlanex.pos.ui.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renlanex.pos.databinding.FragmentMemberStrategySettingBinding;

/**
 * Member settings page; it shows its layout only.
 */
public class MemberStrategySettingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentMemberStrategySettingBinding.inflate(inflater, container, false).getRoot();
    }
}
