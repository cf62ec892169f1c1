/*
 * Customer-facing prompt dialog for payment or refund. setType picks the picture and instruction
 * text for the payment method, and setInfo shows the optional member's phone and balance plus the
 * amount due. It keeps no state of its own beyond the bound views, so the two setters can be
 * called in either order, and called again to refresh.
 */
package com.renlanex.pos.ui.cashier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.databinding.DialogDualScreenBinding;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.utils.logger.L;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DualScreenDialog extends Dialog {
    private Context context;
    private DialogDualScreenBinding b;

    public DualScreenDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        b = DialogDualScreenBinding.inflate(LayoutInflater.from(context));

        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(b.getRoot());
        }

        UiUtils.setDialogSize(context, this, 512, 496);
    }


    /**
     * 设置类型
     *
     * @param payType
     */
    public void setType(int payType) {
        // Each listed PayType gets its own prompt. Any other value falls to a generic "please pay"
        // prompt that reuses the picture of the card and face payment cases.
        if (payType == PayType.SCAN) {
            b.promptImage.setImageResource(R.mipmap.image_scan);
            b.payText.setText("请出示手机上的付款码");
        } else if (payType == PayType.UP_B2C) {
            b.promptImage.setImageResource(R.mipmap.image_pay);
            b.payText.setText("请进行刷卡付款");
        } else if (payType == PayType.UP_FACE) {
            b.promptImage.setImageResource(R.mipmap.image_pay);
            b.payText.setText("请进行刷脸付款");
        } else if (payType == PayType.REFUND) {
            b.promptImage.setImageResource(R.mipmap.image_dialog_refund);
            b.payText.setText("正在退款，请耐心等待");
        } else {
            b.promptImage.setImageResource(R.mipmap.image_pay);
            b.payText.setText("请进行支付");
        }
    }

    /**
     * 设置信息
     *
     * @param member
     * @param payPrice
     */
    public void setInfo(MemberModel member, BigDecimal payPrice) {
        // Logs the member as JSON through Gson, or "null" when there is none.
        L.d("member:" + (member == null ? "null" : new Gson().toJson(member)));
        // Without a member, the member row is hidden entirely rather than left blank.
        if (member == null) {
            b.memberLayout.setVisibility(View.GONE);
        } else {
            b.memberLayout.setVisibility(View.VISIBLE);
            b.memberText.setText("手机号：" + member.phone + " 余额：" + member.balance);
        }
        // The amount is shown after a yuan sign and rounded half-up to two places, e.g. 12.345
        // shows "￥ 12.35"; payPrice must not be null.
        b.priceText.setText("￥ " + payPrice.setScale(2, RoundingMode.HALF_UP).toString());
    }
}
