/*
 * Hosts the report screen: a list of report types and a frame that shows the report for the chosen
 * type. Clicks from ReportAdapter arrive in onClick, which dispatches to a start method that
 * records the type in position, creates that report fragment once and caches it, and then
 * loadFragment swaps it into frameLayout through the child fragment manager. position outlives
 * view recreation, so onCreateView and onResume reopen the last chosen report.
 */
package com.renlanex.pos.ui.report.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.renlanex.pos.R;
import com.renlanex.pos.constant.ReportType;
import com.renlanex.pos.databinding.FragmentReportBinding;
import com.renlanex.pos.ui.report.adapter.ReportAdapter;

public class ReportFragment extends Fragment implements ReportAdapter.OnItemClickListener {

    private FragmentReportBinding binding;
    private FragmentActivity context;
    private Fragment currentFragment;
    private ReportAdapter adapter;
    private ReportProfileFragment profileFragment;
    private ReportPayFragment incomeFragment;
    private ReportSkuFragment skuFragment;
    private ReportCategoryFragment categoryFragment;
    private ReportLiberaryBookFragment bookFragment;
    private ReportLiberaryReaderFragment readerFragment;
    /**
     * Changed only by the start methods, so an unknown type leaves it as it was.
     */
    private int position = ReportType.REPROFIT;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; the cast throws otherwise.
        this.context = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReportBinding.inflate(LayoutInflater.from(context), container, false);
        setList();
        onClick(position);
        return binding.getRoot();
    }

    private void setList() {
        adapter = new ReportAdapter(context, ReportFragment.this);
        adapter.setPosition(position);
        binding.typeList.setAdapter(adapter);
    }

    @Override
    public void onClick(int position) {
        switch (position) {
            case ReportType.REPROFIT:
                startProfile();
                break;
            case ReportType.INCOME:
                startIncome();
                break;
            case ReportType.SKU_SALES:
                startTopSku();
                break;
            case ReportType.CATEGORY:
                startCategory();
                break;
            case ReportType.LIBERARY_BOOK:
                startLiberaryBook();
                break;
            case ReportType.LIBERARY_READER:
                startLiberaryReader();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the saved type on every resume, committing the replace again even when that
        // report is already shown.
        onClick(position);
    }

    /**
     * Each start method reuses its cached instance, so a report keeps its fields between visits
     * while replace rebuilds its view.
     */
    public void startProfile() {
        position = ReportType.REPROFIT;
        if (profileFragment == null) {
            profileFragment = new ReportProfileFragment();
        }
        loadFragment(profileFragment, position);
    }

    public void startIncome() {
        position = ReportType.INCOME;
        if (incomeFragment == null) {
            incomeFragment = new ReportPayFragment();
        }
        loadFragment(incomeFragment, position);
    }

    public void startTopSku() {
        position = ReportType.SKU_SALES;
        if (skuFragment == null) {
            skuFragment = new ReportSkuFragment();
        }
        loadFragment(skuFragment, position);
    }

    public void startCategory() {
        position = ReportType.CATEGORY;
        if (categoryFragment == null) {
            categoryFragment = new ReportCategoryFragment();
        }
        loadFragment(categoryFragment, position);
    }

    public void startLiberaryBook() {
        position = ReportType.LIBERARY_BOOK;
        if (bookFragment == null) {
            bookFragment = new ReportLiberaryBookFragment();
        }
        loadFragment(bookFragment, position);
    }

    public void startLiberaryReader() {
        position = ReportType.LIBERARY_READER;
        if (readerFragment == null) {
            readerFragment = new ReportLiberaryReaderFragment();
        }
        loadFragment(readerFragment, position);
    }

    /**
     * The adapter is told about the new type only when the fragment actually changes, but replace
     * is always committed, so re-selecting the current report rebuilds it. commit is asynchronous,
     * so the swap takes effect after this method returns.
     */
    private void loadFragment(Fragment fragment, int position) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != fragment) {
            currentFragment = fragment;
            adapter.setPosition(position);
            adapter.notifyDataSetChanged();
        }
        transaction.replace(R.id.frameLayout, fragment).commit();
    }
}
