/*
 * Hosts the print settings page, where a row of tab buttons swaps one child fragment into
 * frameLayout for cashier, label, kitchen or card printing. Each start method records its tab in
 * position and creates its child fragment on first use, keeping it for reuse. It then loads that
 * fragment, colours its own button teal and colours the other three blue-grey. onResume reopens
 * whichever tab position holds, so the first resume shows the cashier tab and later resumes return
 * to the last one chosen. A permission check shows either the card button or the label button,
 * never both.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.FragmentPrintSettingBinding;

public class PrintSettingFragment extends Fragment {

    /**
     * These are the tab indexes kept in position and switched on in onResume. POSITION_PRICE opens
     * the label fragment.
     */
    private static final int POSITION_CASHIER = 0;
    private static final int POSITION_PRICE = 1;
    private static final int POSITION_KITCHEN = 2;
    private static final int POSITION_CARD = 3;


    private Context context;
    private FragmentPrintSettingBinding binding;
    private PrintCashierSettingFragment cashierFragment;
    private PrintLabelSettingFragment priceFragment;
    private PrintKitchenSettingFragment kitchenFragment;
    private Fragment currentFragment;
    /**
     * This is a field that onCreateView does not reset, so after the view is rebuilt, onResume
     * returns to the last tab for as long as this instance lives.
     */
    private int position = POSITION_CASHIER;

    private PrintCardSettingFragment cardFragment;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPrintSettingBinding.inflate(LayoutInflater.from(context),container,false);
        // Holders of the card permission see the card tab in place of the label tab, and everyone
        // else sees the label tab and no card tab. The check runs again each time the view is
        // created.
        if(UserInfo.getPermissions().contains("v1:aim:card")){
            binding.cardBtn.setVisibility(View.VISIBLE);
            binding.labelBtn.setVisibility(View.GONE);
        }else{
            binding.cardBtn.setVisibility(View.GONE );
            binding.labelBtn.setVisibility(View.VISIBLE);
        }
        ListenerUtils.setClickListener(this::onViewClicked,binding.cashierBtn,binding.labelBtn,binding.kitchenBtn,binding.cardBtn);
        return binding.getRoot();
    }

    /**
     * 小票打印
     */
    public void startCashier() {
        position = POSITION_CASHIER;
        // The cached child fragment is reused across tab switches, so it is created once per
        // instance of this fragment.
        if (cashierFragment == null) {
            cashierFragment = new PrintCashierSettingFragment();
        }
        loadFragment(cashierFragment);
        binding.cashierBtn.setBackgroundResource(R.color.teal_300);
        binding.labelBtn.setBackgroundResource(R.color.blue_grey_200);
        binding.kitchenBtn.setBackgroundResource(R.color.blue_grey_200);
        binding.cardBtn.setBackgroundResource(R.color.blue_grey_200);

    }

    /**
     * 标签打印
     */
    public void startPrice() {
        position = POSITION_PRICE;
        if (priceFragment == null) {
            priceFragment = new PrintLabelSettingFragment();
        }
        loadFragment(priceFragment);
        binding.cashierBtn.setBackgroundResource(R.color.blue_grey_200);
        binding.labelBtn.setBackgroundResource(R.color.teal_300);
        binding.kitchenBtn.setBackgroundResource(R.color.blue_grey_200);
        binding.cardBtn.setBackgroundResource(R.color.blue_grey_200);
    }

    /**
     * 厨房打印
     */
    public void startKitchen() {
        position = POSITION_KITCHEN;
        if (kitchenFragment == null) {
            kitchenFragment = new PrintKitchenSettingFragment();
        }
        loadFragment(kitchenFragment);
        binding.cashierBtn.setBackgroundResource(R.color.blue_grey_200);
        binding.labelBtn.setBackgroundResource(R.color.blue_grey_200);
        binding.kitchenBtn.setBackgroundResource(R.color.teal_300);
        binding.cardBtn.setBackgroundResource(R.color.blue_grey_200);
    }

    /**
     * 卡片打印
     */
    public void startCard() {
        position = POSITION_CARD;
        if (cardFragment == null) {
            cardFragment = new PrintCardSettingFragment();
        }
        loadFragment(cardFragment);
        binding.cashierBtn.setBackgroundResource(R.color.blue_grey_200);
        binding.labelBtn.setBackgroundResource(R.color.blue_grey_200);
        binding.kitchenBtn.setBackgroundResource(R.color.blue_grey_200);
        binding.cardBtn.setBackgroundResource(R.color.teal_300);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the remembered tab on every resume, which also repaints the tab colours. A
        // position outside the four constants loads nothing.
        switch (position){
            case POSITION_CASHIER:
                startCashier();
                break;
            case POSITION_PRICE:
                startPrice();
                break;
            case POSITION_KITCHEN:
                startKitchen();
                break;
            case POSITION_CARD:
                startCard();
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cashierBtn:
                startCashier();
                break;
            case R.id.labelBtn:
                startPrice();
                break;
            case R.id.kitchenBtn:
                startKitchen();
                break;
            case R.id.cardBtn:
                startCard();
                break;
        }
    }

    private void loadFragment(Fragment fragment) {
        // Uses the child fragment manager, so the tab pages live inside this fragment's lifecycle.
        // replace and commit run even when the fragment is already shown, so tapping the current
        // tab loads it again.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != fragment) {
            currentFragment = fragment;
        }
        transaction.replace(R.id.frameLayout, fragment).commit();
    }
}
