/*
 * Edits kitchen-printer settings kept in the default MMKV store and shows a live ticket preview
 * that follows them. The text fields for printer address, port and two footer lines write each
 * change straight to storage, and each footer preview line is shown only while its text is
 * non-empty. The paper-size, print-count and blank-line spinners and the remark and enable
 * switches are restored from storage on every resume and write back when the user changes them. A
 * paper-size change also resizes the preview text. The test button runs a test on every printer of
 * the kitchen type.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.FragmentPrintKitchenSettingBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.NetPrinter;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.widget.SimpleTextWatcher;
import com.tencent.mmkv.MMKV;

import org.joda.time.DateTime;

public class PrintKitchenSettingFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    private Activity context;
    private FragmentPrintKitchenSettingBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity, and any other context throws
        // ClassCastException here. The stored Activity is used for inflation, toasts and printer
        // tests.
        this.context=(Activity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPrintKitchenSettingBinding.inflate(LayoutInflater.from(context),container,false);
        initView();
        ListenerUtils.setClickListener(this::onViewClicked,binding.commonText,binding.footerText,binding.testBtn);
        ListenerUtils.setCheckListener(this::onCheckedChanged,binding.remarkSwitch,binding.enableSwitch);
        return binding.getRoot();
    }

    private void initView() {
        // Both settings sections start collapsed, and onViewClicked opens and closes them.
        binding.commonLayout.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.GONE);

        // The preview's time line is stamped once when the view is built, formatted as
        // year-month-day hour:minute.
        binding.timeText.setText(new DateTime().toString("yyyy-MM-dd HH:mm"));

        // Each footer key is shared by the edit box and its preview line; addTextSwitcher keeps
        // the two in step.
        addTextSwitcher(binding.footer1Edit,binding.footer1Text, "KITCHEN_PRINT_KEY_FOOTER_1");
        addTextSwitcher(binding.footer2Edit,binding.footer2Text, "KITCHEN_PRINT_KEY_FOOTER_2");
        setIp();
        loadSize();
        loadRemark();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the switches and spinners re-read storage each time the
        // page comes back.
        setSpinner();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonText://常用设置
                // Each header toggles its section between GONE and VISIBLE and swaps the arrow,
                // which points down when open and right when closed.
                if (binding.commonLayout.getVisibility() == View.GONE) {
                    binding.commonLayout.setVisibility(View.VISIBLE);
                    binding.commonArrowImage.setImageResource(R.mipmap.ic_arrow_white_down);
                } else {
                    binding.commonLayout.setVisibility(View.GONE);
                    binding.commonArrowImage.setImageResource(R.mipmap.ic_arrow_white_right);
                }
                break;
            case R.id.footerText://打印结尾设置
                if (binding.footerLayout.getVisibility() == View.GONE) {
                    binding.footerArrowImage.setImageResource(R.mipmap.ic_arrow_white_down);
                    binding.footerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.footerArrowImage.setImageResource(R.mipmap.ic_arrow_white_right);
                    binding.footerLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.testBtn://测试按钮
                // With no printer list at all, only a toast is shown. Otherwise only printers that
                // DeviceUtils reports as kitchen type are tested, and an empty list does nothing.
                if (DeviceUtils.printer == null) {
                    BigToast.getInstance().showToast(context, "找不到打印机");
                } else {
                    for (Printer printer : DeviceUtils.printer) {
                        if (DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_KITCHEN) {
                            ((NetPrinter)printer).initAndTest(context);
                        }
                    }
                }
                break;
        }
    }

    public void setSpinner() {
        // A stored size of 58 selects index 0 and any other value selects index 1. This matches
        // onItemSelected, which writes 80 for index 1 and 58 for anything else.
        binding.commonSizeSpinner.setSelection(MMKV.defaultMMKV().decodeInt("KITCHEN_PRINT_KEY_COMMON_SIZE", 58) == 58 ? 0 : 1);
        // The print count and blank-line count are stored as the spinner index itself, so the
        // defaults 1 and 5 select the second and sixth entries.
        binding.commonNumberSpinner.setSelection(MMKV.defaultMMKV().decodeInt("KITCHEN_PRINT_KEY_COMMON_NUM", 1));
        binding.footerBlankSpinner.setSelection(MMKV.defaultMMKV().decodeInt("KITCHEN_PRINT_KEY_FOOTER_BLANK", 5));
        // The listener is attached after the selections are restored, and it is registered again
        // on every resume.
        ListenerUtils.setItemSelectListener(this,binding.commonSizeSpinner,binding.commonNumberSpinner,binding.footerBlankSpinner);
        // These setChecked calls do not write back to storage, because onCheckedChanged drops
        // changes that were not pressed.
        binding.remarkSwitch.setChecked(MMKV.defaultMMKV().decodeBool("KITCHEN_PRINT_KEY_REMARK", true));
        binding.enableSwitch.setChecked(MMKV.defaultMMKV().decodeBool("KITCHEN_PRINT_KEY_ENABLE", false));
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is false for programmatic setChecked calls such as those in setSpinner, so
        // only taps are stored.
        if (!buttonView.isPressed()) return;
        // The enable switch only stores its flag. Any other switch wired to this method, which
        // here is the remark switch, stores the remark flag and then updates the preview's remark
        // line.
        if (buttonView.getId() == R.id.enableSwitch) {
            MMKV.defaultMMKV().encode("KITCHEN_PRINT_KEY_ENABLE", isChecked);
            return;
        }
        MMKV.defaultMMKV().encode("KITCHEN_PRINT_KEY_REMARK", isChecked);
        loadRemark();
    }

    private void loadSize() {
        int size = MMKV.defaultMMKV().decodeInt("KITCHEN_PRINT_KEY_COMMON_SIZE", 58);
        // Resizes every TextView inside the ticket preview. For example, a stored 80 gives 12sp
        // and a stored 58 gives 16sp.
        setTextSize(binding.ticketScroll, size);
    }

    private void setTextSize(ViewGroup viewGroup, int size) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            // Walks the view tree recursively. The shop name TextView is skipped and keeps its
            // layout size, and views that are neither a TextView nor a ViewGroup are left alone.
            if (view instanceof TextView && view.getId() != R.id.shopNameText) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, size == 80 ? 12 : 16);
            } else if (view instanceof ViewGroup) {
                setTextSize((ViewGroup) view, size);
            }
        }
    }

    private void loadRemark() {
        boolean check = MMKV.defaultMMKV().decodeBool("KITCHEN_PRINT_KEY_REMARK", true);
        binding.remarkText.setVisibility(check ? View.VISIBLE : View.GONE);
    }

    private void setIp() {
        // The stored values are set before the watchers are added, so restoring the fields does
        // not write them back. After that, every edit stores the whole current text with no format
        // check.
        binding.ipEdit.setText(MMKV.defaultMMKV().decodeString("KITCHEN_PRINT_KEY_IP", "192.168.1.200"));
        binding.portEdit.setText(MMKV.defaultMMKV().decodeString("KITCHEN_PRINT_KEY_PORT", "9100"));
        binding.ipEdit.addTextChangedListener(new SimpleTextWatcher((sequence, start, before, count) -> { MMKV.defaultMMKV().encode("KITCHEN_PRINT_KEY_IP", sequence.toString());}));
        binding.portEdit.addTextChangedListener(new SimpleTextWatcher((sequence, start, before, count) -> { MMKV.defaultMMKV().encode("KITCHEN_PRINT_KEY_PORT", sequence.toString());}));
    }

    private void addTextSwitcher(EditText editText, TextView textView, String key) {
        // Each edit stores the full text under key and mirrors it to the preview line, hiding the
        // line when the text becomes empty.
        editText.addTextChangedListener(new SimpleTextWatcher((sequence, start, before, count) -> {
            MMKV.defaultMMKV().encode(key, sequence.toString());
            if (TextUtils.isEmpty(sequence)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(sequence);
            }
        }));
        // The watcher is already attached, so editText.setText below fires it and stores the same
        // value again. TextUtils.isEmpty treats a null or empty result alike: the preview is
        // hidden and the edit box is left unchanged.
        String value = MMKV.defaultMMKV().decodeString(key);
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
            editText.setText(value);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.commonNumberSpinner://打印数量
                // The index is stored as is, which is the same number setSpinner later passes back
                // to setSelection.
                MMKV.defaultMMKV().encode("KITCHEN_PRINT_KEY_COMMON_NUM", position);
                break;
            case R.id.commonSizeSpinner://纸张大小
                // Index 1 stores 80 and any other index stores 58. loadSize then resizes the
                // preview text at once.
                if (position == 1) {
                    MMKV.defaultMMKV().encode("KITCHEN_PRINT_KEY_COMMON_SIZE", 80);
                } else {
                    MMKV.defaultMMKV().encode("KITCHEN_PRINT_KEY_COMMON_SIZE", 58);
                }
                loadSize();
                break;
            case R.id.footerBlankSpinner://空行
                // Like the print count, the blank-line count is stored as the raw spinner index.
                MMKV.defaultMMKV().encode("KITCHEN_PRINT_KEY_FOOTER_BLANK", position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
