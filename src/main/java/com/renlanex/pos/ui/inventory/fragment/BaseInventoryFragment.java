/*
 * Shared base for the inventory screens. It holds the pending stock bills of the current screen
 * and the context, and offers barcode lookup, search-box wiring and progress-dialog handling.
 * Subclasses fill bills, implement resetList to redraw and implement selectSku to take a chosen
 * product. showSkuDialog turns a barcode into a direct selectSku call, a choose dialog or a create
 * prompt. clearList deletes every pending bill from the local database before redrawing.
 */
package com.renlanex.pos.ui.inventory.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.inventory.InventoryBill;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.ui.inventory.dialog.ChooseSkuDialog;
import com.renlanex.pos.ui.sku.activity.SkuDetailActivity;
import com.renlanex.pos.widget.AlertDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialogUtil;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

import java.util.List;

public abstract class BaseInventoryFragment extends Fragment {


    /**
     * Pending bills shown on screen. Nothing here assigns it, so a subclass must load it before
     * clearList or any other code iterates it.
     */
    public List<InventoryBill> bills;
    /**
     * Set in onAttach and null before that, so every helper here needs the fragment to be
     * attached.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    /**
     * Disables the button while the shared loading dialog is up so a second tap cannot start the
     * same work again; every outcome must call dismissProgressDialog to enable it again.
     */
    public void showProgressDialog(String msg, Button button) {
        LoadingDialogUtil.getInstance().showDialog(context, msg);
        button.setEnabled(false);
    }


    public void dismissProgressDialog(Button button) {
        LoadingDialogUtil.getInstance().dismissDialog();
        button.setEnabled(true);

    }

    /**
     * Deletes the bills from the local table one row at a time, then empties the in-memory list so
     * the two agree; resetList then draws the empty state.
     */
    public void clearList() {
        for (InventoryBill bill : bills) {
            PosApp.get(context).mAppDatabase.inventoryDao().delete(bill);
        }
        bills.clear();
        resetList();
    }


    /**
     * Called after bills changes to rebuild the list view and its totals.
     */
    public abstract void resetList();

    /**
     * Receives the single product picked for a scanned or typed barcode.
     */
    public abstract void selectSku(Sku sku);


    /**
     * Looks up the barcode in the current shop. No match prompts to create the product, but only
     * with the "v1:sku:add" permission; otherwise a toast is shown. Exactly one match goes
     * straight to selectSku. Two or more open ChooseSkuDialog with the given listener.
     */
    public void showSkuDialog(String barcode, ChooseSkuDialog.ChooseSkuListener listener) {
        List<Sku> skuList = PosApp.get(context).mAppDatabase.skuDao().
                queryInventoryByBarcode(barcode, UserInfo.getShopId());
        if (skuList == null || skuList.size() == 0) {
            if (UserInfo.getPermissions().contains("v1:sku:add")) {
                new AlertDialog(context, "提示", "没有找到此商品，是否创建？", () -> {
                    Intent intent = new Intent(context, SkuDetailActivity.class);
                    intent.putExtra("barcode", barcode);
                    intent.putExtra("type", SkuDetailActivity.TYPE_ADD);
                    context.startActivity(intent);
                }).show();
            } else {
                BigToast.getInstance().showToast(context, "找不到商品");
            }
            return;
        } else if (skuList.size() == 1) {
            selectSku(skuList.get(0));
            return;
        }
        new ChooseSkuDialog(context, barcode, listener).show();
    }

    public void setSearchEdit(EditText edit, ImageView deleteImage) {
        // Shows the clear icon only while the box holds text.
        edit.addTextChangedListener(new SimpleTextWatcher((sequence, start, before, count) -> {
            if (TextUtils.isEmpty(sequence)) {
                deleteImage.setVisibility(View.INVISIBLE);
            } else {
                deleteImage.setVisibility(View.VISIBLE);
            }
        }));
        edit.setOnEditorActionListener((v, actionId, event) -> {
            // Actions delivered without a KeyEvent skip the search and return false, leaving them
            // to the default handling.
            if (event != null) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Reacting to ACTION_DOWN only keeps one Enter press from searching twice,
                    // once on the down event and once on the up event.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (edit.getText().toString().length() == 0) {
                            BigToast.getInstance().showToast(context, "请填写搜索内容");
                        } else {
                            showSkuDialog(edit.getText().toString(), this::selectSku);
                        }
                        ScreenUtils.hideKeyboard(edit);
                        // Returning true consumes the Enter key so the editor does not handle it
                        // as well.
                        return true;
                    }
                }
            }
            return false;
        });
        edit.requestFocus();
    }
}
