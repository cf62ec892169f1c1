/*
 * Lists the given promotions through a PromotionAdapter so the cashier can tick which ones apply.
 * Confirming passes the adapter's check map to the PromotionListener and closes the dialog.
 * Cancelling closes it without calling the listener. The constructor inflates the layout, builds
 * the list and then sets the dialog size.
 */
package com.renlanex.pos.ui.cashier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.braberia.baal.rule.promotion.IPromotion;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogPromotionBinding;
import com.renlanex.pos.ui.cashier.adapter.PromotionAdapter;
import com.renlanex.pos.utils.UiUtils;

import java.util.List;
import java.util.Map;

public class PromotionDialog extends Dialog {
    private Context context;
    private DialogPromotionBinding binding;
    /**
     * Receives the check map on submit only and is never called on cancel.
     */
    PromotionListener listener;
    PromotionAdapter adapter;
    List<IPromotion> promotions;

    public PromotionDialog(@NonNull Context context, List<IPromotion> promotions, PromotionListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.promotions = promotions;
        this.context = context;
        binding = DialogPromotionBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }
        initView(promotions);
        UiUtils.setDialogSize(context, this, 432, 560);
    }

    private void initView(List<IPromotion> promotions) {
        // The adapter owns the tick state, and onViewClicked reads it back through getCheckStatus,
        // so replacing the adapter would drop the cashier's choices.
        adapter = new PromotionAdapter(this.context, promotions);
        binding.promotionList.setAdapter(adapter);
        binding.titleText.setText("促销活动明细");

        ListenerUtils.setClickListener(this::onViewClicked, binding.cancelBtn, binding.submitBtn);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            // The listener runs before dismiss, so it sees the map while the dialog is still
            // showing.
            listener.onReloadPromotion(adapter.getCheckStatus());
            dismiss();
        }
    }

    public interface PromotionListener {
        void onReloadPromotion(Map<Integer, Boolean> checkStatus);
    }
}
