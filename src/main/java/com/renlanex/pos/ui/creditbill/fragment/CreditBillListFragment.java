/*
 * Shows the shop's organizations that have unpaid credit bills, with the count and total for each,
 * read from the local database. It also shows the selected organization's individual bills with
 * check marks. Each onResume rebuilds the organization list and selects the first entry, which
 * loads that organization's bills into a new order adapter and fills the header texts. The buttons
 * check all bills, clear the checks, or collect the checked bills and open the settlement
 * activity, passing the organization and the bills as JSON extras. onPayAll opens the same
 * activity with every bill of one organization, without changing the current selection.
 */
package com.renlanex.pos.ui.creditbill.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.creditbill.CreditBill;
import com.renlanex.pos.database.entity.creditbill.CreditBillCount;
import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.databinding.FragmentCreditBillListBinding;
import com.renlanex.pos.ui.creditbill.activity.CreditSettlementActivity;
import com.renlanex.pos.ui.creditbill.adapter.CreditBillAdapter;
import com.renlanex.pos.ui.creditbill.adapter.CreditBillOrderAdapter;
import com.renlanex.pos.utils.NoDoubleClickUtils;
import com.renlanex.pos.widget.BigToast;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class CreditBillListFragment extends Fragment implements CreditBillAdapter.OnClickListener {

    private Context context;
    private FragmentCreditBillListBinding binding;

    private CreditBillAdapter adapter;
    /**
     * Rebuilt on every resume; the positions in it are the positions the adapter reports to
     * onItemClick and onPayAll.
     */
    private List<Organization> organizationList = new ArrayList<>();
    /**
     * Bills of the selected organization, in the same order as the order adapter's check array, so
     * index i in one matches index i in the other.
     */
    private List<CreditBill> cbs;
    private CreditBillOrderAdapter cboAdapter;
    /**
     * Current selection; this is the organization sent to settlement by the button handler.
     */
    private Organization organization;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreditBillListBinding.inflate(LayoutInflater.from(context), container, false);
        binding.stateView.setEmptyResource(R.layout.layout_credit_bill_empty);
        // One handler serves three views and tells them apart by id in onViewClicked.
        ListenerUtils.setClickListener(this::onViewClicked, binding.chooseAllText, binding.chooseNoText, binding.revertText);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets counts and totals reflect bills settled in the settlement
        // activity.
        initOrganization();
    }

    private void initOrganization() {
        // Cleared first so that repeated resumes do not add the same organizations again.
        organizationList.clear();
        List<CreditBillCount> list = PosApp.get(context).mAppDatabase.orderDao().queryCreditBill(UserInfo.getShopId());
        if (list != null && list.size() > 0) {
            binding.stateView.showContent();
            for (CreditBillCount count : list) {
                Organization organization = PosApp.get(context).mAppDatabase.organizationDao().queryById(count.organizationId);
                // The aggregated amount and quantity from the count row are copied onto the
                // organization so the adapter and the header text can show them.
                organization.totalPrice = count.amount;
                organization.number = count.quantity;
                organizationList.add(organization);
            }
            adapter = new CreditBillAdapter(context, organizationList, this);
            binding.billList.setAdapter(adapter);
            // Selecting the first row fills the order panel at once, so the buttons have bills to
            // act on.
            if (organizationList.size() > 0)
                onItemClick(0);
        } else {
            // In the empty case the organization adapter and the order panel are left as they
            // were.
            binding.stateView.showEmpty();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chooseAllText:
                cboAdapter.chooseAll();
                break;
            case R.id.chooseNoText:
                cboAdapter.chooseNo();
                break;
            case R.id.revertText:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // The checks are matched to cbs by index; example: [true, false, true] gives
                    // items cbs[0] and cbs[2].
                    boolean[] checks = cboAdapter.getChecks();
                    List<CreditBill> items = new ArrayList<>();
                    for (int i = 0; i < checks.length; i++) {
                        if (checks[i]) {
                            items.add(cbs.get(i));
                        }
                    }
                    // Nothing checked shows a toast instead of opening settlement.
                    if (items.size() == 0) {
                        BigToast.getInstance().showToast(context, "还款前请选择账单");
                    } else {
                        Intent intent = new Intent(context, CreditSettlementActivity.class);
                        // Both extras are JSON strings, under the keys organization and
                        // orderItems.
                        intent.putExtra("organization", new Gson().toJson(organization));
                        intent.putExtra("orderItems", new Gson().toJson(items));
                        context.startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        organization = organizationList.get(position);
        binding.nameText.setText("挂账人/单位：" + organization.name);
        binding.numberText.setText("挂账数量：" + organization.number);
        binding.totalPriceText.setText("挂账总金额：" + organization.totalPrice.toString() + "元");
        // Bills are read for the shop id stored under key_shop_id in MMKV and for the selected
        // organization's id.
        cbs = PosApp.get(context).mAppDatabase.orderDao().queryCreditBillByOrganization(MMKV.defaultMMKV().decodeString("key_shop_id"), organization.id);
        cboAdapter = new CreditBillOrderAdapter(context, cbs);
        binding.orderList.setAdapter(cboAdapter);
        // The three buttons act on cboAdapter, which is created just above, and they are made
        // visible at this point.
        binding.chooseAllText.setVisibility(View.VISIBLE);
        binding.chooseNoText.setVisibility(View.VISIBLE);
        binding.revertText.setVisibility(View.VISIBLE);
        // Moves the highlight in the organization list to the clicked row.
        adapter.setSelectPosition(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPayAll(int position) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // A local variable, so settling all bills of one row leaves the selected organization
            // field unchanged.
            Organization organization = organizationList.get(position);
            List<CreditBill> items = PosApp.get(context).mAppDatabase.orderDao().queryCreditBillByOrganization(MMKV.defaultMMKV().decodeString("key_shop_id"), organization.id);
            Intent intent = new Intent(context, CreditSettlementActivity.class);
            intent.putExtra("organization", new Gson().toJson(organization));
            intent.putExtra("orderItems", new Gson().toJson(items));
            context.startActivity(intent);
        }
    }
}
