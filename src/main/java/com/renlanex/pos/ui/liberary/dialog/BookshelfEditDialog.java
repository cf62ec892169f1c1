/*
 * Creates a bookshelf or renames an existing one, depending on the type passed in. TYPE_EDIT
 * prefills the name from the given Bookshelf; any other value runs add mode. On submit, a
 * non-empty name goes to the library API through addBookshelf or editBookshelf, and a progress
 * overlay shows while the request runs. The call runs on the io scheduler and its result is
 * handled on the main thread. A response code of "0000" calls OnDialogListener.onSuccess and
 * closes the dialog; other codes and errors show a toast and keep it open.
 */
package com.renlanex.pos.ui.liberary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.Bookshelf;
import com.renlanex.pos.api.vo.liberary.request.BookshelfRequest;
import com.renlanex.pos.databinding.DialogCategoryEditBinding;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookshelfEditDialog extends Dialog {

    public static final int TYPE_ADD=0;
    public static final int TYPE_EDIT=1;

    private Context context;
    private DialogCategoryEditBinding editBinding;
    /**
     * Decides the title and prefill at construction and which request submit sends; it does not
     * change for the dialog's life.
     */
    private int type;
    /**
     * Read only in edit mode, for the prefilled name and the id sent with the edit. Add mode never
     * touches it.
     */
    private Bookshelf shelf;
    private OnDialogListener listener;

    public BookshelfEditDialog(@NonNull Context context, int type, Bookshelf shelf, OnDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.context=context;
        editBinding = DialogCategoryEditBinding.inflate(LayoutInflater.from(context));
        Window window=getWindow();
        if(window!=null){
            window.setContentView(editBinding.getRoot());
        }
        this.type=type;
        this.shelf=shelf;
        this.listener=listener;
        // The overlay starts hidden and is shown only while a request is in flight.
        editBinding.progressLayout.setVisibility(View.GONE);
        // Any type other than TYPE_EDIT, not only TYPE_ADD, takes the add path.
        if(type==TYPE_EDIT) {
            initEdit();
        }else{
            initAdd();
        }
        ListenerUtils.setClickListener(this::onViewClicked, editBinding.cancelBtn, editBinding.submitBtn);
        UiUtils.setDialogSize(context, this,328, 308);
    }

    private void initAdd() {
        editBinding.titleText.setText("添加书架");
    }

    private void initEdit() {
        editBinding.titleText.setText("修改书架");
        editBinding.nameEdit.setText(shelf.bookshelfCode);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // Only an empty field is refused; a name made of spaces passes this check and is
                // sent as typed.
                if(TextUtils.isEmpty(editBinding.nameEdit.getText().toString())){
                    BigToast.getInstance().showToast(context, "未填写名称");
                    // Returning keeps the dialog open so the user can fill in the name.
                    return;
                }
                if(type==TYPE_EDIT){
                    editCategory();
                }else{
                    addCategory();
                }
                break;
            default:
                break;
        }
    }

    private void addCategory() {
        editBinding.progressLayout.setVisibility(View.VISIBLE);
        BookshelfRequest request=new BookshelfRequest();
        request.bookshelfCode=editBinding.nameEdit.getText().toString();
        // subscribeOn moves the call to an io thread, and observeOn brings the callbacks back to
        // the main thread, which the view updates in onError and onNext require.
        RetrofitApi.getLiberaryProtocol(context).addBookshelf(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        // super runs first, so ApiObserver's shared handling happens before the
                        // overlay is hidden and the error message is shown.
                        super.onError(e);
                        editBinding.progressLayout.setVisibility(View.GONE);
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        editBinding.progressLayout.setVisibility(View.GONE);
                        // A delivered response is not enough: only the code "0000" counts as
                        // saved. Any other code shows the server's msg and leaves the dialog open
                        // for another try.
                        if(!response.code.equals("0000")){
                            BigToast.getInstance().showToast(context, response.msg);
                        }else{
                            // The listener is notified before the dialog closes.
                            listener.onSuccess();
                            dismiss();
                        }
                    }
                });
    }

    private void editCategory() {
        editBinding.progressLayout.setVisibility(View.VISIBLE);
        BookshelfRequest request=new BookshelfRequest();
        // The id identifies the shelf being edited; addCategory sends only the code.
        request.id=shelf.id;
        request.bookshelfCode=editBinding.nameEdit.getText().toString();
        RetrofitApi.getLiberaryProtocol(context).editBookshelf(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        editBinding.progressLayout.setVisibility(View.GONE);
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        editBinding.progressLayout.setVisibility(View.GONE);
                        if(!response.code.equals("0000")){
                            BigToast.getInstance().showToast(context, response.msg);
                        }else{
                            listener.onSuccess();
                            dismiss();
                        }
                    }
                });
    }

    /**
     * Called only after a "0000" response, from either request.
     */
    public interface OnDialogListener{
        void onSuccess();
    }
}
