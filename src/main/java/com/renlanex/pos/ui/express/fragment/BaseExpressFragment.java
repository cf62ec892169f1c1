/*
 * Shared base for the express-goods fragments. It holds the attached context, the working list
 * bills, and helpers for a loading dialog, SKU search and the search box. A subclass calls
 * setSearchEdit with its views. Pressing Enter there runs showSkuDialog, which queries SKUs off
 * the main thread and then, depending on the match count, shows a toast, calls the subclass's
 * selectSku, or opens ChooseExpressSkuDialog. clearList empties bills and calls resetList so the
 * subclass redraws.
 */
package com.renlanex.pos.ui.express.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.express.model.ExpressSkuModel;
import com.renlanex.pos.api.vo.express.request.ExpressQueryRequest;
import com.renlanex.pos.api.vo.express.response.ExpressSkuQueryResponse;
import com.renlanex.pos.ui.express.dialog.ChooseExpressSkuDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialogUtil;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpressFragment extends Fragment {
    public Context context;

    /**
     * Public and mutable: subclasses add, edit and remove entries here directly, and resetList
     * draws from it.
     */
    public List<ExpressSkuModel> bills = new ArrayList<>();

    /**
     * Only the query from showSkuDialog is added, through doOnSubscribe. Clearing it in onDestroy
     * disposes a pending query, and the doOnDispose step then closes the loading dialog.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
    /**
     * submitBtn may be null. When it is given, it stays disabled until dismissProgressDialog
     * enables it again, so it cannot be pressed twice while a request runs.
     */
    public void showProgressDialog(String msg, Button submitBtn) {
        LoadingDialogUtil.getInstance().showDialog(context, msg);
        if (submitBtn != null) {
            submitBtn.setEnabled(false);
        }
    }

    public void dismissProgressDialog(Button submitBtn) {
        LoadingDialogUtil.getInstance().dismissDialog();
        if (submitBtn != null) {
            submitBtn.setEnabled(true);
        }
    }

    public void clearList() {
        bills.clear();
        resetList();
    }

    public void showSkuDialog(String name, ChooseExpressSkuDialog.ChooseSkuListener listener) {
        showProgressDialog("查询商品中，请稍后...", null);
        ExpressQueryRequest express = new ExpressQueryRequest();
        // Only the first page of up to 20 results is requested, so matches beyond 20 never reach
        // the chooser.
        express.page = 1;
        express.rows = 20;
        express.queryParameter = name;

        RetrofitApi.getExpressProtocol(context).querySku(express)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> dismissProgressDialog(null))
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiObserver<ExpressSkuQueryResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        BigToast.getInstance().showToast(context, "查询出错：" + e.message);
                        // The loading dialog is closed on both the error path and the reply path.
                        dismissProgressDialog(null);
                    }

                    @Override
                    public void onNext(ExpressSkuQueryResponse expressSkuQueryResponse) {
                        super.onNext(expressSkuQueryResponse);
                        dismissProgressDialog(null);
                        // "0000" is treated as success. Any other code shows the server's msg.
                        if (expressSkuQueryResponse.code.equals("0000")) {
                            List<ExpressSkuModel> skus = expressSkuQueryResponse.datas;
                            if (skus == null || skus.size() == 0) {
                                BigToast.getInstance().showToast(context, "找不到商品");
                            } else if (skus.size() == 1) {
                                selectSku(skus.get(0));
                            } else {
                                ChooseExpressSkuDialog skuDialog = new ChooseExpressSkuDialog(context, skus, listener);
                                skuDialog.show();
                            }
                        } else {
                            BigToast.getInstance().showToast(context, "查询出错：" + expressSkuQueryResponse.msg);
                        }
                    }
                });
    }

    public abstract void selectSku(ExpressSkuModel sku);

    public abstract void resetList();

    public void setSearchEdit(EditText searchEdit, ImageView deleteImage) {
        searchEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if (TextUtils.isEmpty(s)) {
                deleteImage.setVisibility(View.INVISIBLE);
            } else {
                deleteImage.setVisibility(View.VISIBLE);
            }
        }));

        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only actions that carry a KeyEvent for Enter are handled. An editor action that
            // arrives with a null event falls through to return false.
            if (event != null) {
                int keyCode = event.getKeyCode();
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    //多次触发，只执行按下的动作
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        String textString = searchEdit.getText().toString();
                        if (textString.length() == 0) {
                            BigToast.getInstance().showToast(context, "请填写搜索内容");
                        } else {
                            showSkuDialog(searchEdit.getText().toString(), (this::selectSku));
                        }
                        ScreenUtils.hideKeyboard(searchEdit);
                        // Returning true consumes the Enter down event, so it runs the search
                        // once.
                        return true;
                    }
                }
            }
            return false;
        });
        searchEdit.requestFocus();
    }
}
