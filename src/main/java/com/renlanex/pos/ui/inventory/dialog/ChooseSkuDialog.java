/*
 * Shows the current shop's SKUs that match a barcode, as returned by the DAO's inventory barcode
 * query, and hands the tapped one to ChooseSkuListener before closing. The constructor runs the
 * query first and then sizes the window from the number of results.
 */
package com.renlanex.pos.ui.inventory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.DialogInventoryChooseSkuBinding;
import com.renlanex.pos.ui.inventory.adapter.ChooseSkuAdapter;
import com.renlanex.pos.utils.UiUtils;

import java.util.List;

public class ChooseSkuDialog extends Dialog implements ChooseSkuAdapter.OnClickListener {

    private Context context;
    private DialogInventoryChooseSkuBinding b;
    private List<Sku> skus;
    private ChooseSkuListener listener;

    public ChooseSkuDialog(Context context, String barcode, ChooseSkuListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        b = DialogInventoryChooseSkuBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(b.getRoot());
        }
        initView(barcode);
        // More than five matches fix the height at 400 so the list scrolls; five or fewer wrap
        // their content. The width is 440 in both cases.
        if (skus.size()>5){
            UiUtils.setDialogSize(context,this,440,400);
        }else {
            UiUtils.setDialogSize(context,this,440,LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView(String barcode){
        // Queried synchronously in the constructor; the returned list backs both the adapter and
        // onItemClick.
        skus = PosApp.get(context).mAppDatabase.skuDao().queryInventoryByBarcode(barcode, UserInfo.getShopId());
        ChooseSkuAdapter adapter = new ChooseSkuAdapter(context, skus, this);
        b.skuList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // The position is an index into skus, the same list the adapter shows.
        listener.onChoose(skus.get(position));
        dismiss();
    }

    public interface ChooseSkuListener {
        void onChoose(Sku sku);
    }
}
