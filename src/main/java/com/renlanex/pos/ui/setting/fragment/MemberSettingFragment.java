/*
 * Member settings page with two tabs, strategy and points, shown as child fragments in
 * frameLayout. The position field records the open tab, and onResume reloads it so the page
 * returns on the tab the user left. Both child fragments are created lazily and then reused.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.FragmentMemberSettingBinding;

public class MemberSettingFragment extends Fragment {


    private static final int POSITION_STRATEGY = 0;
    private static final int POSITION_POINT = 1;
    private FragmentMemberSettingBinding binding;
    private Context context;
    private MemberStrategySettingFragment strategyFragment;
    private MemberPointSettingFragment pointFragment;

    /**
     * Written by startStrategy and startPoint and read only in onResume.
     */
    private int position = POSITION_STRATEGY;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMemberSettingBinding.inflate(LayoutInflater.from(context), container, false);
        startStrategy();
        ListenerUtils.setClickListener(this::onViewClicked, binding.baseBtn, binding.pointBtn);
        return binding.getRoot();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baseBtn:
                startStrategy();
                break;
            case R.id.pointBtn:
                startPoint();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already called startStrategy, so after the view is rebuilt the position
        // is strategy; when the fragment is only paused and resumed with its view kept, the points
        // tab comes back if it was open.
        switch (position) {
            case POSITION_STRATEGY:
                startStrategy();
                break;
            case POSITION_POINT:
                startPoint();
                break;
        }
    }

    public void startStrategy() {
        position = POSITION_STRATEGY;
        if (strategyFragment == null) {
            strategyFragment = new MemberStrategySettingFragment();
        }
        loadFragment(strategyFragment);
    }

    public void startPoint() {
        position = POSITION_POINT;
        if (pointFragment == null) {
            pointFragment = new MemberPointSettingFragment();
        }
        loadFragment(pointFragment);
    }

    /**
     * replace swaps out the current child in frameLayout, and commitAllowingStateLoss lets the
     * swap run even after state is saved, though it may not survive a restore.
     */
    private void loadFragment(Fragment frag) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, frag)
                .commitAllowingStateLoss();
    }
}
