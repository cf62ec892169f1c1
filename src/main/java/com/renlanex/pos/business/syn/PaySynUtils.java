/*
 * Sends locally stored order data to the server in increments marked by per-shop version rows.
 * synOrder collects orders, payment items, order items and order promotions for the saved
 * "SET_ORDER" version and sends them. On a "0000" reply it stores the last record's version and
 * then calls synCreditBill, which does the same for credit bills under "GET_CREDIT_BILL". Database
 * reads run on the calling thread, the request on the io scheduler, and the callbacks, including
 * the version write, on the main thread.
 */
package com.renlanex.pos.business.syn;

import android.content.Context;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynCreditBillModel;
import com.renlanex.pos.api.vo.synchronize.model.SynOrderModel;
import com.renlanex.pos.api.vo.synchronize.request.CreditBillRequest;
import com.renlanex.pos.api.vo.synchronize.request.OrderRequest;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.dao.OrderDao;
import com.renlanex.pos.database.entity.version.Version;
import com.renlanex.pos.utils.logger.L;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaySynUtils {
    /**
     * 上传订单信息
     */
    public static void synOrder(Context context) {
        // One version value drives all four queries, so orders and their related rows are read
        // from the same point.
        Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("SET_ORDER", UserInfo.getShopId());
        OrderDao orderDao = PosApp.get(context).mAppDatabase.orderDao();
        final OrderRequest request = new OrderRequest();
        request.datas = SynOrderModel.getOrderItemModel(orderDao.queryOrderByVersion(UserInfo.getShopId(), version.value),
                orderDao.queryPayItemByVersion(version.value), orderDao.queryOrderItemByVersion(version.value),
                orderDao.queryOrderPromotionByVersion(version.value));
        // With nothing to send, no request is made, the version is left as is and synCreditBill is
        // not reached from here.
        if(request.datas.size()>0) {
            RetrofitApi.getSynProtocol(context).setOrder(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            super.onError(e);
                            PosApp.get(context).sendLog("standard", "同步失败：" + e.message);
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            if (response.code.equals("0000")) {
                                // The saved value is the version of the last element of the built
                                // list, and the next call queries with it. On any other code
                                // nothing is stored or logged, so the same rows are queried again
                                // next time.
                                version.value = request.datas.get(request.datas.size() - 1).version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                                // Through this path credit bills upload only after an accepted
                                // order upload, though synCreditBill can also be called directly.
                                synCreditBill(context);
                            }
                        }
                    });
        }
    }
    public static void synCreditBill(Context context) {
        Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("GET_CREDIT_BILL", UserInfo.getShopId());
        final CreditBillRequest request = new CreditBillRequest();
        request.datas = SynCreditBillModel.getCreditBillModel(PosApp.get(context).mAppDatabase.orderDao()
                .queryCreditBillByVersion(MMKV.defaultMMKV().decodeString("key_shop_id"), version.value));
        if(request.datas.size()>0) {
            RetrofitApi.getSynProtocol(context).setCreditBill(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            super.onError(e);
                            PosApp.get(context).sendLog("standard", "上传挂帐单失败：" + e.message);
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            if (response.code.equals("0000")) {
                                L.d("上传挂帐单成功");
                                version.value = request.datas.get(request.datas.size() - 1).version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            } else {
                                PosApp.get(context).sendLog("standard", "上传挂帐单失败：" + response.msg);
                            }
                        }
                    });
        }
    }
}
