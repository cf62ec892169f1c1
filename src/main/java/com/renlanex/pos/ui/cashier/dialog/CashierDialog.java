/*
 * Lets the cashier edit one order line's quantity, unit price and discount percentage on an
 * on-screen numeric keyboard, then submit, delete or cancel. The constructor loads the line and
 * its product record and fills the fields. It then attaches text watchers that keep price,
 * discount and line total in step through the fields quantity, discount, price and totalPrice. The
 * price and discount watchers each rewrite the other's field with the other watcher removed, so
 * one edit never ping-pongs between them. Submit writes those fields back into the same OrderItem
 * and hands it to the listener with its list position.
 */
package com.renlanex.pos.ui.cashier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.DialogCashierBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class CashierDialog extends Dialog implements View.OnFocusChangeListener {
    private OrderItem order;
    private Context context;
    private OnCashierDialogListener listener;
    private SimpleTextWatcher discountWatcher;
    private SimpleTextWatcher priceWatcher;
    private DialogCashierBinding b;
    /**
     * position is the row index passed back to the listener; quantity and discount hold the last
     * validly parsed input, which is not necessarily what the field shows now.
     */
    private int position, quantity, discount;
    /**
     * Unit price after the last valid price or discount edit; totalPrice is price times quantity,
     * kept unrounded and rounded to two places only for display.
     */
    private BigDecimal price;
    private BigDecimal totalPrice;
    /**
     * Product record matched by barcode and shop; null when nothing matches, in which case price
     * editing is left as laid out and the minimum-price check on submit is skipped.
     */
    private Sku sku;

    public CashierDialog(Context context, OrderItem item, int position, OnCashierDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        this.position = position;
        this.order = item;
        b = DialogCashierBinding.inflate(LayoutInflater.from(context));

        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(b.getRoot());
        }

        initData();
        initKeyboard();
        UiUtils.setDialogSize(context, this, 800, 560);
    }

    /**
     * 初始化
     */
    private void initData() {
        // Looks up the product by the line's barcode and the shop id stored under "key_shop_id" in
        // MMKV; the query returns directly, so it runs on the calling thread.
        sku = PosApp.get(context).mAppDatabase.skuDao().queryByBarcode(order.barCode, MMKV.defaultMMKV().decodeString("key_shop_id"));
        // All fields are filled before any watcher is attached, so the initial values do not
        // trigger a recalculation.
        b.titleText.setText(order.name);
        b.totalText.setText(order.total.toString() + "元");
        b.unitText.setText(order.unitName);
        b.quantityEdit.setText("" + order.quantity);
        b.priceEdit.setText(order.price.setScale(2, RoundingMode.HALF_UP).toString());
        b.beforePriceText.setText(order.beforePrice + "元");
        b.discountEdit.setText(order.discount + "");

        quantity = order.quantity;
        discount = order.discount;
        // Price and total are rebuilt from their two-decimal strings, so edits start from the
        // values shown, e.g. 12.345 becomes 12.35 under HALF_UP.
        price = new BigDecimal(order.price.setScale(2, RoundingMode.HALF_UP).toString());
        totalPrice = new BigDecimal(order.total.setScale(2, RoundingMode.HALF_UP).toString());

        //数量输入监听
        b.quantityEdit.addTextChangedListener(new SimpleTextWatcher((sequence, start, before, count) -> {
            // Non-numeric text such as an empty field is ignored and quantity keeps its previous
            // value; a numeric string that parseInt rejects, such as one beyond int range, is
            // ignored too.
            if (!StringUtils.isNumeric(b.quantityEdit.getText().toString())) {
                return;
            }
            try {
                quantity = Integer.parseInt(sequence.toString());
            } catch (NumberFormatException e) {
                return;
            }
            // The total uses the price from the last valid edit, but is only recomputed while the
            // price box holds a number, e.g. price 12.50 and quantity 3 give 37.50.
            if (!StringUtils.isNumeric(b.priceEdit.getText().toString())) {
                return;
            }
            totalPrice = price.multiply(new BigDecimal(quantity));
            b.totalText.setText(totalPrice.setScale(2, RoundingMode.HALF_UP).toString() + "元");
        }));

        //价格输入监听
        priceWatcher = new SimpleTextWatcher((sequence, start, before, count) -> {
            if (!StringUtils.isNumeric(b.priceEdit.getText().toString())) {
                return;
            }
            price = new BigDecimal(sequence.toString());
            // Discount is price over original price to two significant digits, times 100,
            // truncated by intValue: 45 against 50 gives 0.90, so 90; 33.33 against 50 gives 0.67,
            // so 67. A zero original price falls back to 100.
            discount = order.beforePrice.compareTo(BigDecimal.ZERO) != 0 ?
                    price.divide(order.beforePrice, new MathContext(2, RoundingMode.HALF_UP)).multiply(new BigDecimal(100)).intValue() :
                    100;
            // Detaching discountWatcher while the discount text is written stops it from
            // recomputing the price and rewriting priceEdit, which would fire this watcher again.
            b.discountEdit.removeTextChangedListener(discountWatcher);
            b.discountEdit.setText(discount + "");
            b.discountEdit.addTextChangedListener(discountWatcher);

            if (!StringUtils.isNumeric(b.quantityEdit.getText().toString())) {
                return;
            }
            totalPrice = price.multiply(new BigDecimal(quantity));
            b.totalText.setText(totalPrice.setScale(2, RoundingMode.HALF_UP).toString() + "元");
        });

        //折扣输入监听
        discountWatcher = new SimpleTextWatcher((sequence, start, before, count) -> {
            if (!StringUtils.isNumeric(b.discountEdit.getText().toString())) {
                return;
            }
            try {
                discount = Integer.parseInt(sequence.toString());
            } catch (NumberFormatException e) {
                return;
            }
            // Price is original price times discount divided by 100, e.g. 20 at 85 gives 17, shown
            // as 17.00; the unrounded product is what is kept and later submitted.
            price = order.beforePrice.multiply(new BigDecimal(discount)).multiply(new BigDecimal("0.01"));
            // priceWatcher is detached for the same reason, so the derived price does not
            // recompute the discount back from a rounded value.
            b.priceEdit.removeTextChangedListener(priceWatcher);
            b.priceEdit.setText(price.setScale(2, RoundingMode.HALF_UP).toString());
            b.priceEdit.addTextChangedListener(priceWatcher);

            if (!StringUtils.isNumeric(b.quantityEdit.getText().toString())) {
                return;
            }
            totalPrice = price.multiply(new BigDecimal(quantity));
            b.totalText.setText(totalPrice.setScale(2, RoundingMode.HALF_UP).toString() + "元");
        });

        b.priceEdit.addTextChangedListener(priceWatcher);
        b.discountEdit.addTextChangedListener(discountWatcher);

        // The price and discount fields stay clickable and focusable only if the product allows
        // price changes and the current user holds the "v1:sales:changeMoney" permission; with no
        // product record these flags are not touched.
        if (sku != null) {
            b.priceEdit.setClickable(sku.changePriceFlag && UserInfo.getPermissions().contains("v1:sales:changeMoney"));
            b.priceEdit.setFocusable(sku.changePriceFlag && UserInfo.getPermissions().contains("v1:sales:changeMoney"));
            b.discountEdit.setClickable(sku.changePriceFlag && UserInfo.getPermissions().contains("v1:sales:changeMoney"));
            b.discountEdit.setFocusable(sku.changePriceFlag && UserInfo.getPermissions().contains("v1:sales:changeMoney"));
        }

        ListenerUtils.setClickListener(this::onViewClicked, b.deleteBtn, b.cancelBtn, b.submitBtn);
    }

    /**
     * 初始化软键盘
     */
    private void initKeyboard() {
        b.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        // Each field binds the shared keyboard to itself when it gains focus; quantity gets focus
        // first with its text selected, so typing replaces it.
        b.quantityEdit.setOnFocusChangeListener(this);
        b.priceEdit.setOnFocusChangeListener(this);
        b.discountEdit.setOnFocusChangeListener(this);
        b.quantityEdit.requestFocus();
        b.quantityEdit.selectAll();
    }


    /**
     * 点击dialog
     */
    public interface OnCashierDialogListener {
        /**
         * 提交
         *
         * @param orderItem
         * @param position
         */
        void onDialogSubmit(OrderItem orderItem, int position);

        /**
         * 删除
         *
         * @param position
         */
        void onDialogDelete(int position);
    }

    /**
     * 输入框获取焦点监听
     *
     * @param v
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus loss is ignored, so the keyboard stays bound to the last focused field.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.quantityEdit:
                    b.keyboard.setEditText(b.quantityEdit);
                    break;
                case R.id.priceEdit:
                    b.keyboard.setEditText(b.priceEdit);
                    break;
                case R.id.discountEdit:
                    b.keyboard.setEditText(b.discountEdit);
                    break;
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                // Submit checks, in order, that the price and quantity fields are numeric, then
                // that the price is not below the product minimum. The minimum only applies when a
                // product record with a minPrice exists and its own list price is at or above that
                // minimum.
                if (!StringUtils.isNumeric(b.priceEdit.getText().toString()) || !StringUtils.isNumeric(b.quantityEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "价格填写不正确");
                } else if (sku != null && sku.minPrice != null && sku.price.compareTo(sku.minPrice) >= 0 &&
                        price.compareTo(sku.minPrice) < 0) {
                    BigToast.getInstance().showToast(context, "价格超过商品最低限制");
                } else {
                    // The OrderItem passed in is mutated in place before the listener receives it
                    // along with its position.
                    order.price = price;
                    order.quantity = quantity;
                    order.discount = discount;
                    order.total = totalPrice;
                    listener.onDialogSubmit(order, position);
                    dismiss();
                }
                break;
            // Delete reports only the row position and closes without touching the OrderItem.
            case R.id.deleteBtn:
                listener.onDialogDelete(position);
                dismiss();
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            default:
                break;
        }
    }
}
