/*
 * Edits a list of extra barcodes for a SKU. The constructor copies the incoming list, shows it
 * through SkuBarcodeAdapter, and wires the add, cancel and submit buttons. Add rejects an empty or
 * already listed barcode, then asks the server through validBarcode and appends a new entry only
 * when the barcode is reported unused. Deleting a row removes it from the working copy, and only
 * submit passes that copy to BarcodeListener.
 */
package com.renlanex.pos.ui.sku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.sku.model.SkuBarcodeModel;
import com.renlanex.pos.api.vo.sku.response.BarcodeExistResponse;
import com.renlanex.pos.databinding.DialogSkuBarcodeBinding;
import com.renlanex.pos.ui.sku.adapter.SkuBarcodeAdapter;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SkuBarcodeDialog extends Dialog{
    private DialogSkuBarcodeBinding b;
    private Context context;
    private SkuBarcodeAdapter adapter;
    private BarcodeListener listener;
    /**
     * Working copy that add and delete change; the caller sees it only through onSubmit, so
     * cancelling leaves the caller's list as it was.
     */
    private List<SkuBarcodeModel> barcodes= new ArrayList<>();
    public SkuBarcodeDialog(Context context, List<SkuBarcodeModel> list, BarcodeListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.barcodes.addAll(list);
        this.listener = listener;
        b = DialogSkuBarcodeBinding.inflate(LayoutInflater.from(context));
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(b.getRoot());    // 显示dialog中的组件
        }
        setBarcode();
        ListenerUtils.setClickListener(this::onViewClicked,b.addBtn, b.cancelBtn, b.submitBtn);
        UiUtils.setDialogSize(context, this, 560, 520);
    }

    /**
     * Rebuilds the adapter each time so the view matches barcodes after every add or delete. The
     * delete callback removes the entry by object and then calls back into this method.
     */
    private void setBarcode() {
        adapter = new SkuBarcodeAdapter(context, barcodes, barcode -> {
            barcodes.remove(barcode);
            setBarcode();
        });
        b.barcodeList.setAdapter(adapter);
    }

    /**
     * True when any listed barcode has exactly the characters of s, and the scan runs over the
     * whole list without stopping early. With "690" listed, "690" is found and "6901" is not.
     */
    private boolean hasBarcode(String s){
        boolean contains = false;
        for (int i = 0; i < barcodes.size(); i++) {
            if(barcodes.get(i).barcode.contentEquals(s)){
                contains = true;
            }
        }
        return contains;
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.addBtn:
                // A barcode already in the list is refused here with a toast, whereas the package
                // dialog replaces the matching entry instead.
                if (StringUtils.hasEmpty(b.barcodeEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "请确认条码已填写");
                }else if(hasBarcode(b.barcodeEdit.getText().toString())){
                    BigToast.getInstance().showToast(context, "已包含此条码");
                }else{
                    // The loading state and unclickable button stop a second request for the same
                    // barcode, and onError and onNext both restore the add label and clickability.
                    UiUtils.setButtonLoading(context, b.addBtn, b.addImage);
                    b.addBtn.setClickable(false);
                    // The barcode is captured before the request, so the entry added later uses
                    // the checked barcode even if the field changes meanwhile.
                    final String checkedBarcode = b.barcodeEdit.getText().toString();
                    RetrofitApi.getSkuProtocol(context).validBarcode(checkedBarcode)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiObserver<BarcodeExistResponse>() {
                                @Override
                                public void onError(ExceptionHandle.ResponseException exception) {
                                    UiUtils.setButtonNormal(b.addBtn, b.addImage, "添加");
                                    b.addBtn.setClickable(true);
                                    BigToast.getInstance().showToast(context, exception.message);
                                }

                                @Override
                                public void onNext(BarcodeExistResponse barcodeExistResponse) {
                                    super.onNext(barcodeExistResponse);
                                    UiUtils.setButtonNormal(b.addBtn, b.addImage, "添加");
                                    b.addBtn.setClickable(true);
                                    // The barcode is added only on code "0000" with isExists
                                    // false, using the barcode that was sent for the check.
                                    if (barcodeExistResponse.code.equals("0000") && !barcodeExistResponse.isExists) {
                                        SkuBarcodeModel model = getModel();
                                        model.barcode = checkedBarcode;
                                        barcodes.add(model);
                                        setBarcode();
                                    } else if (barcodeExistResponse.code.equals("0000")) {
                                        BigToast.getInstance().showToast(context, "该条码已存在");
                                    } else {
                                        // A code other than "0000" shows the server's msg text.
                                        BigToast.getInstance().showToast(context, barcodeExistResponse.msg);
                                    }
                                }
                            });
                }
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // Closes first, then hands over the working list, including any deletions.
                dismiss();
                listener.onSubmit(barcodes);
                break;
        }
    }

    /**
     * Creates an entry from the field with deleted set to false; the success branch then
     * overwrites its barcode with the checked value.
     */
    private SkuBarcodeModel getModel() {
        SkuBarcodeModel model = new SkuBarcodeModel();
        model.barcode = b.barcodeEdit.getText().toString();
        model.deleted = false;
        return model;
    }

    public interface BarcodeListener{
        void  onSubmit(List<SkuBarcodeModel> barcodes);
    }
}
