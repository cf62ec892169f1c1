/*
 * Shows a dialog for building the list of component items in a SKU suite: the caller's list is
 * copied in, the user can add a barcode with a quantity, delete rows or change quantities, and
 * Submit hands the edited list back through SuiteListener. A barcode can be added only if a SKU
 * with it exists in the local database for the current shop and is not already in the list. Each
 * add or delete rebuilds the list adapter from the shared suites list. Quantity edits are written
 * straight into the list entries.
 */
package com.renlanex.pos.ui.sku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.sku.model.SkuSuiteModel;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.DialogSuiteBinding;
import com.renlanex.pos.ui.sku.adapter.SkuSuiteAdapter;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class SuiteDialog extends Dialog {
    private Context context;
    private DialogSuiteBinding binding;
    SkuSuiteAdapter adapter;
    /**
     * The dialog's own working list; add, delete and quantity edits all change it, and it is the
     * list passed to onSubmit.
     */
    List<SkuSuiteModel> suites = new ArrayList<>();
    SuiteListener listener;

    public SuiteDialog(Context context, List<SkuSuiteModel> suites, SuiteListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        // Copies the caller's items into a new list, so adding or removing rows here does not
        // change the caller's list; the SkuSuiteModel objects are shared, though, so quantity
        // edits do reach them.
        this.suites.addAll(suites);
        this.listener = listener;
        binding =
            DialogSuiteBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }
        initView();
        setSuite();
        ListenerUtils.setClickListener(this::onViewClicked,
            binding.submitBtn,
            binding.cancelBtn,
            binding.addBtn);
        UiUtils.setDialogSize(context, this, 780, 464);
    }

    private void initView() {
        // The add button starts disabled and greyed out until the barcode text matches a stored
        // SKU.
        binding.addBtn.setClickable(false);
        binding.addBtn.setBackgroundResource(R.drawable.square_white);
        binding.addBtn.setTextColor(ContextCompat.getColor(context, R.color.blue_grey_200));
        binding.barcodeEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            // Runs a database lookup on every text change, scoped to the current shop; a null
            // result means no SKU has this exact barcode, so adding stays disabled.
            if (PosApp.get(context).mAppDatabase.skuDao().queryByBarcode(s.toString(), UserInfo.getShopId()) == null) {
                binding.addBtn.setClickable(false);
                binding.addBtn.setBackgroundResource(R.drawable.square_white);
                binding.addBtn.setTextColor(ContextCompat.getColor(context, R.color.blue_grey_200));
            } else {
                binding.addBtn.setClickable(true);
                binding.addBtn.setBackgroundResource(R.color.teal_200);
                binding.addBtn.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            }
        }));
    }

    private void setSuite() {
        // Each call builds a new adapter over the same suites list, so a delete removes the item
        // and redraws the whole list.
        adapter = new SkuSuiteAdapter(context, suites, new SkuSuiteAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(SkuSuiteModel suiteModel) {
                suites.remove(suiteModel);
                setSuite();
            }

            @Override
            public void onQuantityChange(int position, int quantity) {
                // The position is used as an index into suites, which holds because the adapter
                // was built on this same list.
                suites.get(position).quantity = quantity;
            }
        });
        binding.suiteList.setAdapter(adapter);
    }

    private boolean hasBarcode(String barcode) {
        boolean has = false;
        for (int i = 0; i < suites.size(); i++) {
            // Needs an exact, case-sensitive match; the loop checks every entry instead of
            // stopping at the first hit.
            if (suites.get(i).barcode.contentEquals(barcode)) {
                has = true;
            }
        }
        return has;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.addBtn:
                // Both the barcode and the quantity must be filled in before the duplicate check
                // or any parsing runs.
                if (StringUtils.hasEmpty(binding.barcodeEdit.getText().toString(), binding.quantityEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "请确认条码、数量已填写");
                    return;
                }
                if (hasBarcode(binding.barcodeEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "已包含此商品");
                    return;
                }
                UiUtils.setButtonNormal(binding.addBtn, binding.addImage, "添加");
                binding.addBtn.setClickable(true);
                // The new entry goes at the end of the list, and the adapter is rebuilt so it
                // shows.
                suites.add(getModel());
                setSuite();
                break;
            case R.id.submitBtn:
                // The dialog is dismissed first, then the listener gets this dialog's working
                // list, not the caller's original.
                dismiss();
                listener.onSubmit(suites);
                break;
        }
    }

    private SkuSuiteModel getModel() {
        SkuSuiteModel suiteModel = new SkuSuiteModel();
        suiteModel.barcode = binding.barcodeEdit.getText().toString();
        // Integer.parseInt throws NumberFormatException if the quantity text is not a decimal
        // integer.
        suiteModel.quantity = Integer.parseInt(binding.quantityEdit.getText().toString());
        suiteModel.deleted = false;
        return suiteModel;
    }

    public interface SuiteListener {
        void onSubmit(List<SkuSuiteModel> suites);
    }
}
