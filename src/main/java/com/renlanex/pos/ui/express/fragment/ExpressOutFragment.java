/*
 * Builds a list of stock-out lines, one per barcode, and submits them as one outbound request.
 * Barcodes arrive through receiveBarcode and pass through the SKU dialog to selectSku. A quantity
 * dialog then either adds a line or overwrites the quantity of the line with the same barcode.
 * Every change to the shared bills list ends in resetList, which rebuilds the adapter, the totals
 * and the empty-state views. Submitting sends bills with flag -1 and clears the list only when the
 * server answers code 0000.
 */
package com.renlanex.pos.ui.express.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.express.model.ExpressSkuModel;
import com.renlanex.pos.api.vo.express.request.ExpressMakeRequest;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.FragmentExpressHandleBinding;
import com.renlanex.pos.ui.express.activity.ExpressHistoryActivity;
import com.renlanex.pos.ui.express.adapter.ExpressAddAdapter;
import com.renlanex.pos.ui.express.dialog.ExpressHandleDialog;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExpressOutFragment extends BaseExpressFragment implements ExpressAddAdapter.OnClickListener {


    private FragmentExpressHandleBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentExpressHandleBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.emptyInfoText.setText("请添加出库信息");
        resetList();
        // Each of these four views routes its click to onViewClicked, which tells them apart by
        // view id.
        ListenerUtils.setClickListener(this::onViewClicked, binding.clearBtn, binding.historyBtn, binding.submitBtn, binding.deleteImage);
        setSearchEdit(binding.searchEdit, binding.deleteImage);
    }


    @Override
    public void selectSku(ExpressSkuModel model) {
        // Copies the quantity already held for this barcode onto model so the dialog opens showing
        // it; if bills held the same barcode twice, the last match would win.
        for (ExpressSkuModel skuModel : bills) {
            if (skuModel.barcode.equals(model.barcode)) {
                model.quantity = skuModel.quantity;
            }
        }

        // On confirm the dialog's own argument is not read: the quantity on model is copied to
        // every line with that barcode, or model itself is appended when none matches, so scanning
        // a barcode again edits its line instead of adding a second one.
        new ExpressHandleDialog(context, model, skuModel -> {
            boolean hasSame = false;
            for (ExpressSkuModel billModel : bills) {
                if (billModel.barcode.equals(model.barcode)) {
                    billModel.quantity = model.quantity;
                    hasSame = true;
                }
            }
            if (!hasSame) {
                bills.add(model);
            }
            resetList();
        }).show();

    }

    @Override
    public void resetList() {
        // A fresh adapter is built on every refresh, so a change to bills shows on screen only
        // after this method runs.
        ExpressAddAdapter adapter = new ExpressAddAdapter(context, bills, this);
        binding.skuList.setAdapter(adapter);
        binding.typeText.setText("款数：" + bills.size());
        // Sums quantities across all lines: two lines holding 3 and 2 show 款数：2 and 数量合计：5.
        int num = 0;
        for (ExpressSkuModel billModel : bills) {
            num = num + billModel.quantity;
        }
        binding.numbertext.setText("数量合计：" + num);
        // Clears and refocuses the search field so the next scanned barcode lands there.
        binding.searchEdit.setText("");
        binding.searchEdit.requestFocus();

        // With no lines the bill area is hidden and the empty message from initView is shown
        // instead.
        if (bills.size() == 0) {
            binding.billLayout.setVisibility(View.GONE);
            binding.noBillLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noBillLayout.setVisibility(View.GONE);
            binding.billLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearBtn:
                clearList();
                break;
            case R.id.deleteImage:
                binding.searchEdit.setText("");
                break;
            case R.id.historyBtn:
                Intent intent = new Intent(context, ExpressHistoryActivity.class);
                // Passes -1, the same value makeBill sends as the request flag.
                intent.putExtra("type", -1);
                startActivity(intent);
                break;
            case R.id.submitBtn:
                // Stops an empty submit before any progress dialog or network request is started.
                if (bills.size() == 0) {
                    BigToast.getInstance().showToast(context, "请添加内容后再提交");

                    return;
                }
                makeBill();
                break;
        }
    }

    public void makeBill() {
        // The progress dialog is tied to submitBtn, and both the error path and the reply path
        // below dismiss it with the same button.
        showProgressDialog("正在进行商品出库操作，请稍后...", binding.submitBtn);
        ExpressMakeRequest request = new ExpressMakeRequest();
        request.flag = -1;
        request.operator = UserInfo.getUserName();
        request.remark = "商品出库";
        // The request is given the bills list itself rather than a copy made here.
        request.datas = bills;
        RetrofitApi.getExpressProtocol(context)
                .make(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        dismissProgressDialog(binding.submitBtn);
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        dismissProgressDialog(binding.submitBtn);
                        // Only code 0000 counts as success; any other code shows the server
                        // message and keeps the list so it can be submitted again.
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, response.msg);
                            return;
                        }
                        BigToast.getInstance().showToast(context, "商品出库成功");
                        // Emptying the list after success means the same lines cannot go out in a
                        // second submit.
                        clearList();

                    }
                });
    }


    @Override
    public void onClick(ExpressSkuModel model) {
        // Edits match by barcode, so only the line for that barcode takes the new quantity. A null
        // result changes nothing but still refreshes the list.
        new ExpressHandleDialog(context, model, skuModel -> {
            for (ExpressSkuModel billModel : bills) {
                if (skuModel != null && billModel.barcode.equals(skuModel.barcode)) {
                    billModel.quantity = skuModel.quantity;
                }
            }
            resetList();
        }).show();
    }

    @Override
    public void onDeleteClick(ExpressSkuModel model) {
        // Removes the model object handed back by the adapter, then refreshes the line count,
        // total and views.
        bills.remove(model);
        resetList();
    }

    public void receiveBarcode(String barcode) {
        binding.searchEdit.setText(barcode);
        // The barcode is shown in the search field, and the SKU picked in the dialog goes through
        // selectSku, so scanning a barcode that is already listed edits that line's quantity.
        showSkuDialog(barcode, this::selectSku);
    }


}
