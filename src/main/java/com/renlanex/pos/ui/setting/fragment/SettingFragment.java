/*
 * Builds the top-level settings screen, where SettingAdapter lists the sections and picking one
 * swaps the matching child fragment into settingFrameLayout. Each start method records its section
 * in position and creates its fragment on first use, caching it. loadFragment then shows it and
 * updates the adapter's highlight when the section changes. onResume reopens the section in
 * position. Printer connect and disconnect events are forwarded only while the device section is
 * current.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renlanex.pos.R;
import com.renlanex.pos.constant.SettingType;
import com.renlanex.pos.databinding.FragmentSettingBinding;
import com.renlanex.pos.ui.setting.adapter.SettingAdapter;

public class SettingFragment extends Fragment implements SettingAdapter.OnItemClickListener {

    private Context context;
    private FragmentSettingBinding binding;
    private SettingAdapter adapter;
    /**
     * Holds a SettingType value. onCreateView resets it to CASHIER, so a rebuilt view starts on
     * the cashier section even though the cached fragments are kept.
     */
    private int position = SettingType.CASHIER;

    private CashierSettingFragment cashierFragment;
    private PrintSettingFragment printFragment;
    private DataSettingFragment dataFragment;
    private DeviceSettingFragment deviceFragment;
    private AboutFragment aboutFragment;
    private PermissionSettingFragment permissionFragment;
    private Fragment currentFragment;

    public SettingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSettingBinding.inflate(LayoutInflater.from(context),container,false);
        position = SettingType.CASHIER;
        // The adapter calls onClick with a SettingType value when a row is picked.
        adapter = new SettingAdapter(context, this);
        binding.typeList.setAdapter(adapter);
        return binding.getRoot();
    }


    public void startCashier() {
        position = SettingType.CASHIER;
        if (cashierFragment == null) {
            cashierFragment = new CashierSettingFragment();
        }
        loadFragment(cashierFragment);
    }

    public void startPrint() {
        position = SettingType.PRINT;
        if (printFragment == null) {
            printFragment = new PrintSettingFragment();
        }
        loadFragment(printFragment);
    }
    public void startDevice() {
        position = SettingType.DEVICE;
        if (deviceFragment == null) {
            deviceFragment = new DeviceSettingFragment();
        }
        loadFragment(deviceFragment);
    }
    public void startPermission() {
        position = SettingType.PERMISSION;
        if (permissionFragment == null) {
            permissionFragment = new PermissionSettingFragment();
        }
        loadFragment(permissionFragment);
    }
    public void startData() {
        position = SettingType.DATABASE;
        if (dataFragment == null) {
            dataFragment = new DataSettingFragment();
        }
        loadFragment(dataFragment);
    }
    public void startAbout() {
        position = SettingType.ABOUT;
        if (aboutFragment == null) {
            aboutFragment = new AboutFragment();
        }
        loadFragment(aboutFragment);
    }

    private void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The adapter is given the new position and redrawn only when a different fragment is
        // shown. The replace still runs every time, so picking the current section loads it again.
        if (currentFragment != fragment) {
            currentFragment = fragment;
            adapter.setPosition(position);
            adapter.notifyDataSetChanged();
        }
        transaction.replace(R.id.settingFrameLayout, fragment).commit();
    }

    @Override
    public void onClick(int position) {
        // Values not listed here are ignored and leave the current section in place.
        switch (position){
            case SettingType.CASHIER:
                startCashier();
                break;
            case SettingType.PRINT:
                startPrint();
                break;
            case SettingType.DEVICE:
                startDevice();
                break;
            case SettingType.PERMISSION:
                startPermission();
                break;
            case SettingType.DATABASE:
                startData();
                break;
            case SettingType.ABOUT:
                startAbout();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Goes through onClick, so resuming and tapping a row open a section by the same path.
        onClick(position);
    }

    public void onPrintConnect() {
        // position equals DEVICE only after startDevice has created deviceFragment, so
        // deviceFragment is non-null here. In any other section the event is dropped.
        if (position == SettingType.DEVICE) {
            deviceFragment.onPrintConnect();
        }
    }

    public void onPrintDisconnect() {
        if (position == SettingType.DEVICE) {
            deviceFragment.onPrintDisconnect();
        }
    }
}
