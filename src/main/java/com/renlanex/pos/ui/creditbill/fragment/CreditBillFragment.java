/*
 * Hosts three credit-bill screens in one child container: the outstanding bill list, the repayment
 * history and the organization list. A type list's adapter reports a row index to onClick, which
 * dispatches to one of three start methods. Each start method records the index in position,
 * creates its child fragment on first use and reuses it afterwards, then passes it to
 * loadFragment. loadFragment replaces the container content and moves the adapter's highlight only
 * when the shown child changes. onResume replays the remembered position, so coming back to this
 * screen reselects the last chosen child.
 */
package com.renlanex.pos.ui.creditbill.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.FragmentCreditBillBinding;
import com.renlanex.pos.ui.creditbill.adapter.CreditBillTypeAdapter;

public class CreditBillFragment extends Fragment implements CreditBillTypeAdapter.OnItemClickListener {
    /**
     * These indices match the type list's row positions passed to onClick, and are also handed to
     * adapter.setPosition to mark the highlighted row.
     */
    private final static int POSITION_LIST = 0;
    private final static int POSITION_HISTORY = 1;
    private final static int POSITION_ORGANIZATION = 2;

    private Context context;
    private FragmentCreditBillBinding binding;

    private CreditBillTypeAdapter adapter;

    /**
     * Identity of the child now shown, compared in loadFragment to decide whether the highlight
     * has to move.
     */
    private Fragment currentFragment;
    private CreditBillListFragment listFragment;
    private CreditBillHistoryFragment historyFragment;
    private OrganizationFragment organizationFragment;

    /**
     * Remembered selection; it starts at the list so the first onResume reselects the outstanding
     * bills.
     */
    private int position = POSITION_LIST;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreditBillBinding.inflate(LayoutInflater.from(context), container, false);
        setList();
        // The first display runs this and then onResume's onClick(POSITION_LIST); the second call
        // finds currentFragment unchanged, so only the replace transaction is repeated.
        startList();
        return binding.getRoot();
    }

    private void setList() {
        adapter = new CreditBillTypeAdapter(context, this);
        binding.typeList.setAdapter(adapter);
    }

    @Override
    public void onClick(int position) {
        switch (position) {
            case POSITION_LIST:
                startList();
                break;
            case POSITION_HISTORY:
                startHistory();
                break;
            case POSITION_ORGANIZATION:
                startOrganization();
                break;
            // Indices outside 0 to 2 are ignored and leave the current child in place.
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the last selection, e.g. if history was open when the user left, startHistory
        // runs again on return.
        onClick(position);
    }

    public void startList() {
        position = POSITION_LIST;
        if (listFragment == null) {
            listFragment = new CreditBillListFragment();
        }
        loadFragment(listFragment, position);
    }

    public void startOrganization() {
        position = POSITION_ORGANIZATION;
        if (organizationFragment == null) {
            organizationFragment = new OrganizationFragment();
        }
        loadFragment(organizationFragment, position);
    }

    public void startHistory() {
        position = POSITION_HISTORY;
        if (historyFragment == null) {
            historyFragment = new CreditBillHistoryFragment();
        }
        loadFragment(historyFragment, position);
    }

    private void loadFragment(Fragment fragment, int position) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        //开启事务（加载事务）
        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        // Reference comparison: the adapter is redrawn only on a real switch, while the replace
        // below runs on every call.
        if (currentFragment != fragment) {
            currentFragment = fragment;
            adapter.setPosition(position);
            adapter.notifyDataSetChanged();
        }

        //替换fragment
        transaction.replace(R.id.frameLayout, fragment).commit();
    }
}
