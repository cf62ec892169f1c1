/*
 * Serial-port scale settings: a spinner of device paths, a spinner of scale protocols from
 * setting_scale_type, and a button that opens ScaleTestDialog to watch live readings. Both choices
 * are saved in MMKV as they change. Picking a path also calls init on the serial-port scale
 * obtained when the view was created.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.serialport.SerialPortFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.FragmentDeviceScaleBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.scale.Scale;
import com.renlanex.pos.ui.setting.dialog.ScaleTestDialog;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.widget.SimpleItemSelectedListener;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class DeviceScaleFragment extends Fragment {

    //串口相关
    public SerialPortFinder mSerialPortFinder = new SerialPortFinder();
    private FragmentDeviceScaleBinding binding;
    private Context context;
    /**
     * Fetched once in onCreateView; when DeviceUtils returns no serial-port scale it stays null,
     * and address changes are then only saved.
     */
    private Scale scale;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeviceScaleBinding.inflate(LayoutInflater.from(context), container, false);
        scale = DeviceUtils.getSerialPortScale();
        initView();
        ListenerUtils.setClickListener(this::onViewClicked, binding.testBtn);
        return binding.getRoot();
    }

    public void initView() {
        // Paths come from SerialPortFinder and pass through StringUtils.getDeivcePath; the same
        // list backs the adapter and the listener's lookup, so position i always maps to
        // devicePaths.get(i).
        final List<String> devicePaths = StringUtils.getDeivcePath(mSerialPortFinder.getAllDevicesPath());
        ArrayAdapter<String> deviceAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, devicePaths);
        deviceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.positionSpinner.setAdapter(deviceAdapter);
        // With nothing saved, the last path in the list is the default: with three paths, the
        // third is preselected.
        String selector = MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_SCALE_ADDRESS", devicePaths.get(devicePaths.size() - 1));
        binding.positionSpinner.setSelection(deviceAdapter.getPosition(selector));

        binding.positionSpinner.setOnItemSelectedListener(new SimpleItemSelectedListener((adapterView, view, i, l) -> {
            MMKV.defaultMMKV().encode("DEVICE_SETTING_KEY_SCALE_ADDRESS", devicePaths.get(i));
            L.d("开始切换：" + MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_SCALE_ADDRESS", devicePaths.get(devicePaths.size() - 1)));
            if (scale != null) {
                L.d("daozheli");
                // The address is saved before init is called, and every selection, including
                // re-picking the current path, re-initialises the scale.
                scale.init(context);
            }
        }));

        //协议
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,getResources().getStringArray(R.array.setting_scale_type));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.typeSpinner.setAdapter(typeAdapter);
        // Only the default protocol name maps to position 0; any other stored value selects
        // position 1.
        if (MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_SCALE_TYPE", "大华")
                .equals("大华")) {
            binding.typeSpinner.setSelection(0);
        } else {
            binding.typeSpinner.setSelection(1);
        }
        // Stores the array entry at the picked position, then confirms it with a toast that reads
        // the value back from MMKV.
        binding.typeSpinner.setOnItemSelectedListener(new SimpleItemSelectedListener((adapterView, view, i, l) -> {
            MMKV.defaultMMKV().encode("DEVICE_SETTING_KEY_SCALE_TYPE",
                    getResources().getStringArray(R.array.setting_scale_type)[i]);
            BigToast.getInstance().showToast(context, "已切换" + MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_SCALE_TYPE", "大华") + "协议");
        }));
    }

    /**
     * Each click builds a new ScaleTestDialog, which registers its own callbacks on the scales and
     * clears them when dismissed.
     */
    public void onViewClicked(View view) {
        ScaleTestDialog testDialog = new ScaleTestDialog(context);
        testDialog.show();
    }
}
