/*
 * Shows a list of SKUs in a dialog and hands the tapped one to a listener. The constructor
 * inflates the layout, puts it in the window, binds an adapter over skus through initView, and
 * then sizes the dialog. A row tap reaches onItemClick through the adapter, which passes the
 * matching SKU to the listener and closes the dialog.
 */
package com.renlanex.pos.ui.express.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.express.model.ExpressSkuModel;
import com.renlanex.pos.databinding.DialogInventoryChooseSkuBinding;
import com.renlanex.pos.ui.express.adapter.ChooseExpressAdapter;
import com.renlanex.pos.utils.UiUtils;

import java.util.List;

public class ChooseExpressSkuDialog extends Dialog implements ChooseExpressAdapter.OnClickListener {
    private Context context;
    private List<ExpressSkuModel> skus;
    private ChooseSkuListener listener;
    private DialogInventoryChooseSkuBinding chooseSkuBinding;

    public ChooseExpressSkuDialog(Context context, List<ExpressSkuModel> skus, ChooseSkuListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        chooseSkuBinding = DialogInventoryChooseSkuBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(chooseSkuBinding.getRoot());
        }
        this.skus = skus;
        initView();
        // More than five SKUs get a fixed height of 400. Five or fewer pass -2, the value of
        // ViewGroup.LayoutParams.WRAP_CONTENT, for the height.
        if (skus.size() > 5) {
            UiUtils.setDialogSize(context, this, 440, 400);
        } else {
            UiUtils.setDialogSize(context, this, 440, -2);
        }
    }

    private void initView() {
        ChooseExpressAdapter adapter = new ChooseExpressAdapter(context, skus, this);
        chooseSkuBinding.skuList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes skus directly, so the adapter must show rows in the same order as this
        // list.
        listener.onChoose(skus.get(position));
        dismiss();
    }

    public interface ChooseSkuListener {
        void onChoose(ExpressSkuModel sku);
    }
}
