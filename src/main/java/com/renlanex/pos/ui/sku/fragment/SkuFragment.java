/*
 * Drives the SKU management screen: a category tree on one side and a SKU list on the other, both
 * read from the local Room database for the current shop. selectCategory is shared state: null
 * means "all SKUs", and otherwise it scopes barcode search, category add, edit and delete, and
 * new-SKU creation. Every onResume rebuilds the tree, resets to the all-SKUs view and reattaches
 * the search handlers, so changes made in SkuDetailActivity or CategoryEditDialog show once
 * control comes back. Category deletion goes to the server through Retrofit and RxJava, and the
 * local row is updated only after the server reports success.
 */
package com.renlanex.pos.ui.sku.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.database.entity.version.Version;
import com.renlanex.pos.databinding.FragmentSkuBinding;
import com.renlanex.pos.ui.sku.activity.SkuDetailActivity;
import com.renlanex.pos.ui.sku.adapter.SkuCategoryTreeAdapter;
import com.renlanex.pos.ui.sku.adapter.SkuListAdapter;
import com.renlanex.pos.ui.sku.dialog.CategoryEditDialog;
import com.renlanex.pos.utils.NoDoubleClickUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialogUtil;
import com.renlanex.treeview.Node;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SkuFragment extends Fragment implements CategoryEditDialog.OnCategoryDialogListener {
    private Activity context;
    private FragmentSkuBinding binding;
    private SkuCategoryTreeAdapter<Category> adapter;
    private List<Category> categories;
    private List<Sku> skus;
    /**
     * Null stands for the "all SKUs" mode; a tree click sets it, and clickAllSkuLayout clears it.
     */
    private Category selectCategory =  null;
    /**
     * Kept in a field so the next onResume can remove the old watcher before adding a new one.
     */
    private SimpleTextWatcher searchWatcher;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        this.context = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSkuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: initCategory ends in clickAllSkuLayout, which clears the selection and
        // search text and loads all SKUs, and initSku then reloads all SKUs using the MMKV shop
        // id.
        initCategory();
        initSku();
        initSearch();
        // Adding a SKU needs both the "v1:sku" and "v1:sku:add" permissions, while the category
        // controls and operate label need only "v1:sku".
        binding.addSkuBtn.setVisibility(UserInfo.getPermissions().contains("v1:sku") && UserInfo.getPermissions().contains("v1:sku:add")
            ? View.VISIBLE
            : View.GONE);
        binding.changeCatelogyLayout.setVisibility(UserInfo.getPermissions().contains("v1:sku")
            ? View.VISIBLE
            : View.GONE);
        binding.operateText.setVisibility(UserInfo.getPermissions().contains("v1:sku")
            ? View.VISIBLE
            : View.GONE);
        ListenerUtils.setClickListener(this::onViewClicked,
            binding.addCategoryBtn,
            binding.updateCategoryBtn,
            binding.deleteCatelogyBtn,
            binding.addSkuBtn,
            binding.deleteImage,
            binding.allSkuLayout);
    }

    private void initSearch() {
        // Removing the previous watcher stops repeated resumes from stacking watchers on the same
        // field.
        binding.searchEdit.removeTextChangedListener(searchWatcher);
        searchWatcher = new SimpleTextWatcher((sequence, start, before, count) -> {
            if (TextUtils.isEmpty(sequence)) {
                binding.deleteImage.setVisibility(View.INVISIBLE);
            } else {
                binding.deleteImage.setVisibility(View.VISIBLE);
            }
        });
        binding.searchEdit.addTextChangedListener(searchWatcher);
        binding.searchEdit.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Reacts only to the Enter key's ACTION_DOWN with a non-null event; it returns true,
            // consuming the event, even when the field is empty and no search runs.
            if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (!TextUtils.isEmpty(binding.searchEdit.getText())) {
                    searchSku(binding.searchEdit.getText().toString());
                    ScreenUtils.hideKeyboard(binding.searchEdit);
                }
                return true;
            }
            return false;
        });
        binding.searchEdit.requestFocus();
    }

    public void searchSku(String keyword) {
        PosApp.get(context).sendLog("scan", "position:sku 内容：" + keyword);
        // Setting the text puts a keyword passed in from outside into the field, and it also fires
        // the watcher so the clear icon shows.
        binding.searchEdit.setText(keyword);
        // With no category selected it matches barcodes across the whole shop; otherwise the
        // keyword search is limited to the selected category's id.
        if (selectCategory == null) {
            skus = PosApp.get(context).mAppDatabase.skuDao().queryListByBarcode(keyword, MMKV.defaultMMKV().decodeString("key_shop_id"));
        } else {
            skus = PosApp.get(context).mAppDatabase.skuDao().queryListByCategory(keyword, selectCategory.id, MMKV.defaultMMKV().decodeString("key_shop_id"));
        }
        SkuListAdapter adapter = new SkuListAdapter(context, skus);
        binding.skuList.setAdapter(adapter);
    }

    private void deleteCategory() {
        LoadingDialogUtil.getInstance().showDialog(context, "删除中，请稍后...");
        // The request runs on the io scheduler, and both callbacks come back on the main thread,
        // so they can touch views and dismiss the loading dialog.
        RetrofitApi.getSkuProtocol(context)
            .deleteCategory(selectCategory.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserver<BaseResponse>() {
                @Override
                public void onNext(BaseResponse response) {
                    super.onNext(response);
                    LoadingDialogUtil.getInstance().dismissDialog();
                    // "0000" is treated as success; the local row is kept but marked deleted and
                    // given the version the server returned.
                    if (response.code.equals("0000")) {
                        selectCategory.deleted = true;
                        selectCategory.version = response.version;
                        PosApp.get(context).mAppDatabase.skuDao().update(selectCategory);
                        // Rebuilding the tree also goes back to the all-SKUs view, so
                        // selectCategory no longer points at the deleted category.
                        initCategory();
                    } else {
                        BigToast.getInstance().showToast(context, response.msg);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponseException e) {
                    super.onError(e);
                    LoadingDialogUtil.getInstance().dismissDialog();
                    BigToast.getInstance().showToast(context, e.message);
                }
            });
    }

    private void initCategory() {
        categories = PosApp.get(context).mAppDatabase.skuDao().queryCategory(MMKV.defaultMMKV().decodeString("key_shop_id"));
        adapter = new SkuCategoryTreeAdapter<>(context, categories, 1, new SkuCategoryTreeAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Category category, Node node, int position) {
                // Removes the highlight from the "all SKUs" row, because a single category is now
                // selected.
                binding.allSkuText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                binding.allSkuLayout.setBackgroundResource(R.color.brown_50);
                adapter.clearSelect();
                node.setSelected(true);
                selectCategory = category;
                adapter.notifyDataSetChanged();
                skus = PosApp.get(context).mAppDatabase.skuDao().querySkuByCategory(category.id, UserInfo.getShopId());
                SkuListAdapter adapter = new SkuListAdapter(context, skus);
                binding.skuList.setAdapter(adapter);
                // Clears the search box after the category's SKUs are loaded; the list keeps
                // showing those SKUs.
                binding.searchEdit.setText("");
            }

            @Override
            public void onTop(Category category, int position) {
                // The pinned category's sort becomes the stored CATEGORY_SORT value plus one, and
                // that counter is then raised to match. For example, if the counter is 5, this
                // category gets 6 and the counter becomes 6, so the next pin gets 7.
                Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("CATEGORY_SORT", UserInfo.getShopId());
                category.sort = version.value + 1;
                PosApp.get(context).mAppDatabase.skuDao().insert(category);
                version.value++;
                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                initCategory();
            }
        });
        binding.categoryList.setAdapter(adapter);
        // Each tree rebuild ends in the all-SKUs view with no category selected.
        clickAllSkuLayout();
    }

    public void clickAllSkuLayout() {
        binding.allSkuText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        binding.allSkuLayout.setBackgroundResource(R.color.teal_300);
        // Here adapter is the category tree field; the SkuListAdapter local declared two lines
        // below shadows that name only from its declaration on.
        adapter.clearSelect();
        adapter.notifyDataSetChanged();
        skus = PosApp.get(context).mAppDatabase.skuDao().queryAll(UserInfo.getShopId());
        SkuListAdapter adapter = new SkuListAdapter(context, skus);
        binding.skuList.setAdapter(adapter);
        selectCategory = null;
        binding.searchEdit.setText("");
    }

    private void initSku() {
        skus = PosApp.get(context).mAppDatabase.skuDao().queryAll(MMKV.defaultMMKV().decodeString("key_shop_id"));
        SkuListAdapter adapter = new SkuListAdapter(context, skus);
        binding.skuList.setAdapter(adapter);
    }

    @Override
    public void onSuccess(Category category) {
        // Called back by CategoryEditDialog after an add or edit; the tree is rebuilt, which also
        // resets to the all-SKUs view.
        initCategory();
        ScreenUtils.hideKeyboard(binding.searchEdit);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addCategoryBtn:
                // Categories nest to level 3 at most; with nothing selected, null is passed on as
                // the parent to CategoryEditDialog.
                if (selectCategory != null && selectCategory.level == 3) {
                    BigToast.getInstance().showToast(context, "最小级分类下不能再添加分类了");
                    return;
                }
                new CategoryEditDialog(context, CategoryEditDialog.TYPE_ADD, selectCategory, this).show();
                break;
            case R.id.updateCategoryBtn:
                if (selectCategory == null) {
                    BigToast.getInstance().showToast(context, "必须选择一个分类才能编辑");
                    return;
                }
                new CategoryEditDialog(context, CategoryEditDialog.TYPE_EDIT, selectCategory, this).show();
                break;
            case R.id.deleteCatelogyBtn:
                // Each check below runs only when NoDoubleClickUtils does not flag the click as a
                // repeat, so a double tap cannot start two deletes.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (selectCategory == null) {
                        BigToast.getInstance().showToast(context, "必须选择一个分类才能删除");
                        return;
                    }
                    if (selectCategory.name.equals("临时分类")) {
                        BigToast.getInstance().showToast(context, "临时分类不能删除");
                        return;
                    }
                    // Only the local database is checked for SKUs in the category before the
                    // server delete is sent.
                    List<Sku> skus = PosApp.get(context).mAppDatabase.skuDao().querySkuByCategory(selectCategory.id, UserInfo.getShopId());
                    if (skus.size() > 0) {
                        BigToast.getInstance().showToast(context, "有商品的目录不能删除");
                        return;
                    }
                    deleteCategory();
                }
                break;
            case R.id.addSkuBtn:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    Intent intent = new Intent(context, SkuDetailActivity.class);
                    intent.putExtra("type", SkuDetailActivity.TYPE_ADD);
                    if (selectCategory != null) {
                        // Preselects the current category for the new SKU; in all-SKUs mode no
                        // category extra is sent.
                        intent.putExtra("category", selectCategory.id);
                    }
                    // On return, onResume reloads the tree and list, so the new SKU shows up.
                    startActivity(intent);
                }
                break;
            case R.id.allSkuLayout:
                clickAllSkuLayout();
                break;
            case R.id.deleteImage:
                binding.searchEdit.setText("");
                break;
        }
    }
}
