/*
 * Stock-in screen that builds a list of SKUs with quantities and submits it as one request. A
 * typed search or a scanned barcode goes through the base class's showSkuDialog to selectSku,
 * which opens ExpressHandleDialog for a quantity and merges the result into bills by barcode. Row
 * taps reopen the dialog for that entry, delete taps remove it, and every change ends in
 * resetList, which rebuilds the adapter and the totals. Submit sends bills with flag 1 and clears
 * the list when the reply code is 0000.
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

public class ExpressInFragment extends BaseExpressFragment implements ExpressAddAdapter.OnClickListener {

    private FragmentExpressHandleBinding expressInBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        expressInBinding = FragmentExpressHandleBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return expressInBinding.getRoot();
    }

    private void initView() {
        expressInBinding.emptyInfoText.setText("请添加入库信息");
        // bills is a field of this instance, so when the parent re-adds the same instance, the
        // earlier entries are drawn again here.
        resetList();
        ListenerUtils.setClickListener(this::onViewClicked,
                expressInBinding.clearBtn, expressInBinding.historyBtn,
                expressInBinding.submitBtn, expressInBinding.deleteImage);

        setSearchEdit(expressInBinding.searchEdit, expressInBinding.deleteImage);
    }

    @Override
    public void selectSku(ExpressSkuModel sku) {
        // If the barcode is already listed, the fetched SKU takes the listed quantity, so the
        // dialog shows the current count. For example, if A is listed with 3 and A is searched
        // again, the dialog opens at 3.
        for (ExpressSkuModel bill : bills) {
            if (bill.barcode.equals(sku.barcode)) {
                sku.quantity = bill.quantity;
            }
        }
        ExpressHandleDialog dialog = new ExpressHandleDialog(context, sku,
                (bill) -> {
                    // The dialog edits sku itself. A listed barcode gets the new quantity,
                    // replacing the old one rather than adding to it (3 then entering 5 gives 5).
                    // Otherwise the sku object itself is appended.
                    boolean isExist = false;
                    for (ExpressSkuModel billModel : bills) {
                        if (billModel.barcode.equals(sku.barcode)) {
                            billModel.quantity = sku.quantity;
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        bills.add(sku);
                    }
                    resetList();
                });
        dialog.show();
    }

    @Override
    public void resetList() {
        ExpressAddAdapter expressAdapter = new ExpressAddAdapter(context, bills, this);
        expressInBinding.skuList.setAdapter(expressAdapter);
        // The first label counts entries and the second sums quantities. Entries of 2 and 3 show 2
        // and 5.
        expressInBinding.typeText.setText("款数：" + bills.size());
        int num = 0;
        for (ExpressSkuModel express : bills) {
            num += express.quantity;
        }
        expressInBinding.numbertext.setText("数量合计：" + num);
        // Clears and refocuses the search box after every change, ready for the next search or
        // scan.
        expressInBinding.searchEdit.setText("");
        expressInBinding.searchEdit.requestFocus();
        if (bills.size() == 0) {
            expressInBinding.billLayout.setVisibility(View.GONE);
            expressInBinding.noBillLayout.setVisibility(View.VISIBLE);
        } else {
            expressInBinding.noBillLayout.setVisibility(View.GONE);
            expressInBinding.billLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearBtn://清空
                clearList();
                break;
            case R.id.historyBtn://历史单据
                Intent intent = new Intent(context, ExpressHistoryActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.deleteImage://删除搜索框内容
                expressInBinding.searchEdit.setText("");
                break;
            case R.id.submitBtn://提交
                if (bills.size() == 0) {
                    BigToast.getInstance().showToast(context, "请添加内容后再提交");
                } else {
                    makeBill();
                }
                break;
            default:
                break;
        }
    }

    public void makeBill() {
        showProgressDialog("正在进行商品入库操作，请稍后...", expressInBinding.submitBtn);
        ExpressMakeRequest express = new ExpressMakeRequest();
        // datas is the same list object as bills. clearList empties it only after a successful
        // reply.
        express.flag = 1;
        express.operator = UserInfo.getUserName();
        express.remark = "商品入库";
        express.datas = bills;
        RetrofitApi.getExpressProtocol(context).make(express)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        // Enables the submit button again, which showProgressDialog disabled.
                        dismissProgressDialog(expressInBinding.submitBtn);
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        dismissProgressDialog(expressInBinding.submitBtn);
                        if (!baseResponse.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, baseResponse.msg);
                        } else {
                            BigToast.getInstance().showToast(context, "商品入库成功");
                            // Only success clears the list. On an error or a non-0000 code the
                            // entries stay for another submit.
                            clearList();
                        }
                    }
                });
    }

    @Override
    public void onClick(ExpressSkuModel bill) {
        // The dialog edits bill in place. The loop then copies the quantity to entries matched by
        // barcode, as selectSku does.
        ExpressHandleDialog dialog = new ExpressHandleDialog(context, bill, (skuModel) -> {
            for (ExpressSkuModel sku : bills) {
                // The quantity is copied to every entry whose barcode matches, not just the tapped
                // one.
                if (skuModel != null && sku.barcode.equals(skuModel.barcode)) {
                    sku.quantity = skuModel.quantity;
                }
            }
            resetList();
        });
        dialog.show();
    }

    @Override
    public void onDeleteClick(ExpressSkuModel bill) {
        // Removes the first entry that ExpressSkuModel.equals matches with bill, then redraws.
        bills.remove(bill);
        resetList();
    }

    public void receiveBarcode(String code) {
        expressInBinding.searchEdit.setText(code);
        // A scan starts the query at once, without Enter. Unlike the Enter path, it does not check
        // for empty text first.
        showSkuDialog(code, (this::selectSku));
    }
}
