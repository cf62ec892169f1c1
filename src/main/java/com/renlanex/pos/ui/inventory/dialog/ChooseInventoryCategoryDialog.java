/*
 * Lets the user pick a product category from a tree of the current shop's categories, or pick
 * "all" from a separate row. The constructor inflates the layout, loads the categories from the
 * local database, builds the tree adapter with the current choice marked, and sizes the window.
 * Every pick, including "all" as null, goes to ChooseCategoryListener, and then the dialog closes.
 * The tree adapter calls back into this dialog both for picks and for changes in its row count,
 * and a count change re-runs the sizing.
 */
package com.renlanex.pos.ui.inventory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.databinding.DialogCategoryBinding;
import com.renlanex.pos.ui.sku.adapter.ChooseCategoryTreeAdapter;
import com.renlanex.pos.utils.UiUtils;

import java.util.List;

public class ChooseInventoryCategoryDialog extends Dialog implements ChooseCategoryTreeAdapter.OnTreeNodeClickListener {

    private Context context;
    private DialogCategoryBinding b;
    private ChooseCategoryTreeAdapter<Category> adapter;
    private ChooseCategoryListener listener;
    private List<Category> categories;

    public ChooseInventoryCategoryDialog(Context context,Category chooseCategory,ChooseCategoryListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        b = DialogCategoryBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(b.getRoot());
        }
        initView(chooseCategory);
    }

    private void initView(Category chooseCategory){
        // The tick on the "all" row shows only when no category is currently chosen.
        initAll(chooseCategory==null);
        // Read synchronously from the DAO inside the constructor and filtered by the logged-in
        // shop id.
        categories = PosApp.get(context).mAppDatabase.skuDao().queryCategory(UserInfo.getShopId());
        adapter = new ChooseCategoryTreeAdapter<>(context,categories, chooseCategory, 1,this);
        b.categoryList.setAdapter(adapter);
        setSize();
    }

    private void initAll(boolean show){
        if (show) {
            b.allTickImage.setVisibility(View.VISIBLE);
        } else {
            b.allTickImage.setVisibility(View.GONE);
        }
        // Choosing "all" goes through onClick with null, the same value that marks "no current
        // choice" when the dialog opens.
        b.allTypeLayout.setOnClickListener(v -> onClick(null));
    }

    private void setSize(){
        // More than seven visible rows get a fixed window height of 400, so the list scrolls;
        // seven or fewer wrap their content. The width is 440 in both cases.
        if (b.categoryList.getCount()>7){
            UiUtils.setDialogSize(context,this,440,400);
        }else {
            UiUtils.setDialogSize(context,this,440,LinearLayout.LayoutParams.WRAP_CONTENT);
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

    public interface ChooseCategoryListener {
        void onChoose(Category category);
    }
}
