/*
 * Hosts three child screens (query, stock-in and stock-out) in one frame, with a side list that
 * picks among them. A tap on row i reaches onClick, which maps 0, 1 and 2 to startQuery, startIn
 * and startOut. Each start method records position, creates its child once, and passes it to
 * loadFragment, which replaces the frame content and moves the list highlight. position is kept,
 * so onResume reloads the last screen, and receiveBarcode forwards scanned codes to the child at
 * that position.
 */
package com.renlanex.pos.ui.express.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.FragmentExpressBinding;
import com.renlanex.pos.ui.express.adapter.ExpressAdapter;

public class ExpressFragment extends Fragment implements ExpressAdapter.OnItemClickListener {

    private FragmentActivity context;
    private FragmentExpressBinding expressBinding;
    ExpressAdapter adapter;
    ExpressQueryFragment queryFragment;
    ExpressInFragment inFragment;
    ExpressOutFragment outFragment;

    Fragment currentFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity. Any other Context makes this cast throw
        // ClassCastException.
        this.context = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        expressBinding = FragmentExpressBinding.inflate(LayoutInflater.from(context), container, false);
        setList();
        // The query screen is shown first. onResume then calls onClick(position) again, which
        // replaces the frame with the same child once more.
        startQuery();
        return expressBinding.getRoot();
    }

    private void setList() {
        adapter = new ExpressAdapter(context, this);
        expressBinding.typeList.setAdapter(adapter);
    }

    private int position = 0;

    @Override
    public void onClick(int i) {
        switch (i) {
            case 0:
                startQuery();
                break;
            case 1:
                startIn();
                break;
            case 2:
                startOut();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whichever screen was last chosen. The child instances are kept in fields, so
        // their data survives the replace.
        onClick(position);
    }

    public void startQuery() {
        position = 0;
        if (queryFragment == null) {
            queryFragment = new ExpressQueryFragment();
        }
        loadFragment(queryFragment, position);
    }

    public void startIn() {
        position = 1;
        if (inFragment == null) {
            inFragment = new ExpressInFragment();
        }
        loadFragment(inFragment, position);
    }

    public void startOut() {
        position = 2;
        if (outFragment == null) {
            outFragment = new ExpressOutFragment();
        }
        loadFragment(outFragment, position);
    }

    private void loadFragment(Fragment fragment, int p) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        //切换到另一个页面时更新选中项
        if (currentFragment != fragment) {
            currentFragment = fragment;
            adapter.setPosition(p);
            adapter.notifyDataSetChanged();
        }
        ft.replace(R.id.frameLayout, fragment);//能够动态替换内容的控件
        ft.commit();
    }

    public void receiveBarcode(String code) {
        // position is set only in the start methods, right after the matching child is created, so
        // it names the child shown in the frame.
        switch (position) {
            case 0:
                queryFragment.receiveBarcode(code);
                break;
            case 1:
                inFragment.receiveBarcode(code);
                break;
            case 2:
                outFragment.receiveBarcode(code);
                break;
            default:
                break;
        }
    }
}
