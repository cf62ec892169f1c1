/*
 * Host screen for the inventory operations: a list of operation types picks which child fragment
 * fills the frame, and scanned barcodes go to the child that is showing. position records the
 * active type. Each start method sets position, creates that child on first use and keeps it, then
 * loadFragment swaps it into R.id.frameLayout and moves the list highlight. onResume replays
 * position so that coming back to this screen reloads the same child. receiveBarcode depends on
 * the child for position already existing, which its start method ensures.
 */
package com.renlanex.pos.ui.inventory.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.InventoryType;
import com.renlanex.pos.databinding.FragmentInventoryBinding;
import com.renlanex.pos.ui.inventory.adapter.InventoryAdapter;

public class InventoryFragment extends Fragment implements InventoryAdapter.OnItemClickListener {


    private FragmentInventoryBinding binding;
    /**
     * Cast in onAttach, so the host activity must be a FragmentActivity.
     */
    private FragmentActivity context;
    private InventoryAdapter adapter;
    /**
     * Active operation type. It starts at QUERY, which matches the child that onCreateView loads
     * first.
     */
    private int position = InventoryType.QUERY;
    /**
     * Children are created lazily and then kept, so each one survives switches to other types; a
     * field stays null until its type is first chosen.
     */
    private InventoryQueryFragment queryFragment;
    private InventoryQuickInFragment quickInFragment;
    private InventoryQuickOutFragment quickOutFragment;
    private InventoryPurchaseFragment purchaseFragment;
    private InventoryRejectFragment rejectFragment;
    private InventoryTakingFragment takingFragment;
    private InventoryUseFragment useFragment;
    private InventoryTransferFragment transferFragment;
    private InventoryLossFragment lossFragment;
    /**
     * Child loaded most recently. It is compared by reference to decide whether the list highlight
     * needs a refresh.
     */
    private Fragment currentFragment;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity context rather than the given inflater; attachToRoot is false
        // because the fragment framework adds the returned view itself.
        binding = FragmentInventoryBinding.inflate(LayoutInflater.from(context), container, false);
        // The adapter must exist before startQuery runs, because loadFragment calls it.
        setList();
        startQuery();
        return binding.getRoot();
    }

    private void setList() {
        adapter = new InventoryAdapter(context, this);
        binding.typeList.setAdapter(adapter);
    }

    /**
     * Called from the type list with an InventoryType value; a type that no case matches does
     * nothing.
     */
    @Override
    public void onClick(int type) {
        switch (type) {
            case InventoryType.QUERY:
                startQuery();
                break;
            case InventoryType.QUICK_IN:
                startQuickIn();
                break;
            case InventoryType.QUICK_OUT:
                startQuickOut();
                break;
            case InventoryType.PURCHASE:
                startPurchase();
                break;
            case InventoryType.REJECT:
                startReject();
                break;
            case InventoryType.TAKING:
                startTaking();
                break;
            case InventoryType.TRANSFER:
                startTransfer();
                break;
            case InventoryType.USE:
                startUse();
                break;
            case InventoryType.LOSS:
                startLoss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the current type. For example, on return from another activity with position
        // LOSS, startLoss runs again and reattaches the kept loss fragment.
        onClick(position);
    }

    /**
     * Every start method follows the same pattern: record position, create the child on first use,
     * then load it.
     */
    public void startQuery() {
        position = InventoryType.QUERY;
        if (queryFragment == null) {
            queryFragment = new InventoryQueryFragment();
        }
        loadFragment(queryFragment, position);

    }

    public void startQuickIn() {
        position = InventoryType.QUICK_IN;
        if (quickInFragment == null) {
            quickInFragment = new InventoryQuickInFragment();
        }
        loadFragment(quickInFragment, position);
    }

    public void startQuickOut() {
        position = InventoryType.QUICK_OUT;
        if (quickOutFragment == null) {
            quickOutFragment = new InventoryQuickOutFragment();
        }
        loadFragment(quickOutFragment, position);

    }

    public void startPurchase() {
        position = InventoryType.PURCHASE;
        if (purchaseFragment == null) {
            purchaseFragment = new InventoryPurchaseFragment();
        }
        loadFragment(purchaseFragment, position);

    }

    public void startReject() {
        position = InventoryType.REJECT;
        if (rejectFragment == null) {
            rejectFragment = new InventoryRejectFragment();
        }
        loadFragment(rejectFragment, position);

    }

    public void startTaking() {
        position = InventoryType.TAKING;
        if (takingFragment == null) {
            takingFragment = new InventoryTakingFragment();
        }
        loadFragment(takingFragment, position);

    }

    public void startUse() {
        position = InventoryType.USE;
        if (useFragment == null) {
            useFragment = new InventoryUseFragment();
        }
        loadFragment(useFragment, position);

    }

    public void startTransfer() {
        position = InventoryType.TRANSFER;
        if (transferFragment == null) {
            transferFragment = new InventoryTransferFragment();
        }
        loadFragment(transferFragment, position);

    }

    public void startLoss() {
        position = InventoryType.LOSS;
        if (lossFragment == null) {
            lossFragment = new InventoryLossFragment();
        }
        loadFragment(lossFragment, position);

    }

    /**
     * i is the InventoryType used as the adapter's highlight position. When fragment is already
     * current, as on an onResume replay, the adapter update is skipped, but the replace still
     * commits so the child is attached to the frame again.
     */
    private void loadFragment(Fragment fragment, int i) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != fragment) {
            currentFragment = fragment;
            adapter.setPosition(i);
            adapter.notifyDataSetChanged();
        }
        transaction.replace(R.id.frameLayout, fragment).commit();
    }

    /**
     * Logs every scan, then hands it to the child for position. position is only ever set by a
     * start method, and that method creates the child first, so the field matched here is not
     * null.
     */
    public void receiveBarcode(String barcode) {
        PosApp.get(context).sendLog("scan", "position:inventory 内容：" + barcode);
        switch (position) {
            case InventoryType.QUERY:
                queryFragment.receiveBarcode(barcode);
                break;

            case InventoryType.QUICK_IN:
                quickInFragment.receiveBarcode(barcode);
                break;
            case InventoryType.QUICK_OUT:
                quickOutFragment.receiveBarcode(barcode);
                break;
            case InventoryType.PURCHASE:
                purchaseFragment.receiveBarcode(barcode);
                break;
            case InventoryType.REJECT:
                rejectFragment.receiveBarcode(barcode);
                break;
            case InventoryType.TAKING:
                takingFragment.receiveBarcode(barcode);
                break;

            case InventoryType.TRANSFER:
                transferFragment.receiveBarcode(barcode);
                break;
            case InventoryType.USE:
                useFragment.receiveBarcode(barcode);
                break;
            case InventoryType.LOSS:
                lossFragment.receiveBarcode(barcode);
                break;
        }

    }

}
