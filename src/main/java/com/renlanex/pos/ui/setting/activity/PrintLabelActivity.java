/*
 * Builds a list of products and prints price labels for them on TSC-type printers. Pressing Enter
 * in the search box looks up the typed barcode in the local database for the current shop. No
 * match offers to create the product (given the add permission) or shows a toast; one match is
 * added directly; several open a chooser. Printing runs one list entry at a time: printPosition
 * indexes the entry and each printer callback advances to the next. After the last entry the list
 * is cleared and the button re-enabled.
 */
package com.renlanex.pos.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.database.entity.label.LabelModel;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.ActivityPrintLabelBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.PrinterData;
import com.renlanex.pos.ui.inventory.dialog.ChooseSkuDialog;
import com.renlanex.pos.ui.setting.adapter.PrinterLabelAdapter;
import com.renlanex.pos.ui.setting.dialog.PrinterLabelDialog;
import com.renlanex.pos.ui.sku.activity.SkuDetailActivity;
import com.renlanex.pos.widget.AlertDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印价签
 */
public class PrintLabelActivity extends AppCompatActivity implements PrinterLabelAdapter.OnClickListener {
    private ActivityPrintLabelBinding binding;
    private PrinterLabelAdapter adapter;
    /**
     * This list is handed to the adapter and changed in place, so every change is followed by
     * notifyDataSetChanged.
     */
    private List<InventoryBill> bills = new ArrayList<>();
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityPrintLabelBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("打印价签");
        actionBar.setDisplayHomeAsUpEnabled(true);
        initView();
        ListenerUtils.setClickListener(this::onViewClicked,
                binding.printBtn);
    }

    private void initView() {
        // The screen starts in the empty state and switches to content when the first product is
        // added.
        binding.stateView.setEmptyResource(R.layout.layout_print_label_empty);
        binding.stateView.showEmpty();
        adapter = new PrinterLabelAdapter(this, bills, this);
        binding.skuList.setAdapter(adapter);
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only an Enter key-down event triggers a search; editor actions with no key event, or
            // other keys, return false and get default handling.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (binding.searchEdit.getText().toString().length() == 0) {
                    BigToast.getInstance().showToast(this, "请填写搜索内容");
                } else {
                    showSkuDialog(binding.searchEdit.getText().toString());
                    // The box is cleared after the lookup so the next barcode starts from an empty
                    // field.
                    binding.searchEdit.setText("");
                }
                ScreenUtils.hideKeyboard(binding.searchEdit);
                return true;
            }
            return false;
        });
        binding.searchEdit.requestFocus();
    }

    private void showSkuDialog(String barcode) {
        List<Sku> skus = PosApp.get(this).mAppDatabase.skuDao().queryInventoryByBarcode(barcode, UserInfo.getShopId());
        if (null == skus || skus.size() == 0) {
            // Creating a missing product is offered only when the user holds the v1:sku:add
            // permission.
            if (UserInfo.getPermissions().contains("v1:sku:add")) {
                new AlertDialog(this, "提示", "没有找到此商品，是否创建？", () -> {
                    Intent intent = new Intent(PrintLabelActivity.this, SkuDetailActivity.class);
                    intent.putExtra("barcode", barcode);
                    intent.putExtra("type", SkuDetailActivity.TYPE_ADD);
                    startActivity(intent);
                }).show();
            } else {
                BigToast.getInstance().showToast(context, "找不到商品");
            }
        } else if (skus.size() == 1) {
            selectSku(skus.get(0));
        } else {
            new ChooseSkuDialog(this, barcode, this::selectSku).show();
        }
    }

    private void selectSku(Sku sku) {
        binding.stateView.showContent();
        // Every selection appends a new entry with quantity 1, even when the barcode is already
        // listed. Selecting the same barcode twice gives two rows of 1, not one row of 2.
        InventoryBill billDetail = new InventoryBill();
        billDetail.barcode = sku.barcode;
        billDetail.quantity = 1;
        bills.add(billDetail);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked(View view) {
        // With no entries nothing is sent to any printer.
        if (bills.size() == 0) {
            BigToast.getInstance().showToast(context, "请添加商品");
            return;
        }
        // Every printer whose type is TSC is sent a print run starting at printPosition, and the
        // print button stays disabled until a run reaches the end of the list.
        for (Printer printer : DeviceUtils.printer) {
            // type 1: label printer
            if (DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_TSC) {
                // The label template is looked up by the model key stored in MMKV under
                // LABEL_PRINT_KEY_MODEL.
                print(PosApp.get(this).mAppDatabase.labelDao().queryLabel(MMKV.defaultMMKV().decodeString("LABEL_PRINT_KEY_MODEL")), printer, printPosition);
                binding.printBtn.setEnabled(false);
            }
        }
    }

    /**
     * printPosition is the index of the next entry to print; it is reset to 0 after the last entry
     * finishes.
     */
    int printPosition = 0;

    private void print(LabelModel labelModel, Printer printer, int position) {
        InventoryBill inventoryBill = bills.get(position);
        List content = new ArrayList<>();
        Sku sku = PosApp.get(context).mAppDatabase.skuDao().queryByBarcode(inventoryBill.barcode, UserInfo.getShopId());
        // The label data is repeated once per unit of quantity and sent in a single write. For
        // example, quantity 3 writes three copies of the same label.
        for (int i = 0; i < inventoryBill.quantity; i++) {
            content.addAll(PrinterData.getTscPrintData(this, sku, labelModel, PosApp.get(this).mAppDatabase.labelDao().queryContent(labelModel.labelId)));
        }
        printer.write(this, content);
        // The callback registered here chains the run. With two entries: entry 0 prints, the
        // callback sets position 1 and prints entry 1, then the next callback reaches 2, which
        // equals the size, and the run finishes.
        printer.setCallback(() -> {
            printPosition++;
            if (printPosition == bills.size()) {
                BigToast.getInstance().showToast(this, "打印完毕");
                printPosition = 0;
                binding.printBtn.setEnabled(true);
                // The list is emptied once everything is printed, so the next run starts from a
                // fresh list.
                bills.clear();
                adapter.notifyDataSetChanged();
                binding.stateView.showEmpty();
            } else {
                print(labelModel, printer, printPosition);
            }
        });
    }

    @Override
    public void onDelete(InventoryBill inventoryBill) {
        // The entry is removed by object, and the empty state returns when nothing is left.
        bills.remove(inventoryBill);
        adapter.notifyDataSetChanged();
        if (bills.size() == 0) binding.stateView.showEmpty();
    }

    @Override
    public void onChoose(InventoryBill inventoryBill) {
        // The edited entry replaces the original but is appended at the end, so editing moves that
        // row to the bottom of the list.
        new PrinterLabelDialog(context, inventoryBill, editedBill -> {
            bills.remove(inventoryBill);
            bills.add(editedBill);
            adapter.notifyDataSetChanged();
        }).show();
    }
}
