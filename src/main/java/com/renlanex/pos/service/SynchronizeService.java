/*
 * Runs one incremental sync pass with the server, but only when the MMKV flag
 * SYNCHRONIZE_SETTING_KEY_AUTO is true and this app's package owns the top task. The pass is a
 * single chain: each step subscribes to a remote call, handles the reply, and starts the next step
 * only on reply code "0000", so any error stops every later step. Paged downloads and uploads keep
 * their progress in Version rows looked up by name and shop id, so the next pass resumes from the
 * versions already stored. onHandleWork also starts SynchronizeTimerService, which schedules the
 * next pass.
 */
package com.renlanex.pos.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynCategoryModel;
import com.renlanex.pos.api.vo.synchronize.model.SynCreditBillModel;
import com.renlanex.pos.api.vo.synchronize.model.SynOrderModel;
import com.renlanex.pos.api.vo.synchronize.model.SynOrganizationModel;
import com.renlanex.pos.api.vo.synchronize.model.SynRefundModel;
import com.renlanex.pos.api.vo.synchronize.model.SynSkuBarcodeModel;
import com.renlanex.pos.api.vo.synchronize.model.SynSkuModel;
import com.renlanex.pos.api.vo.synchronize.request.CreditBillRequest;
import com.renlanex.pos.api.vo.synchronize.request.DownloadRequest;
import com.renlanex.pos.api.vo.synchronize.request.OrderRequest;
import com.renlanex.pos.api.vo.synchronize.request.OrganizationRequest;
import com.renlanex.pos.api.vo.synchronize.request.RefundRequest;
import com.renlanex.pos.api.vo.synchronize.response.BrandResponse;
import com.renlanex.pos.api.vo.synchronize.response.CategoryResponse;
import com.renlanex.pos.api.vo.synchronize.response.OrganizationResponse;
import com.renlanex.pos.api.vo.synchronize.response.ShopResponse;
import com.renlanex.pos.api.vo.synchronize.response.SkuBarcodeResponse;
import com.renlanex.pos.api.vo.synchronize.response.SkuResponse;
import com.renlanex.pos.api.vo.synchronize.response.SupplierResponse;
import com.renlanex.pos.api.vo.synchronize.response.UnitResponse;
import com.renlanex.pos.constant.BaseParams;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.dao.OrderDao;
import com.renlanex.pos.database.entity.creditbill.CreditBill;
import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.database.entity.sku.SkuBarcode;
import com.renlanex.pos.database.entity.version.Version;
import com.renlanex.pos.utils.logger.L;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * SynchronizeReceiver queues work here with job id 1. onHandleWork runs off the main thread, but
 * the chain it starts finishes asynchronously after onHandleWork returns.
 */
public class SynchronizeService extends JobIntentService {

    @Override
    protected void onHandleWork(Intent intent) {
        L.d("开始运行");
        // The flag defaults to false, so auto sync stays off until the key has been stored as
        // true.
        boolean autoSync = MMKV.defaultMMKV().decodeBool("SYNCHRONIZE_SETTING_KEY_AUTO", false);
        // Both conditions must hold. Otherwise neither the sync nor the next hourly alarm is
        // started, and the repeating cycle ends until this work is queued again.
        if (autoSync && isRunningForground(this)) {
            // getCategory only subscribes and then returns, so the timer service is started right
            // away, whatever the outcome of the sync.
            getCategory(this);
            startService(new Intent(this, SynchronizeTimerService.class));
        }
    }

    /*
    判断当前应用程序处于前台还是后台
     */
    public boolean isRunningForground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested. An empty list means no task was returned, and the method
        // gives false.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos.size() > 0) {
            String topPackageName = am.getRunningTasks(1).get(0)
                    .topActivity.getPackageName();
            // This is true only when the top package is non-empty and equals this app's package
            // name. For example, another app's package on top gives false.
            return !(TextUtils.isEmpty(topPackageName) || !topPackageName.equals(context.getPackageName()));
        } else {
            return false;
        }
    }

    //获取商品类型
    private void getCategory(Context context) {
        // The GET_CATEGORY row holds the highest category version stored so far for this shop. It
        // must already exist, since its value is read directly.
        Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("GET_CATEGORY", UserInfo.getShopId());
        L.d(new Gson().toJson(version));
        DownloadRequest downloadRequest = new DownloadRequest();
        // Asks for at most SYN_ROWS records newer than the stored version. Every paged download
        // below uses the same rows and version pair.
        downloadRequest.rows = BaseParams.SYN_ROWS;
        downloadRequest.version = version.value;
        // The request runs on the io scheduler, while onNext and onError, including every database
        // insert, run on the main thread.
        RetrofitApi.getSynProtocol(context).getCategory(downloadRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CategoryResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        L.d("同步出错：" + e.message);
                    }

                    @Override
                    public void onNext(CategoryResponse response) {
                        super.onNext(response);
                        // Any code other than "0000" ends the whole chain here, so no later step
                        // runs in this pass.
                        if (!response.code.equals("0000")) {
                            L.d("同步出错：" + response.msg);
                        } else {
                            List<Category> categories = SynCategoryModel.getCategory(response.datas);
                            for (Category category : categories) {
                                // Each record is tagged with the shop id from MMKV key_shop_id
                                // before it is stored.
                                category.shopId = MMKV.defaultMMKV().decodeString("key_shop_id");
                                PosApp.get(context).mAppDatabase.skuDao().insert(category);
                                // Keeps version at the highest record version seen and writes it
                                // back at once, so records stored before a failure are not
                                // requested again. Example: with 10 stored, records 12, 11 and 15
                                // write 12 and then 15, ending at 15.
                                if (version.value < category.version) {
                                    version.value = category.version;
                                    PosApp.get(context).mAppDatabase.versionDao().insert(version);
                                }
                            }
                            // A full page means more rows may remain, so the step repeats,
                            // reloading the row and asking from the new highest version. With
                            // SYN_ROWS of 50, a 50-row page repeats and a 20-row page moves on to
                            // getSku.
                            if (response.datas.size() >= BaseParams.SYN_ROWS) {
                                getCategory(context);
                            } else {
                                getSku(context);
                            }
                        }
                    }
                });
    }

    //同步货品
    private void getSku(Context context) {
        // Follows the same paged pattern as getCategory, but keeps its progress in the GET_SKU
        // row.
        Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("GET_SKU", UserInfo.getShopId());
        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.rows = BaseParams.SYN_ROWS;
        downloadRequest.version = version.value;
        RetrofitApi.getSynProtocol(context).getSku(downloadRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SkuResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        L.d("同步出错：" + e.message);
                    }

                    @Override
                    public void onNext(SkuResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            L.d("同步出错：" + response.msg);
                        } else {
                            List<Sku> skus = SynSkuModel.getSku(response.datas);
                            for (Sku sku : skus) {
                                sku.shopId = MMKV.defaultMMKV().decodeString("key_shop_id");
                                // Skus are stored through skuDao, the same DAO used for categories
                                // and barcodes.
                                PosApp.get(context).mAppDatabase.skuDao().insert(sku);
                                if (version.value < sku.version) {
                                    version.value = sku.version;
                                    PosApp.get(context).mAppDatabase.versionDao().insert(version);
                                }
                            }
                            // A full page repeats this step; a short page moves the chain on to
                            // barcodes.
                            if (response.datas.size() >= BaseParams.SYN_ROWS) {
                                getSku(context);
                            } else {
                                getBarcode(context);
                            }
                        }
                    }
                });
    }

    //同步货品条码
    private void getBarcode(Context context) {
        // Follows the same paged pattern, with progress kept in the GET_BARCODE row.
        Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("GET_BARCODE", UserInfo.getShopId());
        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.rows = BaseParams.SYN_ROWS;
        downloadRequest.version = version.value;
        RetrofitApi.getSynProtocol(context).getBarcode(downloadRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SkuBarcodeResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        L.d("同步出错：" + e.message);
                    }

                    @Override
                    public void onNext(SkuBarcodeResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            L.d("同步出错：" + response.msg);
                        } else {
                            List<SkuBarcode> skuBarcodes = SynSkuBarcodeModel.getSkuBarcode(response.datas);
                            for (SkuBarcode skuBarcode : skuBarcodes) {
                                skuBarcode.shopId = MMKV.defaultMMKV().decodeString("key_shop_id");
                                PosApp.get(context).mAppDatabase.skuDao().insert(skuBarcode);
                                if (version.value < skuBarcode.version) {
                                    version.value = skuBarcode.version;
                                    PosApp.get(context).mAppDatabase.versionDao().insert(version);
                                }
                            }
                            // A full page repeats this step; a short page moves the chain on to
                            // the organization upload.
                            if (response.datas.size() >= BaseParams.SYN_ROWS) {
                                getBarcode(context);
                            } else {
                                setOrganization(context);
                            }
                        }
                    }
                });
    }

    //上传自定义组织
    private void setOrganization(Context context) {
        OrganizationRequest organizationRequest = new OrganizationRequest();
        // The upload and getOrganization share the GET_ORGANIZATION row, and the upload never
        // changes it. queryByVersion therefore receives the version that the last organization
        // download stored.
        Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("GET_ORGANIZATION", UserInfo.getShopId());
        List<Organization> organizations = PosApp.get(context).mAppDatabase.organizationDao().queryByVersion(MMKV.defaultMMKV().decodeString("key_shop_id"), version.value);
        organizationRequest.datas = SynOrganizationModel.getOrganizationModel(organizations);
        // With nothing to send, the upload is skipped and the chain goes straight to
        // getOrganization. A failed upload means the download does not run in this pass.
        if (organizationRequest.datas.size() != 0) {
            RetrofitApi.getSynProtocol(context).setOrganization(organizationRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            L.d("同步出错：" + e.message);
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            if (!response.code.equals("0000")) {
                                L.d("同步出错：" + response.msg);
                            } else {
                                getOrganization(context);
                            }
                        }
                    });
        } else {
            getOrganization(context);
        }
    }

    //获取自定义组织类型
    private void getOrganization(Context context) {
        // The row is read again here, so the download starts from the same value setOrganization
        // used.
        Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("GET_ORGANIZATION", UserInfo.getShopId());
        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.rows = BaseParams.SYN_ROWS;
        downloadRequest.version = version.value;
        RetrofitApi.getSynProtocol(context).getOrganization(downloadRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OrganizationResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        L.d("同步出错：" + e.message);
                    }

                    @Override
                    public void onNext(OrganizationResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            L.d("同步出错：" + response.msg);
                        } else {
                            List<Organization> organizations = SynOrganizationModel.getOrganization(response.datas);
                            for (Organization organization : organizations) {
                                organization.shopId = MMKV.defaultMMKV().decodeString("key_shop_id");
                                // Downloaded organizations are stored through organizationDao,
                                // tagged with the MMKV shop id.
                                PosApp.get(context).mAppDatabase.organizationDao().insert(organization);
                                if (version.value < organization.version) {
                                    version.value = organization.version;
                                    PosApp.get(context).mAppDatabase.versionDao().insert(version);
                                }
                            }
                            // A full page repeats the download; a short page moves the chain on to
                            // the order upload.
                            if (response.datas.size() >= BaseParams.SYN_ROWS) {
                                getOrganization(context);
                            } else {
                                setOrder(context);
                            }
                        }
                    }
                });
    }

    //上传订单
    private void setOrder(Context context) {
        // SET_ORDER holds the version of the last order data uploaded. Four queries use it to
        // select orders, pay items, order items and promotions, and SynOrderModel combines them
        // into one list. Only the order query is also filtered by shop id.
        Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("SET_ORDER", UserInfo.getShopId());
        OrderDao orderDao = PosApp.get(context).mAppDatabase.orderDao();
        OrderRequest orderRequest = new OrderRequest();
        orderDao.queryPayItemByVersion(version.value);
        orderRequest.datas = SynOrderModel.getOrderItemModel(orderDao.queryOrderByVersion(UserInfo.getShopId(), version.value),
                orderDao.queryPayItemByVersion(version.value), orderDao.queryOrderItemByVersion(version.value),
                orderDao.queryOrderPromotionByVersion(version.value));
        L.d("shopId:"+MMKV.defaultMMKV().decodeString("key_shop_id")+",version="+version.value);
        // When there are no new orders, the upload is skipped and the chain continues with credit
        // bills.
        if (orderRequest.datas.size() != 0) {
            RetrofitApi.getSynProtocol(context).setOrder(orderRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            L.d("同步出错：" + e.message);
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            if (!response.code.equals("0000")) {
                                L.d("同步出错：" + response.msg);
                            } else {
                                // The stored version becomes that of the last element of datas, so
                                // this depends on that element carrying the value to resume from.
                                // Example: entries with versions 3, 5 and 8 store 8. A failed
                                // upload leaves the row unchanged, so the same data is sent on the
                                // next pass.
                                version.value = orderRequest.datas.get(orderRequest.datas.size() - 1).version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                                setCreditBill(context);
                            }
                        }
                    });
        } else {
            setCreditBill(context);
        }
    }

    //上传欠款账单
    private void setCreditBill(Context context) {
        // Uses the GET_CREDIT_BILL row, the same one getCreditBill advances. The upload itself
        // never changes it.
        Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("GET_CREDIT_BILL", UserInfo.getShopId());
        L.d("creditbill version" + version.value);
        CreditBillRequest creditBillRequest = new CreditBillRequest();
        // Local credit bills are selected by the MMKV shop id and the stored version, then
        // converted by SynCreditBillModel.
        List<CreditBill> creditBills = PosApp.get(context).mAppDatabase.orderDao().queryCreditBillByVersion(MMKV.defaultMMKV().decodeString("key_shop_id"), version.value);
        creditBillRequest.datas = SynCreditBillModel.getCreditBillModel(creditBills);
        // When there is nothing to upload, the chain goes straight to the credit bill download.
        if (creditBillRequest.datas.size() != 0) {
            RetrofitApi.getSynProtocol(context).setCreditBill(creditBillRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            L.d("同步出错：" + e.message);
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            if (!response.code.equals("0000")) {
                                L.d("同步出错：" + response.msg);
                            } else {
                                getCreditBill(context);
                            }
                        }
                    });
        } else {
            getCreditBill(context);
        }
    }

    //获取欠款账单
    private void getCreditBill(Context context) {
        // The row is reloaded on each page, so a repeated call asks from the highest credit bill
        // version stored by the previous page.
        Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("GET_CREDIT_BILL", UserInfo.getShopId());
        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.rows = BaseParams.SYN_ROWS;
        downloadRequest.version = version.value;
        L.d("creditbill version" + version.value);
        RetrofitApi.getSynProtocol(context).getCreditBill(downloadRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OrganizationResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        L.d("同步出错：" + e.message);
                    }

                    @Override
                    public void onNext(OrganizationResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            L.d("同步出错：" + response.msg);
                        } else {
                            SynOrganizationModel.saveOrganization(context, response.datas);
                            List<CreditBill> creditBills = SynCreditBillModel.getCreditBill(SynOrganizationModel.getCreditBillModel(response.datas));
                            List<OrderItem> orderItems = SynOrganizationModel.getCreditBillItem(response.datas);
                            // Order items are inserted before the credit bills, and only credit
                            // bill versions advance GET_CREDIT_BILL.
                            for (OrderItem orderItem : orderItems) {
                                PosApp.get(context).mAppDatabase.orderDao().insert(orderItem);
                            }
                            for (CreditBill creditBill : creditBills) {
                                creditBill.shopId = MMKV.defaultMMKV().decodeString("key_shop_id");
                                PosApp.get(context).mAppDatabase.orderDao().insert(creditBill);
                                if (version.value < creditBill.version) {
                                    version.value = creditBill.version;
                                    PosApp.get(context).mAppDatabase.versionDao().insert(version);
                                }
                            }
                            // A full page repeats this step; a short page moves the chain on to
                            // units.
                            if (response.datas.size() >= BaseParams.SYN_ROWS) {
                                getCreditBill(context);
                            } else {
                                getUnit(context);
                            }
                        }
                    }
                });
    }

    //获取单位
    private void getUnit(Context context) {
        // Units are neither paged nor versioned. The whole reply is stored as JSON under MMKV key
        // GET_UNIT, replacing the previous copy on each successful pass.
        RetrofitApi.getSynProtocol(context).getUnit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UnitResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        L.d("同步出错：" + e.message);
                    }

                    @Override
                    public void onNext(UnitResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            L.d("同步出错：" + response.msg);
                        } else {
                            Gson gson = new Gson();
                            MMKV.defaultMMKV().encode("GET_UNIT", gson.toJson(response));
                            setRefund(context);
                        }
                    }
                });
    }

    //上传退款
    private void setRefund(Context context) {
        // SET_REFUND works like SET_ORDER. Refunds for the MMKV shop id, plus order items and
        // refund payments at the stored version, are combined by SynRefundModel.
        Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("SET_REFUND", UserInfo.getShopId());
        OrderDao orderDao = PosApp.get(context).mAppDatabase.orderDao();
        RefundRequest refundRequest = new RefundRequest();
        refundRequest.datas = SynRefundModel.getRefundModel(orderDao.queryRefundByVersion(MMKV.defaultMMKV()
                .decodeString("key_shop_id"), version.value), orderDao.queryOrderItemByVersion(version.value),
                orderDao.queryRefundPayByVersion(version.value));
        // When there are no refunds to send, the chain skips straight to brands.
        if (refundRequest.datas.size() > 0) {
            RetrofitApi.getSynProtocol(context).setRefund(refundRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            L.d("同步出错：" + e.message);
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            if (!response.code.equals("0000")) {
                                L.d("同步出错：" + response.msg);
                            } else {
                                // Stores the last element's version, as setOrder does. A failed
                                // upload keeps the row, so the same refunds are sent again on the
                                // next pass.
                                version.value = refundRequest.datas.get(refundRequest.datas.size() - 1).version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                                getBrand(context);
                            }
                        }
                    });
        } else {
            getBrand(context);
        }
    }

    //获取品牌信息
    private void getBrand(Context context) {
        // Like getUnit, this stores the full reply as JSON, here under GET_BRAND, and then
        // continues with suppliers.
        RetrofitApi.getSynProtocol(context).getBrand()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BrandResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        L.d("同步出错：" + e.message);
                    }

                    @Override
                    public void onNext(BrandResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            L.d("同步出错：" + response.msg);
                        } else {
                            Gson gson = new Gson();
                            MMKV.defaultMMKV().encode("GET_BRAND", gson.toJson(response));
                            getSupplier(context);
                        }
                    }
                });
    }

    //获取所有供应商
    private void getSupplier(Context context) {
        // Stores the full supplier reply as JSON under GET_SUPPLIER before moving on to the shop
        // step.
        RetrofitApi.getSynProtocol(context).getSupplier()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SupplierResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        L.d("同步出错：" + e.message);
                    }

                    @Override
                    public void onNext(SupplierResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            L.d("同步出错：" + response.msg);
                        } else {
                            Gson gson = new Gson();
                            MMKV.defaultMMKV().encode("GET_SUPPLIER", gson.toJson(response));
                            getShop(context);
                        }
                    }
                });
    }

    //获取门店信息
    private void getShop(Context context) {
        // This is the last step. Reaching its success branch means every earlier step of the pass
        // succeeded, because each step starts only from the success of the one before it.
        RetrofitApi.getSynProtocol(context).getShop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ShopResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        L.d("同步出错：" + e.message);
                    }

                    @Override
                    public void onNext(ShopResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            L.d("同步出错：" + response.msg);
                        } else {
                            Gson gson = new Gson();
                            // The shop reply replaces any earlier copy under GET_SHOP.
                            MMKV.defaultMMKV().encode("GET_SHOP", gson.toJson(response));
                            L.d("自动同步成功");
                        }
                    }
                });
    }
}
