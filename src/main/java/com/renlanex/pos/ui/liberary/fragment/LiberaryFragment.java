/*
 * Hosts the library module: a side list of eight screen types and a frame that shows one child
 * fragment at a time. A tap in the list calls onClick with a TYPE_ value, which dispatches to a
 * start method that records position, creates that screen's fragment on first use and hands it to
 * loadFragment. Each child fragment is kept in its own field and reused afterwards. onResume
 * replays onClick(position), so the last chosen screen, or borrowing at first, is shown each time
 * this fragment resumes. receiveBarcode forwards scanned codes to the screen that position names.
 */
package com.renlanex.pos.ui.liberary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.FragmentLiberaryBinding;
import com.renlanex.pos.ui.liberary.adapter.LiberaryAdapter;

public class LiberaryFragment extends Fragment implements LiberaryAdapter.OnItemClickListener {

    /**
     * Screen type values: onClick compares the adapter's index against them, and loadFragment
     * passes the current one to adapter.setPosition to mark the selected row.
     */
    public static final int TYPE_BORROW_BOOK =0;
    public static final int TYPE_RETURN =1;
    public static final int TYPE_READER =2;
    public static final int TYPE_MANAGEMENT =3;
    public static final int TYPE_BOOKSHELF =4;
    public static final int TYPE_REPAIR =5;
    public static final int TYPE_LOSS =6;
    public static final int TYPE_SETTING =7;


    private BookshelfFragment bookshelfFragment;
    private ReaderInfoFragment readerFragment;
    private BookManagmentFragment managementFragment;
    private BorrowBookFragment borrowBookFragment;
    private ReturnBookFragment returnBookFragment;
    private LiberarySettingFragment settingFragment;
    private BookLossFragment lossFragment;
    private BookRepairFragment repairFragment;
    /**
     * The fragment loaded last; loadFragment uses it only to decide whether the list selection
     * needs redrawing.
     */
    private Fragment currentFragment;
    private Context context;
    private LiberaryAdapter adapter;
    /**
     * The type last chosen. Each start method sets it before calling loadFragment, because
     * loadFragment reads it for the list selection.
     */
    private int position;
    private FragmentLiberaryBinding liberaryBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        liberaryBinding = FragmentLiberaryBinding.inflate(LayoutInflater.from(context), container, false);
        // Borrowing is the default type each time the view is created; no child fragment is loaded
        // here, since onResume does that through onClick(position).
        position = TYPE_BORROW_BOOK;
        adapter =new LiberaryAdapter(context,this);
        liberaryBinding.typeList.setAdapter(adapter);
        return liberaryBinding.getRoot();
    }

    //借阅
    public void startBorrow(){
        position = TYPE_BORROW_BOOK;
        if(borrowBookFragment ==null){
            borrowBookFragment =new BorrowBookFragment();
        }
        loadFragment(borrowBookFragment);
    }

    //归还
    public void startReturn(){
        position = TYPE_RETURN;
        if(returnBookFragment ==null){
            returnBookFragment =new ReturnBookFragment();
        }
        loadFragment(returnBookFragment);
    }

    //图书管理
    public void startManagement() {
        position = TYPE_MANAGEMENT;
        if(managementFragment ==null){
            managementFragment =new BookManagmentFragment();
        }
        loadFragment(managementFragment);
    }

    //书架
    public void startBookshelf() {
        position = TYPE_BOOKSHELF;
        if(bookshelfFragment ==null){
            bookshelfFragment =new BookshelfFragment();
        }
        loadFragment(bookshelfFragment);
    }

    public void startReader(){
        position = TYPE_READER;
        if(readerFragment ==null){
            readerFragment =new ReaderInfoFragment();
        }
        loadFragment(readerFragment);
    }

    public void startSetting(){
        position = TYPE_SETTING;
        if(settingFragment ==null){
            settingFragment =new LiberarySettingFragment();
        }
        loadFragment(settingFragment);
    }

    public void startRepair(){
        position = TYPE_REPAIR;
        if(repairFragment ==null){
            repairFragment =new BookRepairFragment();
        }
        loadFragment(repairFragment);
    }

    public void startLoss(){
        position = TYPE_LOSS;
        if(lossFragment ==null){
            lossFragment =new BookLossFragment();
        }
        loadFragment(lossFragment);
    }

    /**
     * Updates the list selection only when the fragment differs from the last one, but replaces
     * the frame's content on every call, including when onResume reloads the same screen.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != fragment) {
            currentFragment = fragment;
            adapter.setPosition(position);
            adapter.notifyDataSetChanged();
        }
        // The replacement goes through the child fragment manager, so the child fragments live
        // inside this fragment's lifecycle; commit schedules the transaction rather than running
        // it at once.
        fragmentTransaction.replace(R.id.frameLayout, fragment).commit();
    }

    @Override
    public void onClick(int index) {
        // Values outside the eight types match no case and change nothing.
        switch (index) {
            case TYPE_BORROW_BOOK:
                startBorrow();
                break;
            case TYPE_RETURN:
                startReturn();
                break;
            case TYPE_READER:
                startReader();
                break;
            case TYPE_MANAGEMENT:
                startManagement();
                break;
            case TYPE_BOOKSHELF:
                startBookshelf();
                break;
            case TYPE_REPAIR:
                startRepair();
                break;
            case TYPE_LOSS:
                startLoss();
                break;
            case TYPE_SETTING:
                startSetting();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaying the stored type both creates the default borrowing fragment on first resume
        // and reloads the current screen on later ones.
        onClick(position);
    }

    /**
     * Barcodes go only to the screen in front. The bookshelf and setting screens ignore
     * them. The target fragment is non-null because the start method that sets position also
     * creates it.
     */
    public void receiveBarcode(String code){
        if(position== TYPE_BORROW_BOOK){
            borrowBookFragment.receiveBarcode(code);
        }
        if(position== TYPE_RETURN){
            returnBookFragment.receiveBarcode(code);
        }
        if(position== TYPE_REPAIR){
            repairFragment.receiveBarcode(code);
        }
        if(position== TYPE_LOSS){
            lossFragment.receiveBarcode(code);
        }
        if(position== TYPE_MANAGEMENT){
            managementFragment.receiveBarcode(code);
        }
        if(position== TYPE_READER){
            readerFragment.receiveBarcode(code);
        }
    }
}
