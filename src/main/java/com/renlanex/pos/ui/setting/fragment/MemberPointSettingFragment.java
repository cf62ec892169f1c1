package com.renlanex.pos.ui.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renlanex.pos.databinding.FragmentMemberPointSettingBinding;

/**
 * Member settings page; it shows its layout only.
 */
public class MemberPointSettingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentMemberPointSettingBinding.inflate(inflater, container, false).getRoot();
    }
}
