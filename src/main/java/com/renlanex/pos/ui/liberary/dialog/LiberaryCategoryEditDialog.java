/*
 * Adds or renames a library category through the API, depending on type. TYPE_EDIT prefills the
 * name from the given category and sends its id with the new name. Any other type adds a child one
 * level below the given category, or a top-level category when none is given. Submit requires a
 * non-empty name and shows the progress overlay until the request ends. Only response code "0000"
 * notifies the listener and closes the dialog; other codes and errors show a toast and leave it
 * open for another try.
 */
package com.renlanex.pos.ui.liberary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.LiberaryCategory;
import com.renlanex.pos.api.vo.liberary.request.LiberaryCategoryAddRequest;
import com.renlanex.pos.api.vo.liberary.request.LiberaryCategoryEditRequest;
import com.renlanex.pos.databinding.DialogCategoryEditBinding;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiberaryCategoryEditDialog extends Dialog {

    /**
     * Any type other than TYPE_EDIT is treated as add, both when the view is set up and on submit.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;

    private Context context;
    private DialogCategoryEditBinding binding;
    private int type;
    /**
     * With TYPE_EDIT this is the category being renamed and is read without a null check. With add
     * it is the parent, where null means top level.
     */
    private LiberaryCategory category;
    private OnCategoryDialogListener listener;

    public LiberaryCategoryEditDialog(Context context,int type,LiberaryCategory category,OnCategoryDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        binding = DialogCategoryEditBinding.inflate(LayoutInflater.from(context));

        Window dialogWindow = getWindow();
        if(dialogWindow != null){
            dialogWindow.setContentView(binding.getRoot());
        }
        this.type = type;
        this.category = category;
        this.listener = listener;

        // The progress overlay starts hidden and is shown only while a request runs.
        binding.progressLayout.setVisibility(View.GONE);

        if(type==TYPE_EDIT)
            initEdit();
        else
            initAdd();

        // Both buttons share one handler that dispatches on the clicked view's id.
        ListenerUtils.setClickListener(this::onViewClicked, binding.submitBtn, binding.cancelBtn);

        UiUtils.setDialogSize(context,this,328,308);
    }

    private void initAdd(){
        binding.titleText.setText("添加分类");
    }

    private void initEdit(){
        binding.titleText.setText("修改分类");
        binding.nameEdit.setText(category.categoryName);
    }

    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // Only an empty string is rejected; a name made only of spaces passes and is sent
                // as typed.
                if(TextUtils.isEmpty(binding.nameEdit.getText().toString()))
                    BigToast.getInstance().showToast(context,"未填写名称");
                else {
                    if(type==TYPE_EDIT)
                        editCategory();
                    else
                        addCategory();
                }
                break;
        }
    }

    private void addCategory(){
        binding.progressLayout.setVisibility(View.VISIBLE);
        LiberaryCategoryAddRequest request = new LiberaryCategoryAddRequest();
        // The child's level is one more than the parent's. A parent at level 2 gives level 3, and
        // no parent gives level 1 with parentId "0".
        request.level = category!=null?category.level+1:1;
        request.categoryName = binding.nameEdit.getText().toString();
        request.parentId = category==null?"0":category.id;
        RetrofitApi.getLiberaryProtocol(context)
                .addCategory(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>(){

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        binding.progressLayout.setVisibility(View.GONE);
                        // The error's message is shown as is, and the dialog stays open with the
                        // typed name kept.
                        BigToast.getInstance().showToast(context,e.message);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        binding.progressLayout.setVisibility(View.GONE);
                        if(!baseResponse.code.equals("0000")){
                            BigToast.getInstance().showToast(context,baseResponse.msg);
                        }else {
                            // The listener is told before dismissal so the caller can reload its
                            // categories.
                            listener.onSuccess();
                            dismiss();
                        }
                    }
                });
    }

    private void editCategory(){
        binding.progressLayout.setVisibility(View.VISIBLE);
        LiberaryCategoryEditRequest request = new LiberaryCategoryEditRequest();
        // The edit request carries only the id and the new name; level and parent are not sent.
        request.id = category.id;
        request.categoryName = binding.nameEdit.getText().toString();
        RetrofitApi.getLiberaryProtocol(context)
                .editCategory(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>(){

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        binding.progressLayout.setVisibility(View.GONE);
                        BigToast.getInstance().showToast(context,e.message);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        binding.progressLayout.setVisibility(View.GONE);
                        if(!baseResponse.code.equals("0000")){
                            BigToast.getInstance().showToast(context,baseResponse.msg);
                        }else {
                            listener.onSuccess();
                            dismiss();
                        }
                    }
                });
    }

    /**
     * Called only after a successful add or edit.
     */
    public interface OnCategoryDialogListener{
        void onSuccess();
    }
}
