/*
 * Builds a quick stock-out list of SKUs that is kept in the local database per shop, and uploads
 * it as a single bill. The bills list is filled from the database in initView. Each add, edit or
 * delete updates the database and then calls resetList, which redraws the list, the count and
 * amount totals, and the empty-state view. Submitting posts all rows at once, and the list is
 * cleared only when the server reports success.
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
import com.renlanex.pos.databinding.FragmentInventoryQuickOutBinding;
import com.renlanex.pos.ui.inventory.activity.InventoryHistoryActivity;
import com.renlanex.pos.ui.inventory.adapter.InventoryHandleAdapter;
import com.renlanex.pos.ui.inventory.dialog.HandleDialog;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

public class InventoryQuickOutFragment extends BaseInventoryFragment implements InventoryHandleAdapter.OnClickListener {

    private FragmentInventoryQuickOutBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInventoryQuickOutBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Rows are read for the quick-out type and the current shop id only.
        bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.QUICK_OUT, UserInfo.getShopId());
        resetList();
        // All four views share onViewClicked, which branches on the view id.
        ListenerUtils.setClickListener(this::onViewClicked, binding.historyBtn, binding.clearBtn, binding.submitBtn, binding.deleteImage);
        setSearchEdit(binding.searchEdit, binding.deleteImage);
    }

    @Override
    public void resetList() {
        // A fresh adapter is set each time, so every change to bills becomes visible after
        // resetList.
        InventoryHandleAdapter adapter = new InventoryHandleAdapter(context, bills, this);
        binding.inventoryList.setAdapter(adapter);
        binding.typeNumberText.setText("款数：" + bills.size());
        // A scale-priced row adds one to the count regardless of quantity, while other rows add
        // their quantity. For example, two scale rows and a row of quantity 5 give 7.
        int sum = 0;
        BigDecimal subtotal = new BigDecimal("0");
        for (InventoryBill bill : bills) {
            if (bill.priceMode == PriceMode.SCALE) {
                ++sum;
            } else {
                sum += bill.quantity;
            }
            // The total is summed as BigDecimal from each row's subtotal.
            subtotal = subtotal.add(bill.subtotal);
        }
        binding.skuNumberText.setText("数量合计：" + sum);
        binding.totalText.setText("金额合计：" + subtotal.toString());


        // The search box is emptied and focused after every refresh so it can take the next scan,
        // which also drops the barcode set by receiveBarcode.
        binding.searchEdit.setText("");
        binding.searchEdit.requestFocus();
        // An empty list shows the empty-state layout in place of the bill layout.
        if (bills.size() == 0) {
            binding.billLayout.setVisibility(View.GONE);
            binding.noBillLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noBillLayout.setVisibility(View.GONE);
            binding.billLayout.setVisibility(View.VISIBLE);
        }

        // Both purchase columns are visible only with the "v1:sku:purchase" permission.
        binding.purchaseText.setVisibility(UserInfo.getPermissions().contains("v1:sku:purchase") ? View.VISIBLE : View.GONE);
        binding.purchaseTaxText.setVisibility(UserInfo.getPermissions().contains("v1:sku:purchase") ? View.VISIBLE : View.GONE);
    }


    private InventoryBill createInventory(Sku sku) {
        InventoryBill inventoryBill = new InventoryBill();
        inventoryBill.priceMode = sku.priceMode;
        inventoryBill.shopId = UserInfo.getShopId();
        inventoryBill.barcode = sku.barcode;
        // The row id is taken from the current time in milliseconds.
        inventoryBill.id = System.currentTimeMillis();
        // A null input tax rate is stored as zero.
        inventoryBill.inputTaxRate = sku.inputTaxRate == null ? new BigDecimal("0") : sku.inputTaxRate;
        inventoryBill.type = InventoryType.QUICK_OUT;
        inventoryBill.unit = sku.unitName;
        inventoryBill.name = sku.name;
        // Quantity and subtotal begin at zero for a new row.
        inventoryBill.quantity = 0;
        inventoryBill.subtotal = new BigDecimal("0");
        inventoryBill.purchasePrice = sku.purchasePrice;

        return inventoryBill;
    }

    @Override
    public void selectSku(Sku sku) {
        InventoryBill inventoryBill = createInventory(sku);
        // The row is stored and listed only when the dialog invokes its callback, and it is the
        // same object given to the dialog.
        new HandleDialog(context, inventoryBill, inventoryBillCallBack -> {
            PosApp.get(context).mAppDatabase.inventoryDao().insert(inventoryBill);
            // The row is appended to bills directly, with no reload from the database.
            bills.add(inventoryBill);
            resetList();
        }).show();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.historyBtn:
                Intent intent = new Intent(context, InventoryHistoryActivity.class);
                intent.putExtra("type", InventoryType.QUICK_OUT);
                startActivity(intent);
                break;
            case R.id.clearBtn:
                clearList();
                break;
            case R.id.submitBtn:
                // Submitting with no rows shows a toast and sends nothing.
                if (bills.size() == 0) {
                    BigToast.getInstance().showToast(context, "请添加内容后再提交");
                    return;
                }
                makeBill();
                break;
            case R.id.deleteImage:
                binding.searchEdit.setText("");
                break;
        }
    }

    public void makeBill() {
        showProgressDialog("上传快速出库信息，请稍后...", binding.submitBtn);
        BillAddRequest request = new BillAddRequest();
        // Each upload gets a new bill id derived from the device id.
        request.billGid = RandomGUID.getGId(UserInfo.getDeviceId());
        request.billType = InventoryType.getType(InventoryType.QUICK_OUT);
        request.datas = BillItemModel.getModelFromHandler(bills);
        // Network work runs on the io scheduler, and the callbacks run on the main thread so they
        // can update the UI.
        RetrofitApi.getInventoryProtocol(context).addBill(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        // The progress dialog is dismissed on both error and response.
                        dismissProgressDialog(binding.submitBtn);
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse info) {
                        super.onNext(info);
                        dismissProgressDialog(binding.submitBtn);
                        // A "0000" code clears the list. Other codes keep the rows and show
                        // info.msg.
                        if (info.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "快速出库成功");
                            clearList();
                        } else {
                            BigToast.getInstance().showToast(context, info.msg);
                        }
                    }
                });
    }


    @Override
    public void onClick(InventoryBill handlerBean) {


        new HandleDialog(context, handlerBean, inventoryBillCallBack -> {

            // After saving the edited row, bills is replaced by a fresh database query so the list
            // matches what was stored.
            PosApp.get(context).mAppDatabase.inventoryDao().insert(handlerBean);
            bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.QUICK_OUT, UserInfo.getShopId());

            resetList();

        }).show();

    }

    @Override
    public void onDeleteClick(InventoryBill handlerBean) {
        // The row is removed from memory and from the database, and then the list is redrawn.
        bills.remove(handlerBean);
        PosApp.get(context).mAppDatabase.inventoryDao().delete(handlerBean);
        resetList();
    }

    public void receiveBarcode(String barcode) {
        binding.searchEdit.setText(barcode);
        // A SKU picked for the barcode is handled by selectSku, as in a manual search.
        this.showSkuDialog(barcode, this::selectSku);
    }

}
