/*
 * Builds a transfer-out list for the current shop and uploads it as one bill to a receiving shop
 * the user picks. Unsubmitted rows live in the local inventory table under type TRANSFER, and
 * initView reloads them into the inherited bills list. resetList redraws the adapter and totals
 * from that list after every change. A barcode reaches selectSku through showSkuDialog, and
 * TransferDialog's confirm stores the new row; row taps and deletes edit the same table. Submit
 * needs a non-empty list and a chosen shop before makeBill runs.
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
import com.renlanex.pos.api.vo.synchronize.model.SynShopModel;
import com.renlanex.pos.constant.InventoryType;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.FragmentInventoryTransferBinding;
import com.renlanex.pos.ui.inventory.activity.InventoryHistoryActivity;
import com.renlanex.pos.ui.inventory.adapter.InventoryTransferAdapter;
import com.renlanex.pos.ui.inventory.dialog.InventoryShopDialog;
import com.renlanex.pos.ui.inventory.dialog.TransferDialog;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

public class InventoryTransferFragment extends BaseInventoryFragment implements InventoryTransferAdapter.OnClickListener {
    private FragmentInventoryTransferBinding binding;

    /**
     * Stays null until showShopDialog reports a pick; the submit check relies on this because
     * makeBill reads shopGid from it.
     */
    private SynShopModel shop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInventoryTransferBinding.inflate(LayoutInflater.from(context), container, false);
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
                intent.putExtra("type", InventoryType.TRANSFER);
                startActivity(intent);
                break;
            case R.id.shopBtn:
                showShopDialog();
                break;
            case R.id.submitBtn:
                // The empty-list check runs first, so an empty list is reported even when no shop
                // is chosen; makeBill is reached only when both checks pass.
                if (bills.size() == 0) {
                    BigToast.getInstance().showToast(context, "请添加内容后再提交");
                } else if (shop == null) {
                    BigToast.getInstance().showToast(context, "请先选择调入门店");
                } else {
                    makeBill();
                }
                break;
        }
    }

    private void initView() {
        // Drafts for this shop are read back so they survive leaving the screen; resetList must
        // follow because it builds the adapter from bills.
        bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.TRANSFER, UserInfo.getShopId());
        resetList();
        ListenerUtils.setClickListener(this::onViewClicked, binding.shopBtn, binding.historyBtn, binding.clearBtn, binding.submitBtn, binding.deleteImage);
        setSearchEdit(binding.searchEdit, binding.deleteImage);
    }

    @Override
    public void resetList() {
        // A new adapter is built on each call, so changes to bills show only once resetList runs.
        InventoryTransferAdapter adapter = new InventoryTransferAdapter(context, bills, this);
        binding.inventoryList.setAdapter(adapter);
        binding.typeNumberText.setText("款数：" + bills.size());
        int skuNumber = 0;
        BigDecimal total = new BigDecimal("0");
        for (InventoryBill bill : bills) {
            // A scale-priced row counts as one item whatever its quantity, while other rows add
            // their quantity: one scale row plus a row of quantity 3 gives 4. Subtotals are summed
            // as BigDecimal, so 2.50 + 6.00 shows as 8.50.
            if (bill.priceMode == PriceMode.SCALE) {
                skuNumber++;
            } else {
                skuNumber += bill.quantity;
            }
            total = total.add(bill.subtotal);
        }
        binding.skuNumberText.setText("数量合计：" + skuNumber);
        binding.totalText.setText("金额合计：" + total.toString());
        binding.searchEdit.setText("");
        // The search box is cleared and focused so it is ready for the next barcode.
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
     * Builds an unsaved TRANSFER row for the current shop, with zero quantity and subtotal, priced
     * at the sku's transferPrice.
     */
    private InventoryBill createInventory(Sku sku) {
        InventoryBill iBill = new InventoryBill();
        iBill.priceMode = sku.priceMode;
        iBill.shopId = UserInfo.getShopId();
        iBill.barcode = sku.barcode;
        // The id is the creation time in milliseconds; selectSku stores the row under it once the
        // dialog confirms.
        iBill.id = System.currentTimeMillis();
        iBill.inputTaxRate = sku.inputTaxRate;
        iBill.type = InventoryType.TRANSFER;
        iBill.unit = sku.unitName;
        iBill.name = sku.name;
        iBill.quantity = 0;
        iBill.subtotal = new BigDecimal("0");
        iBill.purchasePrice = sku.transferPrice;

        return iBill;
    }

    /**
     * The row is stored and joins bills only in the confirm callback.
     */
    @Override
    public void selectSku(Sku sku) {
        InventoryBill iBill = createInventory(sku);
        // The callback stores iBill, the object handed to the dialog, and does not use its own
        // argument.
        TransferDialog dialog = new TransferDialog(context, iBill, inventoryBill -> {
            L.d("bill:" + iBill.id);
            PosApp.get(context).mAppDatabase.inventoryDao().insert(iBill);
            bills.add(iBill);
            resetList();
        });
        UiUtils.setDialogSize(context, dialog, 800, 560).show();
    }

    private void showShopDialog() {
        InventoryShopDialog dialog = new InventoryShopDialog(context, item -> {
            shop = item;
            binding.shopBtn.setText(shop.shopName);
        });
        dialog.show();
    }

    /**
     * Sends every row in bills as one TRANSFER bill from the current shop (outShopGid) to the
     * chosen shop (inShopGid). The bill GID is generated from the device id.
     */
    public void makeBill() {
        showProgressDialog("上传调货出库信息，请稍后...", binding.submitBtn);
        BillAddRequest request = new BillAddRequest();
        request.billGid = RandomGUID.getGId(UserInfo.getDeviceId());
        request.billType = InventoryType.getType(InventoryType.TRANSFER);
        request.inShopGid = shop.shopGid;
        request.outShopGid = UserInfo.getShopId();
        request.datas = BillItemModel.getModelFromHandler(bills);
        // The request runs on the io scheduler and its results come back on the main thread,
        // because both callbacks touch views and toasts.
        RetrofitApi.getInventoryProtocol(context).addBill(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        super.onError(responseException);
                        // Both callbacks dismiss the progress dialog opened at the start of
                        // makeBill, so neither path leaves it showing.
                        dismissProgressDialog(binding.submitBtn);
                        BigToast.getInstance().showToast(context, responseException.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        dismissProgressDialog(binding.submitBtn);
                        // Only the code "0000" clears the list; any other code keeps the rows and
                        // shows the server's msg.
                        if (response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "调货出库成功");
                            clearList();
                        } else {
                            BigToast.getInstance().showToast(context, response.msg);

                        }
                    }
                });
    }

    @Override
    public void onClick(InventoryBill bill) {
        // For an existing row, the confirm callback stores the tapped bill again and then reloads
        // bills from the table instead of editing the list in place.
        TransferDialog dialog = new TransferDialog(context, bill, inventoryBill -> {
            PosApp.get(context).mAppDatabase.inventoryDao().insert(bill);
            bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.TRANSFER, UserInfo.getShopId());
            resetList();
        });
        UiUtils.setDialogSize(context, dialog, 800, 560).show();
    }

    @Override
    public void onDeleteClick(InventoryBill bill) {
        // The row is removed from both the in-memory list and the table before the view is
        // rebuilt.
        bills.remove(bill);
        PosApp.get(context).mAppDatabase.inventoryDao().delete(bill);
        resetList();
    }

    /**
     * Puts the scanned code in the search box and opens the sku picker; a sku chosen there goes to
     * selectSku.
     */
    public void receiveBarcode(String barcode) {
        binding.searchEdit.setText(barcode);
        showSkuDialog(barcode, this::selectSku);
    }

}
