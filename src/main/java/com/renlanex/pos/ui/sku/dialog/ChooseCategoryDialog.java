/*
 * Dialog for picking one of the current shop's categories, shown as a tree through
 * ChooseCategoryTreeAdapter. The adapter gets the category passed in and a default expand level of
 * 1. The dialog hides the all-types row and resizes whenever the adapter reports a change in row
 * count. It returns the tapped Category to ChooseCategoryListener before closing.
 */
package com.renlanex.pos.ui.sku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.databinding.DialogCategoryBinding;
import com.renlanex.pos.ui.sku.adapter.ChooseCategoryTreeAdapter;
import com.renlanex.pos.utils.UiUtils;

import java.util.List;

public class ChooseCategoryDialog extends Dialog implements ChooseCategoryTreeAdapter.OnTreeNodeClickListener {

    private Context context;
    private DialogCategoryBinding binding;
    private List<Category> categories;
    private ChooseCategoryTreeAdapter<Category> adapter;
    private ChooseCategoryListener listener;
    public ChooseCategoryDialog(Context context,Category category ,ChooseCategoryListener listener) {
        super(context, R.style.CustomDialog);
        this.context=context;
        this.listener=listener;

        binding=DialogCategoryBinding.inflate(LayoutInflater.from(context));
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }

        initView(category);
    }

    private void initView(Category category) {
        // Read from the local database for the shop id in UserInfo.
        categories = PosApp.get(context).mAppDatabase.skuDao().queryCategory(UserInfo.getShopId());
        adapter=new ChooseCategoryTreeAdapter<>(context,categories,category,1,this);
        binding.categoryList.setAdapter(adapter);
        binding.allTypeLayout.setVisibility(View.GONE);
        setSize();
    }

    private void setSize() {
        // More than eight rows get a fixed size of 440 by 400, otherwise the height wraps; for
        // example, expanding a node that takes the list from 6 to 10 rows switches to the fixed
        // size.
        if (binding.categoryList.getCount()>8) {
            UiUtils.setDialogSize(context,this,440,400);
        }else {
            UiUtils.setDialogSize(context,this,440, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(Category category) {
        listener.onChoose(category);
        dismiss();
    }

    @Override
    public void onCountChange() {
        setSize();
    }

    public interface ChooseCategoryListener{
        void onChoose(Category category);
    }
}
