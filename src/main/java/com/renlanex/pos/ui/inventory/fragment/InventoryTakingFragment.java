/*
 * Keeps a stock-count list of TAKING-type InventoryBill rows for the current shop in the local
 * database, shows line count and quantity total, and uploads the rows as one bill. A scanned
 * barcode opens the SKU dialog, whose choice returns through onChoose: a SKU already in the list
 * opens its stored row for editing, otherwise selectSku creates a new line. Both paths edit
 * through TakingDialog, and each save reloads bills from the DAO before resetList rebuilds the
 * adapter. Submitting needs only a non-empty list.
 */
package com.renlanex.pos.ui.inventory.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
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
import com.renlanex.pos.constant.TakingType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.FragmentInventoryTakingBinding;
import com.renlanex.pos.ui.inventory.activity.InventoryHistoryActivity;
import com.renlanex.pos.ui.inventory.adapter.InventoryTakingAdapter;
import com.renlanex.pos.ui.inventory.dialog.ChooseSkuDialog;
import com.renlanex.pos.ui.inventory.dialog.TakingDialog;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

public class InventoryTakingFragment extends BaseInventoryFragment implements InventoryTakingAdapter.OnClickListener, ChooseSkuDialog.ChooseSkuListener {
    private FragmentInventoryTakingBinding binding;
    /**
     * Starts as COVER and flips between COVER and ADD each time typeBtn is pressed, with the
     * button label following.
     */
    private int type = TakingType.COVER;
    /**
     * Replaced with a new adapter on every resetList call.
     */
    private InventoryTakingAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInventoryTakingBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.typeBtn.setVisibility(View.GONE);
        // Loads the TAKING rows stored for this shop, so a count in progress reappears when the
        // screen is rebuilt.
        bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.TAKING, UserInfo.getShopId());
        ListenerUtils.setClickListener(this::onViewClicked, binding.historyBtn, binding.clearBtn
                , binding.submitBtn, binding.deleteImage, binding.typeBtn);
        resetList();
        setSearchEdit(binding.searchEdit, binding.deleteImage);
    }

    @Override
    public void resetList() {
        adapter = new InventoryTakingAdapter(context, bills, this);
        binding.inventoryList.setAdapter(adapter);
        binding.typeNumberText.setText("款数：" + bills.size());
        BigDecimal total = new BigDecimal("0");
        int quantity = 0;
        for (InventoryBill b : bills) {
            // A scale-priced line counts as 1 toward the quantity total, other lines add their
            // quantity; two scale lines and a line of 5 give 7.
            if (b.priceMode == PriceMode.SCALE) {
                quantity++;
            } else {
                quantity += b.quantity;
            }
            total = total.add(b.subtotal);
        }
        binding.skuNumberText.setText("数量合计：" + quantity);
        // An empty list swaps the bill layout for the no-bill layout.
        if (bills.size() == 0) {
            binding.billLayout.setVisibility(View.GONE);
            binding.noBillLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noBillLayout.setVisibility(View.GONE);
            binding.billLayout.setVisibility(View.VISIBLE);
        }
    }


    private InventoryBill createInventory(Sku sku) {
        InventoryBill bill = new InventoryBill();
        bill.priceMode = sku.priceMode;
        bill.shopId = UserInfo.getShopId();
        bill.barcode = sku.barcode;
        bill.id = System.currentTimeMillis();
        bill.inputTaxRate = sku.inputTaxRate;
        bill.type = InventoryType.TAKING;
        bill.unit = sku.unitName;
        bill.name = sku.name;
        bill.quantity = 0;
        bill.subtotal = new BigDecimal("0");
        bill.purchasePrice = sku.purchasePrice;
        return bill;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.historyBtn:
                Intent historyIntent = new Intent(context, InventoryHistoryActivity.class);
                historyIntent.putExtra("type", InventoryType.TAKING);
                startActivity(historyIntent);
                break;
            case R.id.clearBtn:
                clearList();
                break;
            case R.id.submitBtn:
                // Only an empty list blocks submitting; no supplier is needed here.
                if (bills.size() == 0) {
                    BigToast.getInstance().showToast(context, "请添加内容后再提交");
                } else {
                    makeBill();
                }
                break;
            case R.id.deleteImage:
                binding.searchEdit.setText("");
                break;
            case R.id.typeBtn:
                if (type == TakingType.COVER) {
                    type = TakingType.ADD;
                    binding.typeBtn.setText("盘点类型：累加");
                } else {
                    type = TakingType.COVER;
                    binding.typeBtn.setText("盘点类型：覆盖");
                }
                break;
        }
    }

    public void makeBill() {
        showProgressDialog("上传盘点信息，请稍后...", binding.submitBtn);
        BillAddRequest request = new BillAddRequest();
        request.billGid = RandomGUID.getGId(UserInfo.getDeviceId());
        request.billType = InventoryType.getType(InventoryType.TAKING);
        // Lines are converted with getModelFromTaking, and the request carries no supplier.
        request.datas = BillItemModel.getModelFromTaking(bills);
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
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, response.msg);
                        } else {
                            BigToast.getInstance().showToast(context, "盘点成功");
                            clearList();
                        }
                    }
                });
    }

    /**
     * Linear scan of the in-memory list by barcode; it returns true at the first match and false
     * for an empty list.
     */
    private boolean containsSku(Sku sku) {
        for (InventoryBill b : bills) {
            if (sku.barcode.equals(b.barcode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void selectSku(Sku sku) {
        InventoryBill inventoryBill = createInventory(sku);
        // The callback inserts the bill it receives and then reloads the whole list from the
        // database before refreshing.
        TakingDialog dialog = new TakingDialog(context, inventoryBill, bill -> {
            PosApp.get(context).mAppDatabase.inventoryDao().insert(bill);
            bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.TAKING, UserInfo.getShopId());
            resetList();
        });
        UiUtils.setDialogSize(context, dialog, 800, 560).show();
    }

    @Override
    public void onClick(InventoryBill bill) {
        TakingDialog dialog = new TakingDialog(context, bill, b -> {
            PosApp.get(context).mAppDatabase.inventoryDao().insert(b);
            bills = PosApp.get(context).mAppDatabase.inventoryDao().queryBill(InventoryType.TAKING, UserInfo.getShopId());
            // Logs the edited bill as JSON at debug level.
            L.d("bill f:" + new Gson().toJson(bill));
            resetList();
        });
        UiUtils.setDialogSize(context, dialog, 800, 560).show();
    }

    @Override
    public void onDeleteClick(InventoryBill bill) {
        bills.remove(bill);
        PosApp.get(context).mAppDatabase.inventoryDao().delete(bill);
        resetList();
    }


    public void receiveBarcode(String barcode) {
        binding.searchEdit.setText(barcode);
        // Passing this routes the chosen SKU to onChoose, which decides between editing and
        // adding.
        showSkuDialog(barcode, this);
    }


    @Override
    public void onChoose(Sku sku) {
        // For a barcode already listed, the stored row is fetched by barcode, type and shop and
        // opened for editing, so scanning the same item again edits that line instead of adding a
        // second one.
        if (containsSku(sku)) { //已经包含此商品
            onClick(PosApp.get(context).mAppDatabase.inventoryDao().queryOne(sku.barcode, InventoryType.TAKING, UserInfo.getShopId()));
        } else {//未包含则添加
            selectSku(sku);
        }
    }
}
