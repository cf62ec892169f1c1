/*
 * Loss screen: products found by barcode become pending LOSS bills, which are kept both in the
 * local inventory table and in bills, and are sent to the server together with a remark. initView
 * loads the shop's pending LOSS bills, so unsent entries survive leaving the screen. selectSku and
 * onItemClick open LossDialog on a bill and store it when the dialog calls back; onDeleteClick and
 * clearList remove rows. Every change ends in resetList, which rebuilds the adapter and the
 * totals. makeBill uploads all bills and clears them locally when the server answers "0000".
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
import com.renlanex.pos.databinding.FragmentInventoryLossBinding;
import com.renlanex.pos.ui.cashier.dialog.RemarkDialog;
import com.renlanex.pos.ui.inventory.activity.InventoryHistoryActivity;
import com.renlanex.pos.ui.inventory.adapter.InventoryLossAdapter;
import com.renlanex.pos.ui.inventory.dialog.LossDialog;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

public class InventoryLossFragment extends BaseInventoryFragment implements InventoryLossAdapter.OnClickListener {


    private FragmentInventoryLossBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInventoryLossBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Single click handler for the four views registered in initView.
     */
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
                intent.putExtra("type", InventoryType.LOSS);
                startActivity(intent);
                break;

            case R.id.submitBtn:
                // Submitting needs at least one bill; the remark dialog then passes the entered
                // text to makeBill.
                if (bills.size() == 0) {
                    BigToast.getInstance().showToast(context, "请添加内容后再提交");
                    return;
                }
                new RemarkDialog(context, this::makeBill).show();
                break;

        }
    }

    /**
     * bills must be loaded before resetList draws it and before the search box can reach
     * selectSku, which appends to it.
     */
    private void initView() {
        bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.LOSS,
                UserInfo.getShopId());
        resetList();
        ListenerUtils.setClickListener(this::onViewClicked, binding.historyBtn, binding.clearBtn,
                binding.submitBtn, binding.deleteImage);
        setSearchEdit(binding.searchEdit, binding.deleteImage);
    }


    /**
     * Builds a new adapter on every call instead of updating the old one, then recounts. Weighed
     * items (PriceMode.SCALE) count as 1 whatever their quantity, and other items add their
     * quantity. For example, one scale bill plus one bill of quantity 3 shows a total of 4.
     */
    @Override
    public void resetList() {
        InventoryLossAdapter adapter = new InventoryLossAdapter(context, bills, this);
        binding.inventoryList.setAdapter(adapter);
        binding.typeNumberText.setText("款数：" + bills.size());
        BigDecimal allPrice = new BigDecimal("0");
        int allNumber = 0;
        for (InventoryBill bill : bills) {
            if (bill.priceMode == PriceMode.SCALE) {
                allNumber++;
            } else {
                allNumber += bill.quantity;
            }
            allPrice = allPrice.add(bill.subtotal);
        }
        binding.skuNumberText.setText("数量合计：" + allNumber);
        binding.searchEdit.setText("");
        binding.searchEdit.requestFocus();
        // An empty list hides the bill layout and shows the no-bill layout instead.
        if (bills.size() == 0) {
            binding.billLayout.setVisibility(View.GONE);
            binding.noBillLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noBillLayout.setVisibility(View.GONE);
            binding.billLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A new bill starts at quantity 0 and subtotal 0, with the purchase price taken from the sku
     * price and the id taken from the current time in milliseconds.
     */
    private InventoryBill createInventory(Sku sku) {
        InventoryBill inventoryBill = new InventoryBill();
        inventoryBill.priceMode = sku.priceMode;
        inventoryBill.shopId = UserInfo.getShopId();
        inventoryBill.barcode = sku.barcode;
        inventoryBill.id = System.currentTimeMillis();
        inventoryBill.inputTaxRate = sku.inputTaxRate;
        inventoryBill.type = InventoryType.LOSS;
        inventoryBill.unit = sku.unitName;
        inventoryBill.name = sku.name;
        inventoryBill.quantity = 0;
        inventoryBill.subtotal = new BigDecimal("0");
        inventoryBill.purchasePrice = sku.price;
        return inventoryBill;
    }

    @Override
    public void selectSku(Sku sku) {
        InventoryBill inventoryBill = createInventory(sku);
        // Nothing is stored until the dialog invokes its callback; then the bill is written to the
        // table, added to bills and redrawn.
        LossDialog lossDialog = new LossDialog(context, inventoryBill, (bill) -> {
            PosApp.get(context).mAppDatabase.inventoryDao().insert(inventoryBill);
            bills.add(inventoryBill);
            resetList();
        });
        UiUtils.setDialogSize(context, lossDialog, 800, 560).show();
    }

    /**
     * Sends every pending bill in one request with a new bill GID built from the device id. The
     * request runs on the io scheduler and the callbacks run on the main thread, so they can touch
     * views. The submit button stays disabled until onError or onNext closes the progress dialog.
     */
    public void makeBill(String remark) {
        showProgressDialog("上传报损信息，请稍后...", binding.submitBtn);
        BillAddRequest request = new BillAddRequest();
        request.billGid = RandomGUID.getGId(UserInfo.getDeviceId());
        request.billType = InventoryType.getType(InventoryType.LOSS);
        request.remark = remark;
        request.datas = BillItemModel.getModelFromLoss(bills);
        RetrofitApi.getInventoryProtocol(context).addBill(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        super.onError(responseException);
                        dismissProgressDialog(binding.submitBtn);
                        BigToast.getInstance().showToast(context, responseException.message);
                    }

                    @Override
                    public void onNext(BaseResponse baseBean) {
                        super.onNext(baseBean);
                        dismissProgressDialog(binding.submitBtn);
                        // Any code other than "0000" shows the server message and keeps the bills
                        // so they can be submitted again; "0000" clears them from the list and the
                        // database.
                        if (!baseBean.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, baseBean.msg);
                        } else {
                            BigToast.getInstance().showToast(context, "报损成功");
                            clearList();
                        }
                    }
                });
    }

    @Override
    public void onDeleteClick(InventoryBill inventoryBill) {
        // Removes the bill from both memory and the local table, so the next initView does not
        // load it again.
        bills.remove(inventoryBill);
        PosApp.get(context).mAppDatabase.inventoryDao().delete(inventoryBill);
        resetList();
    }

    @Override
    public void onItemClick(InventoryBill inventoryBill) {
        // Edits an existing bill. After the callback writes it again, the list is read back from
        // the database rather than patched, so bills matches what is stored.
        LossDialog lossDialog = new LossDialog(context, inventoryBill, (bill) -> {
            PosApp.get(context).mAppDatabase.inventoryDao().insert(inventoryBill);
            bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.LOSS,
                    UserInfo.getShopId());
            resetList();
        });
        UiUtils.setDialogSize(context, lossDialog, 800, 560).show();

    }

    /**
     * Entry point for scanner input from InventoryFragment. It puts the code in the search box and
     * runs the same lookup as typing it and pressing Enter.
     */
    public void receiveBarcode(String barcode) {
        binding.searchEdit.setText(barcode);
        showSkuDialog(barcode, this::selectSku);
    }


}
