/*
 * Lists the billing organizations stored locally for the current shop and lets the cashier pick
 * one or ask to add a new one. The list is read once from the database when the dialog is built.
 * The adapter reports a tapped row index back here, and that index is resolved against the same
 * list.
 */
package com.renlanex.pos.ui.cashier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.databinding.DialogCreditBillBinding;
import com.renlanex.pos.ui.cashier.adapter.ChooseOrganizationAdapter;
import com.renlanex.pos.utils.UiUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ChooseOrganizationDialog extends Dialog implements ChooseOrganizationAdapter.OnClickListener {
    private List<Organization> organizations;
    private Context context;
    private OrganizationListener listener;
    private DialogCreditBillBinding b;

    public ChooseOrganizationDialog(Context context, OrganizationListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        b = DialogCreditBillBinding.inflate(LayoutInflater.from(context));

        Window window = getWindow();
        if (window != null) {
            window.setContentView(b.getRoot());
        }

        initView();
        UiUtils.setDialogSize(context, this, 440, 400);
    }

    private void initView() {
        // Reads on the calling thread, filtered by the shop id saved under "key_shop_id" in MMKV;
        // the same list is given to the adapter and used for lookups.
        organizations = PosApp.get(context).mAppDatabase.organizationDao().queryOrganization(MMKV.defaultMMKV().decodeString("key_shop_id"));
        ChooseOrganizationAdapter adapter = new ChooseOrganizationAdapter(context, organizations, this);
        b.organizationList.setAdapter(adapter);
        ListenerUtils.setClickListener(this::onViewClicked, b.closeBtn, b.addBtn);
    }

    @Override
    public void onItemClick(int position) {
        // The dialog closes before the listener receives the chosen organization, looked up by the
        // tapped position.
        dismiss();
        listener.onChoose(organizations.get(position));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Unlike a row tap, add notifies the listener first and dismisses afterwards.
            case R.id.addBtn:
                listener.onAdd();
                dismiss();
                break;
            case R.id.closeBtn:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OrganizationListener {
        /**
         * 新增单位
         */
        void onAdd();

        /**
         * 选择单位
         *
         * @param organization
         */
        void onChoose(Organization organization);
    }
}
