/*
 * Collects items taken for use at the current shop and uploads them as one USE bill with a remark.
 * Unsubmitted rows are kept in the local inventory table under type USE, and initView reloads them
 * into the inherited bills list. resetList redraws the adapter and the count from that list. A
 * barcode reaches selectSku through showSkuDialog, and UseDialog's confirm stores the row; row
 * taps and deletes edit the same table. Submitting a non-empty list first opens RemarkDialog,
 * whose text is passed to makeBill.
 */
package com.renlanex.pos.ui.inventory.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.renlanex.pos.constant.InventoryType;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.FragmentInventoryUseBinding;
import com.renlanex.pos.ui.cashier.dialog.RemarkDialog;
import com.renlanex.pos.ui.inventory.activity.InventoryHistoryActivity;
import com.renlanex.pos.ui.inventory.adapter.InventoryUseAdapter;
import com.renlanex.pos.ui.inventory.dialog.UseDialog;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

public class InventoryUseFragment extends BaseInventoryFragment implements InventoryUseAdapter.OnClickListener {
    private FragmentInventoryUseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInventoryUseBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearBtn:
                clearList();
                break;
            case R.id.deleteImage:
                binding.searchEdit.setText("");
                break;
            case R.id.historyBtn:
                Intent intent = new Intent(context, InventoryHistoryActivity.class);
                intent.putExtra("type", InventoryType.USE);
                startActivity(intent);
                break;
            case R.id.submitBtn:
                // makeBill runs only from RemarkDialog's callback, so the remark is always
                // collected before the upload starts.
                if (bills.size() == 0) {
                    BigToast.getInstance().showToast(context, "请添加内容后再提交");
                } else {
                    RemarkDialog dialog = new RemarkDialog(context, remark -> makeBill(remark));
                    dialog.show();
                }
                break;
        }
    }

    private void initView() {
        // Reads back this shop's stored USE drafts before resetList builds the adapter from them.
        bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.USE, UserInfo.getShopId());
        resetList();
        ListenerUtils.setClickListener(this::onViewClicked, binding.historyBtn, binding.clearBtn, binding.submitBtn, binding.deleteImage);
        setSearchEdit(binding.searchEdit, binding.deleteImage);
    }

    @Override
    public void resetList() {
        InventoryUseAdapter adapter = new InventoryUseAdapter(context, bills, this);
        binding.inventoryList.setAdapter(adapter);
        binding.typeNumberText.setText("款数：" + bills.size());
        int skuNumber = 0;
        BigDecimal total = new BigDecimal("0");
        for (InventoryBill bill : bills) {
            // Each scale-priced row adds one and every other row adds its quantity, so rows of
            // quantity 2 and 5 plus one scale row show 8.
            if (bill.priceMode == PriceMode.SCALE) {
                skuNumber++;
            } else {
                skuNumber += bill.quantity;
            }
            total = total.add(bill.subtotal);
        }
        binding.skuNumberText.setText("数量合计：" + skuNumber);

        // Clears and focuses the search box so it is ready for the next scan.
        binding.searchEdit.setText("");
        binding.searchEdit.requestFocus();
        if (bills.size() == 0) {
            binding.billLayout.setVisibility(View.GONE);
            binding.noBillLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noBillLayout.setVisibility(View.GONE);
            binding.billLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds an unsaved USE row for the current shop, with zero quantity and subtotal, priced from
     * sku.price.
     */
    private InventoryBill createInventory(Sku sku) {
        InventoryBill iBill = new InventoryBill();
        iBill.priceMode = sku.priceMode;
        iBill.shopId = UserInfo.getShopId();
        iBill.barcode = sku.barcode;
        iBill.id = System.currentTimeMillis();
        iBill.inputTaxRate = sku.inputTaxRate;
        iBill.type = InventoryType.USE;
        iBill.unit = sku.unitName;
        iBill.name = sku.name;
        iBill.quantity = 0;
        iBill.subtotal = new BigDecimal("0");
        iBill.purchasePrice = sku.price;

        return iBill;
    }

    /**
     * The row is stored and joins bills only when UseDialog confirms.
     */
    @Override
    public void selectSku(Sku sku) {
        InventoryBill inventoryBill = createInventory(sku);
        // The callback stores inventoryBill, the object given to the dialog, rather than its own
        // bill argument.
        UseDialog dialog = new UseDialog(context, inventoryBill, bill -> {
            PosApp.get(context).mAppDatabase.inventoryDao().insert(inventoryBill);
            bills.add(inventoryBill);
            resetList();
        });
        UiUtils.setDialogSize(context, dialog, 800, 560).show();
    }


    /**
     * Sends all rows in bills as one USE bill carrying the remark, under a GID built from the
     * device id; no in or out shop id is set.
     */
    public void makeBill(String remark) {
        showProgressDialog("上传领用信息，请稍后...", binding.submitBtn);
        BillAddRequest request = new BillAddRequest();
        request.billGid = RandomGUID.getGId(UserInfo.getDeviceId());
        request.remark = remark;
        request.billType = InventoryType.getType(InventoryType.USE);
        request.datas = BillItemModel.getModelFromHandler(bills);
        // The upload runs on the io scheduler and the results come back on the main thread, where
        // the callbacks update views and toasts.
        RetrofitApi.getInventoryProtocol(context).addBill(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        super.onError(responseException);
                        // The progress dialog is dismissed on both the error path and the response
                        // path.
                        dismissProgressDialog(binding.submitBtn);
                        BigToast.getInstance().showToast(context, responseException.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        dismissProgressDialog(binding.submitBtn);
                        // Only the code "0000" clears the list; any other code leaves the rows in
                        // place and shows the server's msg.
                        if (response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "领用成功");
                            clearList();
                        } else {
                            BigToast.getInstance().showToast(context, response.msg);

                        }
                    }
                });
    }

    @Override
    public void onClick(InventoryBill bill) {
        // The confirm callback stores the tapped bill again and reloads bills from the table, so
        // the list matches what is stored.
        UseDialog dialog = new UseDialog(context, bill, inventoryBill -> {
            PosApp.get(context).mAppDatabase.inventoryDao().insert(bill);
            bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.USE, UserInfo.getShopId());
            resetList();
        });
        UiUtils.setDialogSize(context, dialog, 800, 560).show();
    }

    @Override
    public void onDeleteClick(InventoryBill bill) {
        // Removes the row from memory and from the table, then rebuilds the view.
        bills.remove(bill);
        PosApp.get(context).mAppDatabase.inventoryDao().delete(bill);
        resetList();
    }

    /**
     * Shows the scanned code in the search box and opens the sku picker, which hands a chosen sku
     * to selectSku.
     */
    public void receiveBarcode(String barcode) {
        binding.searchEdit.setText(barcode);
        showSkuDialog(barcode, this::selectSku);
    }

}
