/*
 * Lets the user pick another shop from the shop list cached in MMKV as JSON under GET_SHOP. The
 * list is parsed with Gson and the current shop is filtered out. Tapping a row reports that shop
 * to the listener and closes the dialog.
 */
package com.renlanex.pos.ui.inventory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.google.gson.Gson;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.synchronize.model.SynShopModel;
import com.renlanex.pos.api.vo.synchronize.response.ShopResponse;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.DialogInventoryShopBinding;
import com.renlanex.pos.ui.inventory.adapter.InventoryDialogShopAdapter;
import com.renlanex.pos.utils.UiUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class InventoryShopDialog extends Dialog {

    private OnSupplierListener listener;
    private Context context;
    private DialogInventoryShopBinding binding;

    public InventoryShopDialog(Context context, OnSupplierListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        binding = DialogInventoryShopBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }
        initView();
        UiUtils.setDialogSize(context, this, 440, 400);
    }

    private void initView() {
        // Expects the cached JSON to be present and to parse into a response whose datas list is
        // not null.
        List<SynShopModel> allShops = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_SHOP"), ShopResponse.class).datas;
        // every shop except the current one
        List<SynShopModel> shops = new ArrayList<>();
        for (SynShopModel shopModel : allShops) {
            if (!shopModel.shopGid.equals(UserInfo.getShopId())) {
                shops.add(shopModel);
            }
        }
        // Positions index into the filtered list, which is the same list the adapter shows, so a
        // tapped row maps to the right shop.
        InventoryDialogShopAdapter adapter = new InventoryDialogShopAdapter(context, shops, position -> {
            listener.onChoose(shops.get(position));
            dismiss();
        });
        binding.shopList.setAdapter(adapter);
    }

    public interface OnSupplierListener {
        /**
         * 选择门店
         */
        void onChoose(SynShopModel shop);
    }
}
