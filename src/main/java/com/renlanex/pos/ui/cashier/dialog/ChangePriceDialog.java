/*
 * Changes the price of a whole order: the cashier types either a new amount to pay or a discount
 * percentage, and each input recomputes the other against the order's original total. payPrice
 * holds the current amount and totalPrice the fixed reference. The two watchers detach each other
 * while writing, so an edit never loops. Submit refuses non-numeric or negative amounts; otherwise
 * it writes payPrice onto the Order and passes it to the listener.
 */
package com.renlanex.pos.ui.cashier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.database.entity.order.Order;
import com.renlanex.pos.databinding.DialogChangePriceBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class ChangePriceDialog extends Dialog implements View.OnFocusChangeListener {
    private Order order;
    private Context context;
    private ChangePriceListener listener;
    private SimpleTextWatcher discountWatcher;
    private SimpleTextWatcher priceWatcher;
    private DialogChangePriceBinding b;
    /**
     * Both start as the order's values rounded to two places; totalPrice is never changed
     * afterwards and serves as the 100 percent base.
     */
    private BigDecimal payPrice, totalPrice;

    public ChangePriceDialog(Context context, Order order, ChangePriceListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        this.order = order;
        b = DialogChangePriceBinding.inflate(LayoutInflater.from(context));

        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(b.getRoot());
        }

        initData();
        initKeyboard();
        ListenerUtils.setClickListener(this::onViewClicked, b.cancelBtn, b.submitBtn);
    }


    /**
     * 初始化
     */
    private void initData() {
        b.titleText.setText("整单改价");
        payPrice = new BigDecimal(order.payPrice.setScale(2, RoundingMode.HALF_UP).toString());
        totalPrice = new BigDecimal(order.totalPrice.setScale(2, RoundingMode.HALF_UP).toString());
        b.priceEdit.setText(payPrice.toString());
        b.beforePriceText.setText(totalPrice.toString() + "元");
        // The initial discount is pay over total to two significant digits, times 100, truncated:
        // paying 90 on 100 shows 90. With a zero total no ratio can be taken, and the field shows
        // "0%" instead.
        if (totalPrice.compareTo(BigDecimal.ZERO) != 0) {
            b.discountEdit.setText(payPrice.divide(totalPrice, new MathContext(2, RoundingMode.HALF_UP)).multiply(new BigDecimal(100)).intValue() + "");
        } else {
            b.discountEdit.setText(0 + "%");

        }

        //价格输入监听
        priceWatcher = new SimpleTextWatcher((sequence, start, before, count) -> {
            // Empty or non-numeric input leaves payPrice at its previous value; with a zero total
            // the discount field is simply not updated.
            if (TextUtils.isEmpty(sequence.toString()) || !StringUtils.isNumeric(sequence.toString())) {
                return;
            }
            // discountWatcher is detached while the discount text is rewritten, so it does not
            // recompute payPrice from the rounded percentage.
            b.discountEdit.removeTextChangedListener(discountWatcher);
            payPrice = new BigDecimal(sequence.toString());
            if (totalPrice.compareTo(BigDecimal.ZERO) != 0) {
                b.discountEdit.setText(payPrice.divide(totalPrice, new MathContext(2, RoundingMode.HALF_UP)).multiply(new BigDecimal(100)).intValue() + "");
            }
            b.discountEdit.addTextChangedListener(discountWatcher);
        });

        //折扣输入监听
        discountWatcher = new SimpleTextWatcher((sequence, start, before, count) -> {
            if (!StringUtils.isNumeric(b.discountEdit.getText().toString())) {
                return;
            }
            b.priceEdit.removeTextChangedListener(priceWatcher);
            // The new amount is total times percentage divided by 100, rounded to two places: 100
            // at 85 gives 85.00, and 33.33 at 50 gives 16.665, stored as 16.67.
            payPrice = totalPrice.multiply(new BigDecimal(sequence.toString())).multiply(new BigDecimal("0.01")).setScale(2, RoundingMode.HALF_UP);
            b.priceEdit.setText(payPrice.toString());
            b.priceEdit.addTextChangedListener(priceWatcher);
        });

        // The watchers are attached only after the initial values are written, so the prefill
        // triggers neither of them.
        b.priceEdit.addTextChangedListener(priceWatcher);
        b.discountEdit.addTextChangedListener(discountWatcher);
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
        // Binds the keyboard to the price field directly rather than waiting for a focus change
        // event.
        b.keyboard.setEditText(b.priceEdit);
        b.priceEdit.setOnFocusChangeListener(this);
        b.discountEdit.setOnFocusChangeListener(this);
        b.priceEdit.requestFocus();
        b.priceEdit.selectAll();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                // The check reads the price text, but the amount submitted is payPrice from the
                // last valid edit.
                if (!StringUtils.isNumeric(b.priceEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "价格填写不正确");
                } else if (payPrice.compareTo(BigDecimal.ZERO) < 0) {
                    BigToast.getInstance().showToast(context, "总价不能为负");
                } else {
                    // The Order passed in is mutated in place; the listener receives only the new
                    // amount.
                    order.payPrice = payPrice;
                    listener.onDialogSubmit(order.payPrice);
                    dismiss();
                }
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus matters; the keyboard stays with the last focused field.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.priceEdit:
                    b.keyboard.setEditText(b.priceEdit);
                    break;
                case R.id.discountEdit:
                    b.keyboard.setEditText(b.discountEdit);
                    break;
            }
        }
    }

    public interface ChangePriceListener {
        /**
         * 提交
         *
         * @param price
         */
        void onDialogSubmit(BigDecimal price);
    }
}
