/*
 * Changes an item's selling price on the server, then pulls changed SKU records into the local
 * database before reporting success. Submitting a numeric price calls changePrice, which sends the
 * barcode and new price on an IO thread and handles the reply on the main thread. A success code
 * starts synSku, which downloads SKU pages starting from the stored GET_SKU version, saves each
 * record and advances the version, repeating while pages come back full. The progress layer stays
 * visible across the whole chain and is hidden on any error. The success path ends by notifying
 * the listener and closing.
 */
package com.renlanex.pos.ui.inventory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.inventory.model.InventoryModel;
import com.renlanex.pos.api.vo.sku.request.ChangePriceRequest;
import com.renlanex.pos.api.vo.synchronize.model.SynSkuModel;
import com.renlanex.pos.api.vo.synchronize.request.DownloadRequest;
import com.renlanex.pos.api.vo.synchronize.response.SkuResponse;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.database.entity.version.Version;
import com.renlanex.pos.databinding.DialogInventoryPriceBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;
import com.tencent.mmkv.MMKV;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InventoryPriceDialog extends Dialog {

    private PriceListener listener;
    private Context context;
    private DialogInventoryPriceBinding binding;
    /**
     * Supplies the barcode sent with the price change.
     */
    private InventoryModel inventory;

    public InventoryPriceDialog(Context context, InventoryModel item, PriceListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.inventory = item;
        this.listener = listener;
        binding = DialogInventoryPriceBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }
        // The current price is shown both as a reference and as the editable starting value;
        // selectAll lets the first keystroke replace it.
        binding.originalText.setText(item.sellPrice);
        binding.priceEdit.setText(item.sellPrice);
        binding.priceEdit.requestFocus();
        binding.priceEdit.selectAll();
        ListenerUtils.setClickListener(this::onViewClicked, binding.closeBtn, binding.submitBtn);
        UiUtils.setDialogSize(context, this, 430, 312);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // Only a numeric price reaches the server; otherwise a toast is shown and the
                // dialog stays open.
                if (StringUtils.isNumeric(binding.priceEdit.getText().toString())) {
                    changePrice();
                } else {
                    BigToast.getInstance().showToast(context, "请填写正确格式的价格");
                }
                break;
        }
    }

    private void changePrice() {
        // Shown before the request and never hidden on the success path, since the dialog is
        // dismissed at the end of the sync.
        binding.progressLayout.setVisibility(View.VISIBLE);
        ChangePriceRequest request = new ChangePriceRequest();
        request.barcode = inventory.barcode;
        request.sellPrice = binding.priceEdit.getText().toString();
        RetrofitApi.getSkuProtocol(context)
                .changePrice(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        binding.progressLayout.setVisibility(View.GONE);
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // The price change alone does not end the flow; the local SKU table is
                        // refreshed first.
                        if (response.code.equals("0000")) {
                            synSku();
                        } else {
                            binding.progressLayout.setVisibility(View.GONE);
                            BigToast.getInstance().showToast(context, response.msg);
                        }
                    }
                });
    }

    private void synSku() {
        // Read from the database on every call, so each later page request starts from the version
        // saved while handling the previous page.
        Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("GET_SKU", UserInfo.getShopId());
        DownloadRequest request = new DownloadRequest();
        // Page size; it must match the 30 checked below, which decides whether another page is
        // requested.
        request.rows = 30;
        request.version = version.value;
        RetrofitApi.getSynProtocol(context)
                .getSku(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SkuResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        binding.progressLayout.setVisibility(View.GONE);
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(SkuResponse response) {
                        super.onNext(response);
                        if (response.code.equals("0000")) {
                            List<Sku> skus = SynSkuModel.getSku(response.datas);
                            for (Sku sku : skus) {
                                // Each record is stamped with the shop id cached in MMKV before it
                                // is stored.
                                sku.shopId = MMKV.defaultMMKV().decodeString("key_shop_id");
                                PosApp.get(context).mAppDatabase.skuDao().insert(sku);
                                // The stored version only moves forward. Starting at 100, records
                                // at 105, 103 and 110 save it as 105 and then 110, and the next
                                // request asks from 110.
                                if (version.value < sku.version) {
                                    version.value = sku.version;
                                    PosApp.get(context).mAppDatabase.versionDao().insert(version);
                                }
                            }
                            // a full page means more may follow
                            if (response.datas.size() >= 30) {
                                synSku();
                            } else {
                                // Reached only after a short page, so the listener runs once, when
                                // the whole download is done.
                                listener.onSuccess();
                                dismiss();
                            }

                        } else {
                            binding.progressLayout.setVisibility(View.GONE);
                            BigToast.getInstance().showToast(context, response.msg);
                        }
                    }
                });
    }

    public interface PriceListener {
        void onSuccess();
    }
}
