/*
 * Keeps a purchase-return list for the current shop as REJECT-type InventoryBill rows in the local
 * database, shows them with line count, quantity and amount totals, and uploads them as one bill.
 * Lines come from three places: a SKU picked after a scan or search (selectSku), a purchase
 * receipt loaded by its bill number (queryInventory), or edits and deletes on existing rows made
 * through the adapter callbacks. The bills list is the shared state: each change writes to the DAO
 * and then calls resetList, which rebuilds the adapter and totals. Submitting needs at least one
 * line and a chosen supplier.
 */
package com.renlanex.pos.ui.inventory.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.inventory.model.BillItemModel;
import com.renlanex.pos.api.vo.inventory.request.BillAddRequest;
import com.renlanex.pos.api.vo.inventory.request.BillQueryRequest;
import com.renlanex.pos.api.vo.inventory.response.BillQueryResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynSupplierModel;
import com.renlanex.pos.constant.InventoryType;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.FragmentInventoryRejectBinding;
import com.renlanex.pos.ui.inventory.activity.InventoryHistoryActivity;
import com.renlanex.pos.ui.inventory.adapter.InventoryHandleAdapter;
import com.renlanex.pos.ui.inventory.dialog.HandleDialog;
import com.renlanex.pos.ui.inventory.dialog.SupplierDialog;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.AlertDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.widget.SimpleTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

/**
 * Also serves as the row listener for InventoryHandleAdapter, which calls onClick and
 * onDeleteClick for a tapped row.
 */
public class InventoryRejectFragment extends BaseInventoryFragment implements InventoryHandleAdapter.OnClickListener {
    private FragmentInventoryRejectBinding binding;
    /**
     * Stays null until SupplierDialog returns a choice; makeBill reads its supplierGid, which is
     * why the submit branch refuses to upload while it is null.
     */
    private SynSupplierModel supplier;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInventoryRejectBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Reloads the REJECT rows stored for this shop, so lines entered earlier and not yet
        // cleared appear again; resetList must follow because it reads bills.
        bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.REJECT, UserInfo.getShopId());
        resetList();
        ListenerUtils.setClickListener(this::onViewClicked, binding.historyBtn, binding.clearBtn
                , binding.submitBtn, binding.deleteImage, binding.deletePurchaseImage, binding.supplierBtn);
        // The clear icon next to the purchase-number field is visible only while the field holds
        // text.
        binding.searchPurchaseEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if (TextUtils.isEmpty(s)) {
                binding.deletePurchaseImage.setVisibility(View.INVISIBLE);
            } else {
                binding.deletePurchaseImage.setVisibility(View.VISIBLE);
            }
        }));
        binding.searchPurchaseEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Acting only on ACTION_DOWN keeps one key press from firing twice. A null event (an
            // editor action with no key event) falls through and returns false.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Empty input only shows a toast, but the Enter press is still consumed by
                // returning true below.
                if (binding.searchPurchaseEdit.getText().toString().length() == 0) {
                    BigToast.getInstance().showToast(context, "请填写搜索内容");
                } else {
                    // The confirmation appears only when bills is non-null, and confirming queries
                    // with the text of the view v that fired the action.
                    if (bills != null) {
                        new AlertDialog(context, "提示", "加载采购收货单会清空当前填写的内容，是否确认？",
                                () -> queryInventory(v.getText().toString())).show();
                    }
                }
                return true;
            }
            return false;
        });
        setSearchEdit(binding.searchEdit, binding.deleteImage);
    }

    private void queryInventory(String billNo) {
        BillQueryRequest request = new BillQueryRequest();
        request.endTime = System.currentTimeMillis();
        // Asks for a single row on page one, matching the typed bill number and created up to now,
        // among purchase receipts.
        request.rows = 1;
        request.billNo = billNo;
        request.page = 1;
        request.billType = InventoryType.getType(InventoryType.PURCHASE);
        RetrofitApi.getInventoryProtocol(context).queryBills(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BillQueryResponse>() {
                    @Override
                    public void onNext(BillQueryResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "加载库存数据失败");
                        } else {
                            // A receipt counts as found only when the first returned bill has at
                            // least one item; an empty result, null items or zero items all show
                            // the not-found toast and leave the current list untouched.
                            if (response.datas == null || response.datas.size() == 0 || response.datas.get(0).items == null || response.datas.get(0).items.size() == 0) {
                                BigToast.getInstance().showToast(context, "没有找到对应的采购收货单");
                            } else {
                                // clearList runs before bills is replaced and the new rows are
                                // inserted, which is the clearing the confirmation dialog warned
                                // about.
                                clearList();
                                bills = BillItemModel.getInventoryBill(response.datas.get(0).items);
                                // Ids start at the current millisecond and rise by one per line,
                                // so rows inserted in this loop get distinct ids; with start time
                                // T, three items get T, T+1 and T+2.
                                long id = System.currentTimeMillis();
                                for (InventoryBill b : bills) {
                                    b.id = id++;
                                    // Each converted line is retagged as REJECT for the current
                                    // shop before insert, so the query in initView finds it again
                                    // later.
                                    b.type = InventoryType.REJECT;
                                    b.shopId = UserInfo.getShopId();
                                    PosApp.get(context).mAppDatabase.inventoryDao().insert(b);
                                }
                                resetList();
                            }
                        }
                    }
                });
    }

    @Override
    public void resetList() {
        // A new adapter is built on every call, so the list follows the current bills reference
        // even after it has been reassigned.
        InventoryHandleAdapter adapter = new InventoryHandleAdapter(context, bills, this);
        binding.inventoryList.setAdapter(adapter);
        binding.typeNumberText.setText("款数：" + bills.size());
        BigDecimal total = new BigDecimal("0");
        int quantity = 0;
        for (InventoryBill b : bills) {
            // A scale-priced line adds 1 to the quantity total whatever its quantity, other lines
            // add their quantity; a scale line plus a line of quantity 3 gives 4. Subtotals are
            // summed as BigDecimal for the amount total.
            if (b.priceMode == PriceMode.SCALE) {
                quantity++;
            } else {
                quantity += b.quantity;
            }
            total = total.add(b.subtotal);
        }
        binding.skuNumberText.setText("数量合计：" + quantity);
        binding.totalText.setText("金额合计：" + total.toString());
        // Each refresh empties and focuses the search field, ready for the next scan or entry.
        binding.searchEdit.setText("");
        binding.searchEdit.requestFocus();

        if (bills.size() == 0) {
            binding.billLayout.setVisibility(View.GONE);
            binding.noBillLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noBillLayout.setVisibility(View.GONE);
            binding.billLayout.setVisibility(View.VISIBLE);
        }
        // Both purchase-price labels show only when the user's permissions contain
        // "v1:sku:purchase".
        binding.purchaseText.setVisibility(UserInfo.getPermissions().contains("v1:sku:purchase") ? View.VISIBLE : View.GONE);
        binding.purchaseTaxText.setVisibility(UserInfo.getPermissions().contains("v1:sku:purchase") ? View.VISIBLE : View.GONE);
    }


    /**
     * Starts a REJECT line from the SKU with zero quantity and zero subtotal; the id is the
     * current time in milliseconds.
     */
    private InventoryBill createInventory(Sku sku) {
        InventoryBill bill = new InventoryBill();
        bill.priceMode = sku.priceMode;
        bill.shopId = UserInfo.getShopId();
        bill.barcode = sku.barcode;
        bill.id = System.currentTimeMillis();
        bill.inputTaxRate = sku.inputTaxRate;
        bill.type = InventoryType.REJECT;
        bill.unit = sku.unitName;
        bill.name = sku.name;
        bill.quantity = 0;
        bill.subtotal = new BigDecimal("0");
        bill.purchasePrice = sku.purchasePrice;
        return bill;
    }


    @Override
    public void selectSku(Sku sku) {
        InventoryBill inventoryBill = createInventory(sku);
        // The line is stored and appended only inside the dialog callback, so if the dialog never
        // calls back nothing is kept; the callback uses inventoryBill, the same object handed to
        // the dialog.
        new HandleDialog(context, inventoryBill, bill -> {
            PosApp.get(context).mAppDatabase.inventoryDao().insert(inventoryBill);
            bills.add(inventoryBill);
            resetList();
        }).show();
    }

    private void showSupplierDialog() {
        new SupplierDialog(context, supplier -> {
            this.supplier = supplier;
            binding.supplierBtn.setText(supplier.name);
        }).show();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.historyBtn:
                Intent historyIntent = new Intent(context, InventoryHistoryActivity.class);
                historyIntent.putExtra("type", InventoryType.REJECT);
                startActivity(historyIntent);
                break;
            case R.id.clearBtn:
                clearList();
                break;
            case R.id.submitBtn:
                // Checks run in order, empty list first and then missing supplier; only when both
                // pass is makeBill called.
                if (bills.size() == 0) {
                    BigToast.getInstance().showToast(context, "请添加内容后再提交");
                } else if (supplier == null) {
                    BigToast.getInstance().showToast(context, "请先选择供应商");
                } else {
                    makeBill();
                }
                break;
            case R.id.deletePurchaseImage:
                binding.searchPurchaseEdit.setText("");
                break;
            case R.id.deleteImage:
                binding.searchEdit.setText("");
                break;
            case R.id.supplierBtn:
                showSupplierDialog();
                break;
        }
    }

    public void makeBill() {
        // The progress dialog is tied to submitBtn and dismissed in both onError and onNext, so
        // the button is released on either outcome.
        showProgressDialog("上传采购退货信息，请稍后...", binding.submitBtn);
        BillAddRequest request = new BillAddRequest();
        // A new bill gid is generated from the device id on every submit.
        request.billGid = RandomGUID.getGId(UserInfo.getDeviceId());
        request.billType = InventoryType.getType(InventoryType.REJECT);
        request.supplierGid = supplier.supplierGid;
        request.datas = BillItemModel.getModelFromHandler(bills);
        RetrofitApi.getInventoryProtocol(context).addBill(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        dismissProgressDialog(binding.submitBtn);
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        dismissProgressDialog(binding.submitBtn);
                        // Any code other than "0000" shows the server message and keeps the list
                        // so it can be submitted again; only success clears it.
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, response.msg);
                        } else {
                            BigToast.getInstance().showToast(context, "采购退货成功");
                            clearList();
                        }
                    }
                });
    }

    @Override
    public void onClick(InventoryBill bill) {
        // After the dialog calls back, the row is written back and bills is reloaded from the
        // database, replacing the in-memory list rather than patching it.
        HandleDialog dialog = new HandleDialog(context, bill, b -> {
            PosApp.get(context).mAppDatabase.inventoryDao().insert(bill);
            bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.REJECT, UserInfo.getShopId());
            resetList();
        });
        UiUtils.setDialogSize(context, dialog, 800, 560).show();
    }

    @Override
    public void onDeleteClick(InventoryBill bill) {
        // The line is removed from memory and from the database before the view is rebuilt.
        bills.remove(bill);
        PosApp.get(context).mAppDatabase.inventoryDao().delete(bill);
        resetList();
    }

    public void receiveBarcode(String barcode) {
        binding.searchEdit.setText(barcode);
        // The SKU chosen in the dialog goes to selectSku, which opens the quantity dialog for a
        // new line.
        showSkuDialog(barcode, this::selectSku);
    }
}
