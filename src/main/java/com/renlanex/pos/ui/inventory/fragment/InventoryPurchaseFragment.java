/*
 * Keeps a purchase-receiving draft: pending lines are stored as InventoryBill rows of type
 * PURCHASE for the current shop in the local database, and are mirrored in the inherited bills
 * list. A scanned or searched barcode opens the SKU chooser from the base class, which leads into
 * selectSku and then a HandleDialog where the line is filled in. Every add, edit or delete ends in
 * resetList, which rebuilds the adapter, counts and totals. Submitting needs at least one line and
 * a chosen supplier. makeBill then posts all lines as one bill and calls clearList only when the
 * server reports success.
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
import com.renlanex.pos.api.vo.synchronize.model.SynSupplierModel;
import com.renlanex.pos.constant.InventoryType;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.FragmentInventoryPurchaseBinding;
import com.renlanex.pos.ui.inventory.activity.InventoryHistoryActivity;
import com.renlanex.pos.ui.inventory.adapter.InventoryHandleAdapter;
import com.renlanex.pos.ui.inventory.dialog.HandleDialog;
import com.renlanex.pos.ui.inventory.dialog.SupplierDialog;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

public class InventoryPurchaseFragment extends BaseInventoryFragment implements InventoryHandleAdapter.OnClickListener {

    private FragmentInventoryPurchaseBinding binding;
    /**
     * Null until picked in SupplierDialog; the submit button refuses to send while it is null.
     */
    private SynSupplierModel supplier;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInventoryPurchaseBinding.inflate(LayoutInflater.from(context), container, false);

        initView();

        return binding.getRoot();
    }

    private void initView() {
        // Reads back draft lines already stored for this shop, so lines added earlier reappear
        // when the view is rebuilt.
        bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.PURCHASE, UserInfo.getShopId());

        resetList();

        ListenerUtils.setClickListener(this::onViewClicked, binding.historyBtn, binding.clearBtn, binding.submitBtn, binding.supplierBtn, binding.deleteImage);
        setSearchEdit(binding.searchEdit, binding.deleteImage);
    }

    @Override
    public void resetList() {
        // A new adapter is built on every refresh instead of notifying the old one, so it always
        // wraps the current bills reference, which onClick replaces with a fresh query result.
        InventoryHandleAdapter adapter = new InventoryHandleAdapter(context, bills, this);
        binding.inventoryList.setAdapter(adapter);

        binding.typeNumberText.setText("款数：" + bills.size());
        // Example: a SCALE line with quantity 3 and a normal line with quantity 5 give skuCount 1
        // + 5 = 6, and subtotals 12.50 and 8.00 give a total of 20.50.
        int skuCount = 0;
        BigDecimal total = new BigDecimal("0");
        for (InventoryBill bill : bills) {
            // price mode 1 counts as a single item regardless of quantity
            if (bill.priceMode == PriceMode.SCALE) {
                skuCount += 1;
            } else {
                skuCount += bill.quantity;
            }
            total = total.add(bill.subtotal);
        }
        binding.skuNumberText.setText("数量合计：" + skuCount);
        binding.totalText.setText("金额合计：" + total.toString());

        // Clearing and refocusing the search field after every change leaves it ready for the next
        // scan.
        binding.searchEdit.setText("");
        binding.searchEdit.requestFocus();

        // Shows the empty placeholder instead of the table when no draft lines remain.
        if (bills.size() == 0) {
            binding.billLayout.setVisibility(View.GONE);
            binding.noBillLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noBillLayout.setVisibility(View.GONE);
            binding.billLayout.setVisibility(View.VISIBLE);
        }

        // The purchase price and taxed price columns appear only for users holding the purchase
        // permission.
        binding.purchaseText.setVisibility(UserInfo.getPermissions().contains("v1:sku:purchase") ? View.VISIBLE : View.GONE);
        binding.purchaseTaxText.setVisibility(UserInfo.getPermissions().contains("v1:sku:purchase") ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds an unsaved line from the SKU with quantity and subtotal at zero, for the dialog to
     * fill in; the id is the current time in milliseconds.
     */
    private InventoryBill createInventory(Sku sku) {
        InventoryBill bill = new InventoryBill();
        bill.priceMode = sku.priceMode;
        bill.shopId = UserInfo.getShopId();
        bill.barcode = sku.barcode;
        bill.id = System.currentTimeMillis();
        bill.inputTaxRate = sku.inputTaxRate;
        bill.type = InventoryType.PURCHASE;
        bill.unit = sku.unitName;
        bill.name = sku.name;
        bill.quantity = 0;
        bill.subtotal = new BigDecimal("0");
        bill.purchasePrice = sku.purchasePrice;
        return bill;
    }

    @Override
    public void selectSku(Sku sku) {
        InventoryBill bill = createInventory(sku);
        // The row is stored and listed only when the dialog confirms. The callback inserts the
        // same bill object that was handed to the dialog and ignores its own argument, so whatever
        // the dialog left on that object is what gets saved.
        new HandleDialog(context, bill, inventoryBill -> {
            PosApp.get(context).mAppDatabase.inventoryDao().insert(bill);
            bills.add(bill);
            resetList();
        }).show();
    }

    private void showSupplierDialog(){
        new SupplierDialog(context, supplier -> {
           this.supplier = supplier;
           binding.supplierBtn.setText(supplier.name);
        }).show();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deleteImage:
                binding.searchEdit.setText("");
                break;
            case R.id.supplierBtn:
                showSupplierDialog();
                break;
            case R.id.historyBtn:
                Intent intent = new Intent(context, InventoryHistoryActivity.class);
                intent.putExtra("type", InventoryType.PURCHASE);
                startActivity(intent);
                break;
            case R.id.clearBtn:
                clearList();
                break;
            case R.id.submitBtn:
                // The empty-list check runs before the supplier check, so an empty draft reports
                // that first.
                if (bills.size() == 0){
                    BigToast.getInstance().showToast(context, "请添加内容后再提交");
                    return;
                }
                if(supplier == null){
                    BigToast.getInstance().showToast(context,"请先选择供应商");
                    return;
                }
                makeBill();
                break;
        }
    }

    public void makeBill(){
        // The submit button is passed in here and passed again to both dismiss calls below; the
        // dialog is shown before the request is built.
        showProgressDialog("上传采购收货信息，请稍后...", binding.submitBtn);
        BillAddRequest request = new BillAddRequest();
        request.billGid = RandomGUID.getGId(UserInfo.getDeviceId());
        request.billType = InventoryType.getType(InventoryType.PURCHASE);
        // Safe to dereference because onViewClicked returns early while supplier is null.
        request.supplierGid = supplier.supplierGid;
        request.datas = BillItemModel.getModelFromHandler(bills);
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because the callbacks touch views and show toasts.
        RetrofitApi.getInventoryProtocol(context).addBill(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        dismissProgressDialog(binding.submitBtn);
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        dismissProgressDialog(binding.submitBtn);
                        // Only "0000" counts as success. Any other code shows the server message
                        // and keeps the draft, so the user can submit again.
                        if(!baseResponse.code.equals("0000")){
                            BigToast.getInstance().showToast(context, baseResponse.msg);
                        }else{
                            BigToast.getInstance().showToast(context, "采购收货成功");
                            clearList();
                        }

                    }
                });
    }


    @Override
    public void onClick(InventoryBill inventory) {
        // Editing an existing line: after confirmation the row is inserted again and bills is
        // reloaded from the database, so the list shows what is actually stored.
        HandleDialog dialog = new HandleDialog(context, inventory, inventoryBill -> {
            PosApp.get(context).mAppDatabase.inventoryDao().insert(inventory);
            bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.PURCHASE, UserInfo.getShopId());
            resetList();
        });
        UiUtils.setDialogSize(context, dialog, 800, 560).show();
    }

    @Override
    public void onDeleteClick(InventoryBill inventoryBill) {
        // Removes the line from both memory and the database before redrawing, so it does not come
        // back on the next load.
        bills.remove(inventoryBill);
        PosApp.get(context).mAppDatabase.inventoryDao().delete(inventoryBill);
        resetList();
    }

    /**
     * Entry point for scanned codes: shows the code in the search field and opens the SKU chooser,
     * whose selection goes to selectSku.
     */
    public void receiveBarcode(String code) {
        binding.searchEdit.setText(code);
        showSkuDialog(code, this::selectSku);
    }
}
