/*
 * Device settings page with tab buttons for printer, scale and barcode. Each tab's child fragment
 * is created on first use, kept in a field and swapped into deviceLayout, and the pressed button
 * is highlighted. The printer tab opens first. onPrintConnect and onPrintDisconnect let the host
 * refresh the printer list.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.FragmentDeviceSettingBinding;

public class DeviceSettingFragment extends Fragment {

    private FragmentDeviceSettingBinding binding;
    private Context context;
    /**
     * Kept across tab switches, so returning to a tab reuses the same instance instead of building
     * a new one.
     */
    private DevicePrinterFragment printerFragment;
    private DeviceScaleFragment scaleFragment;
    private DeviceBarcodeFragment barcodeFragment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeviceSettingBinding.inflate(LayoutInflater.from(context), container, false);
        ListenerUtils.setClickListener(this::onViewClicked, binding.printerBtn, binding.scaleBtn, binding.barcodeBtn);
        startPrinter();
        return binding.getRoot();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.printerBtn:
                startPrinter();
                break;
            case R.id.scaleBtn:
                startScale();
                break;
            case R.id.barcodeBtn:
                startBarcode();
                break;
        }
    }

    /**
     * Because onCreateView calls this, printerFragment is set once the view exists; onPrintConnect
     * and onPrintDisconnect depend on that.
     */
    public void startPrinter() {
        if (printerFragment == null) {
            printerFragment = new DevicePrinterFragment();
        }
        loadFragment(printerFragment);
        loadBtnType(binding.printerBtn);
    }

    public void startScale() {
        if (scaleFragment == null) {
            scaleFragment = new DeviceScaleFragment();
        }
        loadFragment(scaleFragment);
        loadBtnType(binding.scaleBtn);
    }

    public void startBarcode() {
        if (barcodeFragment == null) {
            barcodeFragment = new DeviceBarcodeFragment();
        }
        loadFragment(barcodeFragment);
        loadBtnType(binding.barcodeBtn);
    }

    private void loadBtnType(Button btn) {
        // All four tab buttons, including dualScreenBtn, which gets no click handler here, are
        // reset to the idle color before the chosen one gets the highlight color.
        Button[] btns = new Button[]{binding.printerBtn, binding.barcodeBtn, binding.scaleBtn, binding.dualScreenBtn};
        for (Button button : btns) {
            button.setBackgroundResource(R.color.blue_grey_200);
        }
        btn.setBackgroundResource(R.color.teal_300);
    }

    private void loadFragment(Fragment frag) {
        // replace removes whatever child is in deviceLayout before adding the new one;
        // commitAllowingStateLoss lets the switch run even after state is saved, at the cost that
        // the change can be lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.deviceLayout, frag)
                .commitAllowingStateLoss();
    }

    /**
     * Rebuilds the printer list from the current connection state; printerFragment must already be
     * set, which holds once onCreateView has run.
     */
    public void onPrintConnect() {
        printerFragment.initView();
    }

    public void onPrintDisconnect() {
        printerFragment.initView();
    }
}
