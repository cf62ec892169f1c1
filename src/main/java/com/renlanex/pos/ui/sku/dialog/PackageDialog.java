/*
 * Edits a working list of package entries for a SKU, each holding a barcode, name, unit factor,
 * unit name, prices and a point flag. The constructor copies the incoming list, fills the unit
 * spinner from the cached "GET_UNIT" list, wires the text watchers and buttons, then draws the
 * package list. Tapping a row loads it into the form. Add either replaces the entry with the same
 * barcode or, for a new barcode, first asks the server whether it is already used. Only submit
 * hands the edited list to PackageListener.
 */
package com.renlanex.pos.ui.sku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.sku.model.SkuPackageModel;
import com.renlanex.pos.api.vo.sku.response.BarcodeExistResponse;
import com.renlanex.pos.api.vo.synchronize.response.UnitResponse;
import com.renlanex.pos.databinding.DialogPackageBinding;
import com.renlanex.pos.ui.sku.adapter.SkuPackageAdapter;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.widget.SimpleTextWatcher;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PackageDialog extends Dialog {
    private Context context;
    private DialogPackageBinding b;
    private PackageListener listener;
    /**
     * Working copy: deletions, replacements and additions change this list, and the caller sees it
     * only through onSubmit.
     */
    private List<SkuPackageModel> packages = new ArrayList<>();
    private ArrayAdapter<String> unitAdapter;

    public PackageDialog(Context context, List<SkuPackageModel> list, PackageListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        // Filling a separate list means that cancelling leaves the caller's list object as it was.
        this.packages.addAll(list);
        this.listener = listener;
        b = DialogPackageBinding.inflate(LayoutInflater.from(context));
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(b.getRoot());    // 显示dialog中的组件
        }
        initView();
        setPackage();
        UiUtils.setDialogSize(context, this, 880, 524);
    }

    private void initView() {
        // Units come from the same cached JSON the unit chooser reads, so the spinner positions
        // follow that list's order.
        UnitResponse response = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_UNIT"), UnitResponse.class);
        unitAdapter = initSpinnerAdapter(response.datas);
        b.unitSpinner.setAdapter(unitAdapter);

        // One watcher shared by six text fields shows the clear button as soon as any of them has
        // text and hides it once all are empty. The unit spinner and the point switch are not
        // checked.
        SimpleTextWatcher watcher = new SimpleTextWatcher((s, start, before, count) -> {
            if (TextUtils.isEmpty(b.barcodeEdit.getText()) &&
                    TextUtils.isEmpty(b.nameEdit.getText()) &&
                    TextUtils.isEmpty(b.quantityEdit.getText()) &&
                    TextUtils.isEmpty(b.priceEdit.getText()) &&
                    TextUtils.isEmpty(b.memberPriceEdit.getText()) &&
                    TextUtils.isEmpty(b.minPriceEdit.getText())) {
                b.clearBtn.setVisibility(View.GONE);
            } else {
                b.clearBtn.setVisibility(View.VISIBLE);
            }
        });
        b.barcodeEdit.addTextChangedListener(watcher);
        b.nameEdit.addTextChangedListener(watcher);
        b.quantityEdit.addTextChangedListener(watcher);
        b.priceEdit.addTextChangedListener(watcher);
        b.memberPriceEdit.addTextChangedListener(watcher);
        b.minPriceEdit.addTextChangedListener(watcher);
        // This second watcher listens only to the barcode field. It relabels the add button for
        // editing when the typed barcode matches a listed entry, which is the case onViewClicked
        // handles by replacing instead of adding.
        b.barcodeEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if (s == null || s.length() == 0 || !hasBarcode(s.toString())) {
                b.addBtn.setText("添加");
            } else {
                b.addBtn.setText("修改");
            }
        }));

        ListenerUtils.setClickListener(this::onViewClicked, b.clearBtn, b.addBtn, b.cancelBtn, b.submitBtn);
    }

    /**
     * Scans the whole list with no early exit and is true when any entry's barcode has the same
     * characters as s. With entries "A1" and "B2", "B2" gives true and "B" gives false.
     */
    private boolean hasBarcode(String s) {
        boolean contains = false;
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).barcode.contentEquals(s)) {
                contains = true;
            }
        }
        return contains;
    }

    /**
     * The closed spinner uses the platform simple item layout, and the open list uses the support
     * dropdown layout.
     */
    private ArrayAdapter<String> initSpinnerAdapter(List<String> item) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, item);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Builds a fresh adapter over packages on each call, so every change to the list is followed
     * by a call here to redraw it.
     */
    private void setPackage() {
        SkuPackageAdapter adapter = new SkuPackageAdapter(context, packages, new SkuPackageAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(SkuPackageModel packageModel) {
                // Removes the entry by object and then rebuilds the adapter so its row disappears.
                packages.remove(packageModel);
                setPackage();
            }

            @Override
            public void onItemClick(SkuPackageModel packageModel) {
                // Setting the barcode field fires the barcode watcher, which switches the add
                // button to its edit label for this listed entry.
                b.barcodeEdit.setText(packageModel.barcode);
                b.nameEdit.setText(packageModel.name);
                b.minPriceEdit.setText(packageModel.minPrice);
                b.quantityEdit.setText(packageModel.unitFactor + "");
                // The spinner position is found by unit name within the adapter built from the
                // cached units.
                b.unitSpinner.setSelection(unitAdapter.getPosition(packageModel.unitName));
                b.pointFlagSwitch.setChecked(packageModel.pointFlag);
                b.memberPriceEdit.setText(packageModel.memberPrice);
                b.priceEdit.setText(packageModel.price);
            }
        });
        b.packageList.setAdapter(adapter);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.addBtn:
                // Barcode, name, quantity and price are required, while member price and minimum
                // price may stay empty.
                if (StringUtils.hasEmpty(b.barcodeEdit.getText().toString(),
                        b.nameEdit.getText().toString(),
                        b.quantityEdit.getText().toString(),
                        b.priceEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "请确认条码、名称、数量、价格已填写");
                } else if (!StringUtils.isNumeric(b.priceEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "价格格式不正确");
                } else if (hasBarcode(b.barcodeEdit.getText().toString())) {
                    replace(getModel());
                    setPackage();
                } else {
                    // The loading state and unclickable button keep a second tap from starting
                    // another check while this one is pending; both callbacks restore the button.
                    UiUtils.setButtonLoading(context, b.addBtn, b.addImage);
                    b.addBtn.setClickable(false);
                    // The barcode is captured now because the field can still be edited while the
                    // request runs; the added model takes this captured value.
                    final String checkedBarcode = b.barcodeEdit.getText().toString();
                    RetrofitApi.getSkuProtocol(context).validBarcode(checkedBarcode)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiObserver<BarcodeExistResponse>() {
                                @Override
                                public void onError(ExceptionHandle.ResponseException exception) {
                                    UiUtils.setButtonNormal(b.addBtn, b.addImage, "添加");
                                    b.addBtn.setClickable(true);
                                    BigToast.getInstance().showToast(context, exception.message);
                                }

                                @Override
                                public void onNext(BarcodeExistResponse barcodeExistResponse) {
                                    super.onNext(barcodeExistResponse);
                                    UiUtils.setButtonNormal(b.addBtn, b.addImage, "添加");
                                    b.addBtn.setClickable(true);
                                    // "0000" is the success code. Only a success that reports the
                                    // barcode as unused adds the package, with the barcode that
                                    // was sent for the check.
                                    if (barcodeExistResponse.code.equals("0000") && !barcodeExistResponse.isExists) {
                                        // getModel reads the other fields when the response
                                        // arrives, so edits made while waiting are included and
                                        // only the barcode is pinned.
                                        SkuPackageModel model = getModel();
                                        model.barcode = checkedBarcode;
                                        packages.add(model);
                                        setPackage();
                                    } else if (barcodeExistResponse.code.equals("0000")) {
                                        BigToast.getInstance().showToast(context, "该条码已存在");
                                    } else {
                                        // Any other code shows the server's own message.
                                        BigToast.getInstance().showToast(context, barcodeExistResponse.msg);
                                    }
                                }
                            });
                }
                break;
            case R.id.clearBtn:
                b.barcodeEdit.setText("");
                b.nameEdit.setText("");
                b.minPriceEdit.setText("");
                b.quantityEdit.setText("");
                // Resets the spinner to the first unit, and the watcher hides the clear button
                // once all six text fields are empty.
                b.unitSpinner.setSelection(0);
                b.pointFlagSwitch.setChecked(false);
                b.memberPriceEdit.setText("");
                b.priceEdit.setText("");
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // The dialog closes first and then the listener receives the working copy,
                // including deletions and replacements.
                dismiss();
                listener.onSubmit(packages);
                break;
        }
    }

    /**
     * Builds a new model from the form: quantity becomes unitFactor through Integer.parseInt, and
     * the unit name is the spinner's selected string.
     */
    private SkuPackageModel getModel() {
        SkuPackageModel model = new SkuPackageModel();
        model.barcode = b.barcodeEdit.getText().toString();
        model.name = b.nameEdit.getText().toString();
        model.memberPrice = b.memberPriceEdit.getText().toString();
        model.minPrice = b.minPriceEdit.getText().toString();
        model.unitFactor = Integer.parseInt(b.quantityEdit.getText().toString());
        model.price = b.priceEdit.getText().toString();
        model.pointFlag = b.pointFlagSwitch.isChecked();
        model.unitName = (String) b.unitSpinner.getSelectedItem();
        return model;
    }

    /**
     * Puts the model in place of every entry whose barcode equals its own, so each replaced entry
     * keeps its position in the list.
     */
    private void replace(SkuPackageModel model) {
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).barcode.equals(model.barcode)) {
                packages.set(i, model);
            }
        }
    }

    /**
     * Receives the final package list when the user submits.
     */
    public interface PackageListener {
        void onSubmit(List<SkuPackageModel> list);
    }
}
