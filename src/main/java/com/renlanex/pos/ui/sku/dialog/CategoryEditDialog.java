/*
 * Dialog for creating or renaming a product category. In add mode the Category passed in is the
 * parent, or null for a top-level one. The new category is sent to the server, then built locally
 * from the returned id and version and inserted into the local database. In edit mode the passed
 * Category is renamed on the server, then updated in place and in the database. Both paths show a
 * progress overlay while the request runs, show errors in a toast and keep the dialog open; only
 * on success do they call OnCategoryDialogListener.onSuccess and dismiss.
 */
package com.renlanex.pos.ui.sku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.sku.request.CategoryAddRequest;
import com.renlanex.pos.api.vo.sku.request.CategoryEditRequest;
import com.renlanex.pos.api.vo.sku.response.CategoryAddResponse;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.databinding.DialogCategoryEditBinding;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CategoryEditDialog extends Dialog {

    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;
    /**
     * TYPE_EDIT selects edit mode; any other value, not only TYPE_ADD, selects add mode.
     */
    private int type;
    private Context context;
    private DialogCategoryEditBinding binding;
    private OnCategoryDialogListener listener;
    /**
     * In add mode this is the parent of the new category and may be null; in edit mode it is the
     * category to rename and must be non-null.
     */
    private Category category;

    public CategoryEditDialog(Context context, int type, Category category, OnCategoryDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.context=context;
        binding=DialogCategoryEditBinding.inflate(LayoutInflater.from(context));
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }
        this.type = type;
        this.category=category;
        this.listener=listener;

        // The overlay starts hidden and is shown only while a request is in flight.
        binding.progressLayout.setVisibility(View.GONE);
        if (type == TYPE_EDIT) {
            initEdit();
        } else {
            initAdd();
        }
        ListenerUtils.setClickListener(this::onViewClicked,binding.cancelBtn,binding.submitBtn);

        // Fixed size of 328 by 308, applied through UiUtils.setDialogSize.
        UiUtils.setDialogSize(context,this,328,308);
    }

    private void initAdd() {
        // The title reads "Add category" and the name field starts empty.
        binding.titleText.setText("添加分类");
    }

    private void initEdit() {
        binding.titleText.setText("修改分类");
        // The title reads "Edit category" and the field is prefilled with the current name.
        binding.nameEdit.setText(category.name);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // Only an empty field is rejected, with a toast saying no name was entered; a name
                // made of spaces passes and is sent as typed.
                if (TextUtils.isEmpty(binding.nameEdit.getText().toString())){
                    BigToast.getInstance().showToast(context,"未填写名称");
                    return;
                }
                if (type==TYPE_EDIT){
                    editCategory();
                }else {
                    addCategory();
                }
                break;
        }
    }

    private void addCategory() {
        binding.progressLayout.setVisibility(View.VISIBLE);
        // When there is no parent category the id "0" is used, and the request follows the same
        // rule. It is kept in a final local so the response callback can set parentId.
        final String parentId=this.category==null?"0":category.id;
        CategoryAddRequest request=new CategoryAddRequest(this.category!=null?category.id:"0",binding.nameEdit.getText().toString());
        // The call runs on the io scheduler and its result arrives on the main thread, so the
        // callbacks below can touch views.
        RetrofitApi.getSkuProtocol(context).addCategory(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CategoryAddResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        binding.progressLayout.setVisibility(View.GONE);
                        BigToast.getInstance().showToast(context,e.message);
                    }

                    @Override
                    public void onNext(CategoryAddResponse response) {
                        super.onNext(response);
                        binding.progressLayout.setVisibility(View.GONE);
                        // Only code "0000" counts as success; any other code shows the server's
                        // message and leaves the dialog open for another try.
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context,response.msg);
                        } else {
                            // The local row holds the id and version from the response, sort 0,
                            // the shop id read from MMKV key "key_shop_id", and not deleted. Its
                            // level is one deeper than the parent's: a parent at level 2 gives
                            // level 3, and a top-level category gets level 1. The name is read
                            // again from the field at this point.
                            Category newCategory=new Category();
                            newCategory.id=response.categoryId;
                            newCategory.parentId=parentId;
                            newCategory.version=response.version;
                            newCategory.sort=0L;
                            newCategory.name=binding.nameEdit.getText().toString();
                            newCategory.shopId= MMKV.defaultMMKV().decodeString("key_shop_id");
                            newCategory.deleted=false;
                            newCategory.level=category==null?1:category.level+1;
                            // Inserted before the listener is called, so a listener that reloads
                            // from the database sees the new row.
                            PosApp.get(context).mAppDatabase.skuDao().insert(newCategory);
                            listener.onSuccess(newCategory);

                            dismiss();
                        }
                    }
                });
    }

    private void editCategory() {
        binding.progressLayout.setVisibility(View.VISIBLE);
        // Needs category to be set; the name is sent as typed.
        CategoryEditRequest request=new CategoryEditRequest(category.id,binding.nameEdit.getText().toString());
        RetrofitApi.getSkuProtocol(context).editCategory(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        binding.progressLayout.setVisibility(View.GONE);
                        BigToast.getInstance().showToast(context,e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        binding.progressLayout.setVisibility(View.GONE);
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context,response.msg);
                        } else {
                            // The caller's Category object is changed in place, so anything that
                            // holds it sees the new name and version; on failure it is left
                            // untouched.
                            category.name=binding.nameEdit.getText().toString();
                            category.version=response.version;
                            PosApp.get(context).mAppDatabase.skuDao().update(category);
                            listener.onSuccess(category);

                            dismiss();
                        }
                    }
                });
    }

    public interface OnCategoryDialogListener{
        void onSuccess(Category category);
    }
}
