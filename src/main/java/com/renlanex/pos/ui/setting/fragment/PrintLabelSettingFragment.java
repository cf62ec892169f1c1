/*
 * Lets the user pick a label model, shows its picture and remembers the choice in MMKV by its
 * labelId. The models come from the label DAO, and the spinner lists their names in the order of
 * the query result, so a spinner position indexes straight into that list. The test button sends a
 * fixed sample item to every printer of the TSC type. The other button opens PrintLabelActivity.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.database.entity.label.LabelModel;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.FragmentPrintLabelSettingBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.TscPrinterUtils;
import com.renlanex.pos.ui.setting.activity.PrintLabelActivity;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PrintLabelSettingFragment extends Fragment {

    private Context context;
    private FragmentPrintLabelSettingBinding binding;
    /**
     * This is the model currently shown. It stays null only when the DAO returns no label models,
     * and then initView stops before wiring anything.
     */
    private LabelModel selectModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPrintLabelSettingBinding.inflate(LayoutInflater.from(context),container,false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Clears any listener before the adapter and selection are set below, so setting them
        // cannot run through an old listener. The real listener is attached afterwards.
        binding.modelSpinner.setOnItemSelectedListener(null);
        // Looks up the saved labelId, and the result may be null.
        selectModel = PosApp.get(context).mAppDatabase.labelDao().queryLabel(MMKV.defaultMMKV().decodeString("LABEL_PRINT_KEY_MODEL"));
        // If the stored labelId is missing or no longer matches a row, the first model is used. Only
        // when there are no models at all does the page stay empty.
        final List<LabelModel> modelList = PosApp.get(context).mAppDatabase.labelDao().queryLabel();
        if (selectModel == null && !modelList.isEmpty()) {
            selectModel = modelList.get(0);
        }
        // The early return leaves the spinner empty, the buttons without click listeners and no
        // picture loaded.
        if (selectModel == null) {
            return;
        }
        List<String> itemList = new ArrayList<>();
        for(LabelModel item : modelList){
            itemList.add(item.name);
        }

        ArrayAdapter<String> adapter= initSpinnerAdapter(itemList);
        binding.modelSpinner.setAdapter(adapter);//绑定适配器和值
        // Finds the index of the chosen model by labelId. If several models share that id, the
        // last match is the one selected.
        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i).labelId.equals(selectModel.labelId)) {
                binding.modelSpinner.setSelection(i);
            }
        }

        binding.modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // position indexes modelList because the adapter was built from its names in the
                // same order. Each pick reloads the picture with center-crop and saves the
                // labelId, so the next initView restores this choice.
                selectModel = modelList.get(position);
                Glide.with(context).load(selectModel.pictureUrl).centerCrop().listener(PosApp.get(context).glideListener).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).into(binding.labelImage);
                MMKV.defaultMMKV().encode("LABEL_PRINT_KEY_MODEL",selectModel.labelId);
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ListenerUtils.setClickListener(this::onViewClicked,binding.testBtn,binding.printLabelBtn);
        // Loads the first picture for the chosen model without centerCrop, unlike pictures loaded
        // by picks made through the spinner.
        Glide.with(context).load(selectModel.pictureUrl).listener(PosApp.get(context).glideListener).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).into(binding.labelImage);
    }

    private ArrayAdapter<String> initSpinnerAdapter(List<String> list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        return adapter;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.printLabelBtn: //打印控制
                startActivity(new Intent(context, PrintLabelActivity.class));
                break;
            case R.id.testBtn://测试按钮
                // Builds a sample item in memory with a fixed barcode, name, unit, size and price.
                // Nothing is stored.
                Sku sku = new Sku();
                sku.barcode = "6903244675314";
                sku.name = "可口可乐无糖可乐一条";
                sku.unitName = "套";
                sku.size = "整箱装";
                sku.price = new BigDecimal("2284.00");
                // Every printer that DeviceUtils reports as TSC type receives the same print data,
                // and all other printers are skipped.
                for (Printer printer : DeviceUtils.printer) {
                    if (DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_TSC) {
                        printer.write(context,TscPrinterUtils.get4m3NoCodePrintData(context, sku));
                    }
                }
                break;
        }
    }
}
