/*
 * Scale barcode settings: a two-character prefix and a rule chosen from the
 * setting_scale_barcode_type array. Both are read from MMKV when the view is built and written
 * back as the user edits them.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.FragmentDeviceBarcodeBinding;
import com.renlanex.widget.SimpleItemSelectedListener;
import com.renlanex.widget.SimpleTextWatcher;
import com.tencent.mmkv.MMKV;

public class DeviceBarcodeFragment extends Fragment {

    private FragmentDeviceBarcodeBinding binding;
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeviceBarcodeBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    public void initView() {
        //前缀
        String prefix = MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_BARCODE_START", "21");
        binding.ffEdit.setText(prefix);
        //规则下拉框
        String selector = MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_BARCODE_TYPE", "无");
        ArrayAdapter<String> rule = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.setting_scale_barcode_type));
        rule.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.ruleSpinner.setAdapter(rule);
        // The stored rule is matched by its text against the adapter entries, so only a value
        // equal to one of the array strings finds its position.
        binding.ruleSpinner.setSelection(rule.getPosition(selector));

        binding.ffEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            // Only a prefix of exactly two characters is saved. Typing "2" keeps the old value,
            // "23" stores "23", and a third character is not stored until the text is back to two.
            if (s != null && s.length() == 2) {
                MMKV.defaultMMKV().encode("DEVICE_SETTING_KEY_BARCODE_START", s.toString());
            }
        }));
        // Stores the selected entry's text rather than its index, which is what getPosition
        // matches on when the page opens again.
        binding.ruleSpinner.setOnItemSelectedListener(new SimpleItemSelectedListener((parent, view, position, id) ->
                MMKV.defaultMMKV().encode("DEVICE_SETTING_KEY_BARCODE_TYPE", rule.getItem(position))));
    }
}
