/*
 * Lets the user edit the quantity of one ExpressSkuModel with an on-screen keyboard widget and
 * reports the result. The constructor hides the soft input, sets the content view, runs initView
 * then initKeyboard, and sizes the dialog to 800 by 560. Submit parses the field, writes the
 * number into the passed model in place, calls the listener with that same object, and dismisses.
 * Cancel only dismisses, leaving the model untouched.
 */
package com.renlanex.pos.ui.express.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.express.model.ExpressSkuModel;
import com.renlanex.pos.databinding.DialogExpressHandleBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;

public class ExpressHandleDialog extends Dialog implements View.OnFocusChangeListener {
    private Context context;
    private ExpressSkuModel bill;
    private OnHandleListener listener;
    private DialogExpressHandleBinding expressHandleBinding;

    public ExpressHandleDialog(Context context, ExpressSkuModel bill, OnHandleListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.bill = bill;
        this.listener = listener;
        expressHandleBinding = DialogExpressHandleBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            // The system soft keyboard is kept hidden because the keyboard widget in the layout
            // supplies the input.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(expressHandleBinding.getRoot());
        }
        initView();
        initKeyboard();
        UiUtils.setDialogSize(context, this, 800, 560);
    }

    private void initKeyboard() {
        expressHandleBinding.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        expressHandleBinding.quantityEdit.setText(bill.quantity + "");
        // The listener is registered before requestFocus, so the focus gained on the next line
        // reaches onFocusChange, which attaches the keyboard widget to this field.
        expressHandleBinding.quantityEdit.setOnFocusChangeListener(this);
        expressHandleBinding.quantityEdit.requestFocus();
        expressHandleBinding.quantityEdit.selectAll();
    }

    private void initView() {
        expressHandleBinding.titleText.setText(bill.skuName);
        expressHandleBinding.quantityEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        expressHandleBinding.quantityEdit.setText(bill.quantity + "");
        ListenerUtils.setClickListener(this::onViewClicked,
                expressHandleBinding.cancelBtn, expressHandleBinding.submitBtn);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // The numeric check alone is not enough: a string of digits too large for an int,
                // such as 99999999999, passes it. parseInt then throws, the catch shows the error
                // toast, and break leaves the dialog open with bill unchanged.
                if (StringUtils.isNumeric(expressHandleBinding.quantityEdit.getText().toString())) {
                    try {
                        // bill is changed before the listener runs. Callers read the new quantity
                        // from the object they passed in.
                        bill.quantity = Integer.parseInt(expressHandleBinding.quantityEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        BigToast.getInstance().showToast(context, "内容填写不正确");
                        break;
                    }
                    listener.onHandle(bill);
                    dismiss();
                } else {
                    BigToast.getInstance().showToast(context, "内容填写不正确");
                }
                break;
            default:
                break;
        }
    }

    public interface OnHandleListener {
        void onHandle(ExpressSkuModel bill);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only quantityEdit registers this listener, so the switch has a single case.
        if (hasFocus) {
            switch (view.getId()) {
                case R.id.quantityEdit:
                    expressHandleBinding.keyboard.setEditText(expressHandleBinding.quantityEdit);
                    break;
            }
        }
    }
}
