/*
 * Runs the point-of-sale data sync behind a circular progress view. On login, one chain of server
 * calls registers the device and loads the user. In every run it uploads local organizations,
 * orders, credit bills, refunds and plugin payments, and downloads category, SKU, barcode, credit
 * bill, promotion, label and lookup data into the local database or MMKV. Each step starts the
 * next only from its success callback, so steps run one after another. Paged steps use per-shop
 * Version rows as cursors. The chain ends when the progress view animates to its maximum; a
 * failure resets the view and a tap restarts it.
 */
package com.renlanex.pos.ui.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import at.grabner.circleprogress.AnimationState;

import com.google.gson.Gson;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.request.LiberaryCategoryRequest;
import com.renlanex.pos.api.vo.liberary.response.LiberarySettingResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryBookshelfResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryLiberaryCategoryResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynCategoryModel;
import com.renlanex.pos.api.vo.synchronize.model.SynCreditBillModel;
import com.renlanex.pos.api.vo.synchronize.model.SynLabelContentModel;
import com.renlanex.pos.api.vo.synchronize.model.SynLabelModel;
import com.renlanex.pos.api.vo.synchronize.model.SynOrderModel;
import com.renlanex.pos.api.vo.synchronize.model.SynOrganizationModel;
import com.renlanex.pos.api.vo.synchronize.model.SynPluginPayModel;
import com.renlanex.pos.api.vo.synchronize.model.SynPromotionModel;
import com.renlanex.pos.api.vo.synchronize.model.SynPromotionRuleModel;
import com.renlanex.pos.api.vo.synchronize.model.SynPromotionShopModel;
import com.renlanex.pos.api.vo.synchronize.model.SynPromotionSkuModel;
import com.renlanex.pos.api.vo.synchronize.model.SynRefundModel;
import com.renlanex.pos.api.vo.synchronize.model.SynSkuBarcodeModel;
import com.renlanex.pos.api.vo.synchronize.model.SynSkuModel;
import com.renlanex.pos.api.vo.synchronize.request.CreditBillRequest;
import com.renlanex.pos.api.vo.synchronize.request.DeviceAddRequest;
import com.renlanex.pos.api.vo.synchronize.request.DownloadRequest;
import com.renlanex.pos.api.vo.synchronize.request.OrderRequest;
import com.renlanex.pos.api.vo.synchronize.request.OrganizationRequest;
import com.renlanex.pos.api.vo.synchronize.request.PluginPayRequest;
import com.renlanex.pos.api.vo.synchronize.request.RefundRequest;
import com.renlanex.pos.api.vo.synchronize.response.BrandResponse;
import com.renlanex.pos.api.vo.synchronize.response.CategoryResponse;
import com.renlanex.pos.api.vo.synchronize.response.DeviceAddResponse;
import com.renlanex.pos.api.vo.synchronize.response.LabelContentResponse;
import com.renlanex.pos.api.vo.synchronize.response.LabelResponse;
import com.renlanex.pos.api.vo.synchronize.response.OrganizationResponse;
import com.renlanex.pos.api.vo.synchronize.response.PromotionResponse;
import com.renlanex.pos.api.vo.synchronize.response.PromotionRuleResponse;
import com.renlanex.pos.api.vo.synchronize.response.PromotionShopResponse;
import com.renlanex.pos.api.vo.synchronize.response.PromotionSkuResponse;
import com.renlanex.pos.api.vo.synchronize.response.ShopResponse;
import com.renlanex.pos.api.vo.synchronize.response.SkuBarcodeResponse;
import com.renlanex.pos.api.vo.synchronize.response.SkuResponse;
import com.renlanex.pos.api.vo.synchronize.response.SupplierResponse;
import com.renlanex.pos.api.vo.synchronize.response.SynPayWayResponse;
import com.renlanex.pos.api.vo.synchronize.response.UnitResponse;
import com.renlanex.pos.api.vo.synchronize.response.UserInfoResponse;
import com.renlanex.pos.constant.SynchronizeType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.dao.OrderDao;
import com.renlanex.pos.database.dao.VersionDao;
import com.renlanex.pos.database.entity.creditbill.CreditBill;
import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.database.entity.label.LabelContent;
import com.renlanex.pos.database.entity.label.LabelModel;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.promotion.Promotion;
import com.renlanex.pos.database.entity.promotion.PromotionRule;
import com.renlanex.pos.database.entity.promotion.PromotionShop;
import com.renlanex.pos.database.entity.promotion.PromotionSku;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.database.entity.sku.SkuBarcode;
import com.renlanex.pos.database.entity.version.Version;
import com.renlanex.pos.database.entity.work.Work;
import com.renlanex.pos.databinding.ActivitySynchronizeBinding;
import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.ui.MainActivity;
import com.renlanex.pos.ui.auth.activity.LoginActivity;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialogUtil;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Steps below share one pattern: a transport error or a code other than "0000" goes to failed and
 * stops the chain; otherwise the step advances synProgress to its own SynchronizeType value and
 * calls the next step. The order is setDeviceInfo, getUserInfo, getCategory, getSku, getBarcode,
 * setOrganization, getOrganization, setOrder, setCreditBill, getCreditBill, getUnit, setRefund,
 * getBrand, getSupplier, getShop, getPromotion, getPromotionSku, getPromotionShop,
 * getPromotionRule, getLabelModel, getLabelContent, getPayType, the three library steps when
 * permitted, and finally setPluginPay.
 */
public class SynchronizeActivity extends Activity {
    /**
     * Values expected in the "type" intent extra. setDeviceInfo, getUserInfo and synDown compare
     * against equal string literals rather than these constants. MANUAL, like any other or missing
     * value, takes the non-login branches, and synDown then only finishes.
     */
    public static final String TYPE_LOGOUT = "LOGOUT";
    public static final String TYPE_LOGIN = "LOGIN";
    public static final String TYPE_MANUAL = "MANUAL";
    /**
     * View binding for the layout; synProgress is both the progress display and, after a failure,
     * the retry button.
     */
    private ActivitySynchronizeBinding binding;
    /**
     * Held so the anonymous ApiObserver callbacks can reach the activity, because inside them this
     * refers to the observer.
     */
    private Context context;
    /**
     * Animation length passed to every setValueAnimated call. The finishing check in initView
     * waits for the animation to go idle, so this also sets how soon synDown can run after the
     * last step.
     */
    private int valueDuration = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivitySynchronizeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // initView must run before setDeviceInfo so that the progress listeners, including the one
        // that ends the sync, exist before the first setValueAnimated call.
        initView();
        setDeviceInfo();

    }

    /**
     * Creates a cursor row for one sync step, tagged with the current shop so that
     * selectByName(name, shopId) finds it. It is called only from initDatabase, for names that
     * have no row yet.
     */
    private void insertValue(String name)
    {
        Version version=new Version();
        version.id= RandomGUID.getGId(UserInfo.getDeviceId())+name;
        version.name=name;
        // A value of 0 is the starting cursor: the first download request for this step sends
        // version 0, and upload queries select local rows against 0.
        version.value=0;
        version.shopId= UserInfo.getShopId();
        PosApp.get(this).mAppDatabase.versionDao().insert(version);
    }

    /**
     * Called by getUserInfo when the logged-in shop differs from the shop id saved by a previous
     * login, before the new id is stored. It empties the local SKU and barcode tables and passes
     * their cursor names to resetValue, so the getSku and getBarcode steps later in the same sync
     * refill the tables from the server's responses.
     */
    private  void deletePreviousSku()
    {
        // resetValue receives only the step name, not a shop id, while the rows read by
        // selectByName are kept per shop.
        PosApp.get(this).mAppDatabase.versionDao().resetValue("GET_SKU");
        PosApp.get(this).mAppDatabase.versionDao().resetValue("GET_BARCODE");

        // Only SKU and barcode rows are deleted here; nothing else is cleared by this method.
        PosApp.get(this).mAppDatabase.skuDao().deleteAllSku();
        PosApp.get(this).mAppDatabase.skuDao().deleteAllSkuBarcode();

    }

    /**
     * Ensures that each name a step in this activity reads as a cursor has a Version row for the
     * current shop. Only missing rows are inserted, so calling it again on a later login leaves
     * existing cursors untouched. It has to run before the steps call selectByName, because they
     * read version.value from the result without a null check; getUserInfo calls it only on the
     * LOGIN path.
     */
    private void initDatabase()
    {
        VersionDao versionDao=PosApp.get(this).mAppDatabase.versionDao();
        if(versionDao.selectByName("GET_CATEGORY", UserInfo.getShopId())==null){
            insertValue("GET_CATEGORY");
        }

        if(versionDao.selectByName("GET_SKU", UserInfo.getShopId())==null){
            insertValue("GET_SKU");
        }
        if(versionDao.selectByName("GET_BARCODE", UserInfo.getShopId())==null){
            insertValue("GET_BARCODE");
        }
        if(versionDao.selectByName("GET_ORGANIZATION", UserInfo.getShopId())==null){
            insertValue("GET_ORGANIZATION");
        }
        if(versionDao.selectByName("GET_CREDIT_BILL", UserInfo.getShopId())==null){
            insertValue("GET_CREDIT_BILL");
        }
        if(versionDao.selectByName("CATEGORY_SORT", UserInfo.getShopId())==null){
            insertValue("CATEGORY_SORT");
        }
        if(versionDao.selectByName("SET_ORDER", UserInfo.getShopId())==null){
            insertValue("SET_ORDER");
        }
        if(versionDao.selectByName("SET_REFUND", UserInfo.getShopId())==null){
            insertValue("SET_REFUND");
        }
        if(versionDao.selectByName("GET_PROMOTION", UserInfo.getShopId())==null){
            insertValue("GET_PROMOTION");
        }
        // The row name keeps the spelling GET_PROMITION_SHOP; getPromotionShop looks it up by the
        // same string, so both must change together.
        if(versionDao.selectByName("GET_PROMITION_SHOP", UserInfo.getShopId())==null){
            insertValue("GET_PROMITION_SHOP");
        }
        if(versionDao.selectByName("GET_PROMOTION_SKU", UserInfo.getShopId())==null){
            insertValue("GET_PROMOTION_SKU");
        }
        if(versionDao.selectByName("GET_PROMOTION_RULE", UserInfo.getShopId())==null){
            insertValue("GET_PROMOTION_RULE");
        }
        if(versionDao.selectByName("GET_LABEL_MODEL", UserInfo.getShopId())==null){
            insertValue("GET_LABEL_MODEL");
        }
        if(versionDao.selectByName("GET_LABEL_CONTENT", UserInfo.getShopId())==null){
            insertValue("GET_LABEL_CONTENT");
        }
        if(versionDao.selectByName("SET_PLUGIN_PAY", UserInfo.getShopId())==null){
            insertValue("SET_PLUGIN_PAY");
        }
    }

    /**
     * Sets up synProgress. The maximum is SynchronizeType.SET_PLUGIN_PAY, so each step's value is
     * shown as a share of it, and reaching that maximum ends the sync.
     */
    private void initView() {
        binding.synProgress.setText("同步");
        binding.synProgress.setMaxValue(SynchronizeType.SET_PLUGIN_PAY);
        binding.synProgress.setOnProgressChangedListener(value -> {
            // The label is value / max * 100, rounded half-up to a whole number. For example, 7
            // against a maximum of 20 gives 35%, and 3 against 8 gives 37.5, which is shown as
            // 38%.
            BigDecimal decimal=new BigDecimal(value/binding.synProgress.getMaxValue()*100);
            decimal=decimal.setScale(0, RoundingMode.HALF_UP);
            binding.synProgress.setText(decimal.toString()+"%");
        });

        // Ends the sync: once an animation settles with the current value equal to the maximum,
        // the success text is shown and synDown leaves the screen. setPluginPay animates to
        // SET_PLUGIN_PAY in both of its branches, so this fires after the last step whether or not
        // anything was uploaded.
        binding.synProgress.setOnAnimationStateChangedListener(state -> {
            if(state.equals(AnimationState.IDLE)&&binding.synProgress.getCurrentValue()==binding.synProgress.getMaxValue()){
                binding.infoText.setText("同步成功，请稍后");
                synDown();
            }
        });
    }


    /**
     * First step of the chain, and also the retry entry point from failed. On LOGIN it registers
     * this device, using fields read from DeviceInfoUtils, and stores the id the server returns
     * under key_device_id before moving on. Any other type skips the request and only advances the
     * progress.
     */
    private void setDeviceInfo() {

        String type=getIntent().getStringExtra("type");

        if ("LOGIN".equals(type)) {
            DeviceAddRequest deviceAddRequest=new DeviceAddRequest();
            deviceAddRequest.buildVersion= DeviceInfoUtils.getSystemVersion();
            deviceAddRequest.deviceId= DeviceInfoUtils.getSerial();
            deviceAddRequest.manufacturer= DeviceInfoUtils.getDeviceManufacturer();
            deviceAddRequest.model= DeviceInfoUtils.getSystemModel();
            deviceAddRequest.name= DeviceInfoUtils.getSystemDevice();
            deviceAddRequest.osName="";
            RetrofitApi.getSynProtocol(this).addDevice(deviceAddRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<DeviceAddResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            failed(e.message);
                        }

                        @Override
                        public void onNext(DeviceAddResponse response) {
                            super.onNext(response);
                            // A response counts as successful only when its code is "0000";
                            // anything else reports msg through failed and ends the chain here.
                            // Every server step below repeats this check.
                            if (!response.code.equals("0000")) {
                                failed(response.msg);
                                return;
                            }
                            binding.synProgress.setValueAnimated(SynchronizeType.SET_DEVICE,valueDuration);
                            MMKV.defaultMMKV().encode("key_device_id", response.id);
                            getUserInfo();
                        }
                    });
        } else {
            // Runs that are not LOGIN send no registration and go straight to the user step.
            binding.synProgress.setValueAnimated(SynchronizeType.SET_DEVICE,valueDuration);
            getUserInfo();
        }

    }



    /**
     * On LOGIN, loads the user's profile and switches local state to that user's shop. It stores
     * the shop and merchant names, clears SKU data if the shop changed, stores the shop and user
     * ids, creates missing cursor rows, updates the work record, and saves the whole response as
     * the permission JSON. Other types skip all of this and use the values stored by an earlier
     * login.
     */
    private void getUserInfo() {
        String type=getIntent().getStringExtra("type");
        if ("LOGIN".equals(type)) {
            RetrofitApi.getSynProtocol(this).getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<UserInfoResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            failed(e.message);
                        }

                        @Override
                        public void onNext(UserInfoResponse response) {
                            super.onNext(response);
                            if (!response.code.equals("0000")) {
                                failed(response.msg);
                                return;
                            }
                            binding.synProgress.setValueAnimated(SynchronizeType.GET_USER_INFO,valueDuration);
                            MMKV.defaultMMKV().encode("key_shop_name", response.shopName);
                            MMKV.defaultMMKV().encode("key_merchant_name", response.merchantName);

                            // The old shop id is compared before it is overwritten below; on a
                            // first login decodeString returns null and nothing is deleted. For
                            // example, a stored shop A with a response for shop B clears SKUs and
                            // barcodes, while a repeat login to shop A keeps them.
                            if(MMKV.defaultMMKV().decodeString("key_shop_id")!=null&&!MMKV.defaultMMKV().decodeString("key_shop_id").equals(response.shopId))
                            {
                                deletePreviousSku();
                            }

                            MMKV.defaultMMKV().encode("key_shop_id", response.shopId);
                            // Runs only after key_shop_id holds the new shop's id. Rows are looked
                            // up by UserInfo.getShopId(), and existing rows for other shops are
                            // not touched.
                            initDatabase();
                            MMKV.defaultMMKV().encode("key_user_id", response.userId);

                            // Reuses the user's latest work record when there is one, refreshing
                            // only updateTime. Otherwise it starts a new record whose id,
                            // inWorkTime and updateTime all come from the current millisecond
                            // clock.
                            Work work=PosApp.get(context).mAppDatabase.workDao().getLastWork(response.userId);
                            if(work==null)
                            {
                                work=new Work();
                                work.id=System.currentTimeMillis();
                                work.inWorkTime=System.currentTimeMillis();
                                work.updateTime=System.currentTimeMillis();
                                work.shopId=response.shopId;
                                work.userId=response.userId;
                            }else{
                                work.updateTime=System.currentTimeMillis();
                            }
                            // The same insert call stores both a new record and a refreshed
                            // existing one.
                            PosApp.get(context).mAppDatabase.workDao().insert(work);
                            // The complete user response, not just a list of permissions, is
                            // serialized under "permission". getPayType later checks
                            // UserInfo.getPermissions() for "v1:book".
                            MMKV.defaultMMKV().encode("permission",new Gson().toJson(response));
                            getCategory();
                        }
                    });
        } else {
            // Without a login, the shop id, cursors and permissions from earlier are used as they
            // are. The download steps read their Version rows without a null check, so those rows
            // must already exist for UserInfo.getShopId().
            binding.synProgress.setValueAnimated(SynchronizeType.GET_USER_INFO,valueDuration);
            getCategory();
        }

    }

    /**
     * 获得分类
     */
    private void getCategory() {
        // The GET_CATEGORY cursor is read from the database on every call, so each page request
        // starts from the highest version saved while storing the page before.
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_CATEGORY", UserInfo.getShopId());
        L.d(new Gson().toJson(version));
        DownloadRequest downloadRequest=new DownloadRequest();
        // Page size 30, which must match the >= 30 test below that decides whether another page is
        // requested.
        downloadRequest.rows=30;
        downloadRequest.version=version.value;
        RetrofitApi.getSynProtocol(this).getCategory(downloadRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CategoryResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(CategoryResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        List<Category> list= SynCategoryModel.getCategory(response.datas);
                        for(Category category:list)
                        {
                            category.shopId=MMKV.defaultMMKV().decodeString("key_shop_id");
                            PosApp.get(context).mAppDatabase.skuDao().insert(category);
                            // The cursor tracks the largest version seen and is written to the
                            // database as soon as it rises, so a failure partway through keeps the
                            // progress made so far. For example, starting at 0 with rows at
                            // versions 5, 9 and 7, the row is saved at 5, then at 9, and stays at
                            // 9.
                            if(version.value<category.version)
                            {
                                version.value=category.version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            }

                        }
                        // A page of 30 or more rows triggers another request from the raised
                        // cursor; a shorter page, including an empty one, ends the step. Each new
                        // page is a fresh asynchronous request made from this callback, so the
                        // call stack does not grow from page to page.
                        if(response.datas.size()>=30)
                        {
                            getCategory();

                        }else{
                            // The progress moves once the whole category download has finished,
                            // not once per page.
                            binding.synProgress.setValueAnimated(SynchronizeType.GET_CATEGORY,valueDuration);

                            getSku();
                        }
                    }
                });
    }
    /**
     * 获得所有Sku数据
     */
    private void getSku() {
        // Same paging scheme as getCategory, using the GET_SKU cursor. After a shop change,
        // deletePreviousSku has already emptied the SKU table and passed this cursor name to
        // resetValue.
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_SKU", UserInfo.getShopId());
        DownloadRequest downloadRequest=new DownloadRequest();
        downloadRequest.rows=30;
        downloadRequest.version=version.value;
        RetrofitApi.getSynProtocol(this).getSku(downloadRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SkuResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(SkuResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        List<Sku> list= SynSkuModel.getSku(response.datas);
                        for(Sku sku:list)
                        {
                            sku.shopId=MMKV.defaultMMKV().decodeString("key_shop_id");
                            PosApp.get(context).mAppDatabase.skuDao().insert(sku);
                            if(version.value<sku.version)
                            {
                                version.value=sku.version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            }
                        }
                        if(response.datas.size()>=30)
                        {
                            // The repeated request re-reads GET_SKU, which already holds the
                            // highest version from the page just stored.
                            getSku();

                        }else{
                            binding.synProgress.setValueAnimated(SynchronizeType.GET_SKU,valueDuration);
                            getBarcode();
                        }
                    }
                });
    }

    /**
     * 获得所有的条形码数据
     */
    private void getBarcode() {
        // Same paging scheme for barcodes, using the GET_BARCODE cursor; it runs only after getSku
        // has stored all of its pages.
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_BARCODE", UserInfo.getShopId());
        DownloadRequest downloadRequest=new DownloadRequest();
        downloadRequest.rows=30;
        downloadRequest.version=version.value;
        RetrofitApi.getSynProtocol(this).getBarcode(downloadRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SkuBarcodeResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(SkuBarcodeResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        List<SkuBarcode> list= SynSkuBarcodeModel.getSkuBarcode(response.datas);
                        for(SkuBarcode barcode:list)
                        {
                            barcode.shopId=MMKV.defaultMMKV().decodeString("key_shop_id");
                            PosApp.get(context).mAppDatabase.skuDao().insert(barcode);
                            if(version.value<barcode.version)
                            {
                                version.value=barcode.version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            }
                        }
                        if(response.datas.size()>=30)
                        {
                            getBarcode();

                        }else{
                            binding.synProgress.setValueAnimated(SynchronizeType.GET_BARCODE,valueDuration);
                            setOrganization();
                        }

                    }
                });
    }

    /**
     * 设置机构
     */
    private void setOrganization() {
        // Uploads the organizations that organizationDao returns for the current shop and the
        // GET_ORGANIZATION cursor, then goes on to getOrganization. An empty result skips the
        // request and goes straight to the download.
        OrganizationRequest organizationRequest=new OrganizationRequest();
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_ORGANIZATION", UserInfo.getShopId());
        organizationRequest.datas = SynOrganizationModel.getOrganizationModel(PosApp.get(this).mAppDatabase.organizationDao().queryByVersion(MMKV.defaultMMKV().decodeString("key_shop_id"),version.value));
        if(organizationRequest.datas.size()!=0) {
            RetrofitApi.getSynProtocol(this)
                    .setOrganization(organizationRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            failed(e.message);
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            if (!response.code.equals("0000")) {
                                failed(response.msg);
                                return;
                            }
                            // A successful upload does not move the cursor; only the downloaded
                            // rows in getOrganization raise it.
                            binding.synProgress.setValueAnimated(SynchronizeType.SET_ORGANIZATION,valueDuration);
                            getOrganization();

                        }
                    });
        }else{
            binding.synProgress.setValueAnimated(SynchronizeType.SET_ORGANIZATION,valueDuration);

            getOrganization();
        }
    }
    /**
     * 获得机构
     */
    private void getOrganization() {
        // Pages organizations using the cursor the upload has just read. Because this download
        // raises that shared cursor, running it before setOrganization would change which local
        // rows the upload query selects.
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_ORGANIZATION", UserInfo.getShopId());
        DownloadRequest downloadRequest=new DownloadRequest();
        downloadRequest.rows=30;
        downloadRequest.version=version.value;
        RetrofitApi.getSynProtocol(this).getOrganization(downloadRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OrganizationResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(OrganizationResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        List<Organization> list= SynOrganizationModel.getOrganization(response.datas);
                        for(Organization organization:list)
                        {
                            organization.shopId=MMKV.defaultMMKV().decodeString("key_shop_id");
                            PosApp.get(context).mAppDatabase.organizationDao().insert(organization);
                            if(version.value<organization.version)
                            {
                                version.value=organization.version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            }
                        }
                        if(response.datas.size()>=30)
                        {
                            getOrganization();

                        }else{
                            binding.synProgress.setValueAnimated(SynchronizeType.GET_ORGANIZATION,valueDuration);

                            setOrder();
                        }
                    }
                });
    }

    /**
     * 上传订单
     */
    private void setOrder() {
        // Uploads orders together with their pay items, order items and order promotions, each
        // queried against the SET_ORDER cursor; only the order query is also filtered by shop. On
        // success the cursor becomes the version of the last uploaded entry.
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("SET_ORDER", UserInfo.getShopId());
        OrderDao orderDao=PosApp.get(this).mAppDatabase.orderDao();
        OrderRequest orderRequest=new OrderRequest();
        // The four query results are combined by SynOrderModel.getOrderItemModel into the
        // request's datas list, and an empty list means nothing is sent.
        orderRequest.datas = SynOrderModel.getOrderItemModel(orderDao.queryOrderByVersion(UserInfo.getShopId(),version.value),
                orderDao.queryPayItemByVersion(version.value),orderDao.queryOrderItemByVersion(version.value),
                orderDao.queryOrderPromotionByVersion(version.value));
        L.d("shopId:"+MMKV.defaultMMKV().decodeString("key_shop_id")+",version="+version.value);
        if (orderRequest.datas.size() != 0) {
            RetrofitApi.getSynProtocol(this).setOrder(orderRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            failed(e.message);
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            if (!response.code.equals("0000")) {
                                failed(response.msg);
                                return;
                            }
                            binding.synProgress.setValueAnimated(SynchronizeType.SET_ORDER,valueDuration);
                            // The new cursor is the version of the last element of datas, so the
                            // order of that list decides it. For entries at versions 10, 12 and
                            // 15, the cursor becomes 15.
                            version.value = orderRequest.datas.get(orderRequest.datas.size() - 1).version;
                            PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            setCreditBill();
                        }
                    });

        } else {
            // With nothing to upload, the SET_ORDER cursor stays as it is.
            binding.synProgress.setValueAnimated(SynchronizeType.SET_ORDER,valueDuration);
            setCreditBill();
        }
    }

    /**
     * 设置赊销账单
     */
    private void setCreditBill() {
        // Uploads the credit bills that orderDao returns for the current shop and the
        // GET_CREDIT_BILL cursor. getCreditBill, which runs next, reads the same cursor and is the
        // only step that raises it, so the upload has to come first.
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_CREDIT_BILL", UserInfo.getShopId());
        L.d("creditbill version"+version.value);
        CreditBillRequest creditBillRequest=new CreditBillRequest();
        creditBillRequest.datas = SynCreditBillModel.getCreditBillModel(PosApp.get(this).mAppDatabase.orderDao()
                .queryCreditBillByVersion(MMKV.defaultMMKV().decodeString("key_shop_id"),version.value));
        if(creditBillRequest.datas.size()!=0) {
            RetrofitApi.getSynProtocol(this)
                    .setCreditBill(creditBillRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            failed(e.message);
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            if (!response.code.equals("0000")) {
                                failed(response.msg);
                                return;
                            }
                            binding.synProgress.setValueAnimated(SynchronizeType.SET_CREDIT_BILL,valueDuration);
                            getCreditBill();

                        }
                    });
        }else{
            binding.synProgress.setValueAnimated(SynchronizeType.SET_CREDIT_BILL,valueDuration);

            getCreditBill();
        }
    }

    /**
     *获取赊销账单
     */
    private void getCreditBill() {
        // Downloads credit bills in pages from the GET_CREDIT_BILL cursor. Each response is typed
        // as OrganizationResponse. It carries organization data, bill lines that are stored as
        // OrderItem rows, and the bills themselves, whose versions move the cursor.
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_CREDIT_BILL", UserInfo.getShopId());
        DownloadRequest downloadRequest=new DownloadRequest();
        downloadRequest.rows=30;
        downloadRequest.version=version.value;
        L.d("creditbill version"+version.value);
        RetrofitApi.getSynProtocol(this).getCreditBill(downloadRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OrganizationResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(OrganizationResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        // Organizations in the response are saved through
                        // SynOrganizationModel.saveOrganization before the bills and lines are
                        // built from the same datas.
                        SynOrganizationModel.saveOrganization(context,response.datas);
                        List<CreditBill> list= SynCreditBillModel.getCreditBill(SynOrganizationModel.getCreditBillModel(response.datas));
                        // Bill lines are inserted with no shop id set and no cursor update; only
                        // the bills below set shopId and raise the version.
                        List<OrderItem>creditBillItems= SynOrganizationModel.getCreditBillItem(response.datas);
                        for (OrderItem orderItem:creditBillItems)
                        {
                            PosApp.get(context).mAppDatabase.orderDao().insert(orderItem);
                        }

                        for(CreditBill creditBill:list)
                        {
                            creditBill.shopId=MMKV.defaultMMKV().decodeString("key_shop_id");
                            PosApp.get(context).mAppDatabase.orderDao().insert(creditBill);
                            if(version.value<creditBill.version)
                            {
                                version.value=creditBill.version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            }
                        }
                        // Paging here tests the converted bill list instead of response.datas.
                        // Another page is requested when 30 or more bills were built from the
                        // response.
                        if(list.size()>=30)
                        {
                            getCreditBill();

                        }else{
                            binding.synProgress.setValueAnimated(SynchronizeType.GET_CREDIT_BILL,valueDuration);

                            getUnit();
                        }
                    }
                });
    }

    /**
     * 获得单位
     */
    private void getUnit() {
        // Fetches the unit list in one request with no cursor, and replaces the GET_UNIT entry in
        // MMKV with the whole response as JSON.
        RetrofitApi.getSynProtocol(this).getUnit().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UnitResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(UnitResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        binding.synProgress.setValueAnimated(SynchronizeType.GET_UNIT,valueDuration);
                        MMKV.defaultMMKV().encode("GET_UNIT",new Gson().toJson(response));

                        setRefund();
                    }
                });
    }

    /**
     *设置退款
     */
    private void setRefund() {
        // Uploads refunds for the current shop with their order items and refund payments, all
        // selected against the SET_REFUND cursor. Order items come from the same
        // queryOrderItemByVersion call that setOrder uses, but with this step's cursor.
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("SET_REFUND", UserInfo.getShopId());

        OrderDao orderDao=PosApp.get(this).mAppDatabase.orderDao();
        RefundRequest refundRequest=new RefundRequest();
        refundRequest.datas = SynRefundModel.getRefundModel(orderDao.queryRefundByVersion(MMKV.defaultMMKV().decodeString("key_shop_id"), version.value),
                orderDao.queryOrderItemByVersion(version.value),orderDao.queryRefundPayByVersion(version.value));
        if (refundRequest.datas.size() > 0) {
            RetrofitApi.getSynProtocol(this).setRefund(refundRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            failed(e.message);
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            if (!response.code.equals("0000")) {
                                failed(response.msg);
                                return;
                            }
                            binding.synProgress.setValueAnimated(SynchronizeType.SET_REFUND,valueDuration);
                            // As in setOrder, the version of the last element of datas becomes the
                            // new cursor.
                            version.value = refundRequest.datas.get(refundRequest.datas.size() - 1).version;
                            PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            getBrand();

                        }
                    });
        } else {
            binding.synProgress.setValueAnimated(SynchronizeType.SET_REFUND,valueDuration);

            getBrand();
        }
    }

    /**
     * 获得品牌
     */
    private void getBrand() {
        // A single request with no paging; the full response JSON replaces the GET_BRAND entry in
        // MMKV.
        RetrofitApi.getSynProtocol(this).getBrand().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BrandResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(BrandResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        binding.synProgress.setValueAnimated(SynchronizeType.GET_BRAND,valueDuration);
                        MMKV.defaultMMKV().encode("GET_BRAND",new Gson().toJson(response));

                        getSupplier();
                    }
                });
    }

    /**
     * Same single-request pattern as getBrand, stored under GET_SUPPLIER.
     */
    private void getSupplier() {
        RetrofitApi.getSynProtocol(this).getSupplier().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SupplierResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(SupplierResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        binding.synProgress.setValueAnimated(SynchronizeType.GET_SUPPLIER,valueDuration);
                        MMKV.defaultMMKV().encode("GET_SUPPLIER",new Gson().toJson(response));
                        getShop();
                    }
                });
    }

    /**
     * 查询店铺
     */
    private void getShop() {
        // Same single-request pattern, stored under GET_SHOP; it is the last MMKV lookup download
        // before the promotion tables.
        RetrofitApi.getSynProtocol(this).getShop().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ShopResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(ShopResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        binding.synProgress.setValueAnimated(SynchronizeType.GET_SHOP,valueDuration);
                        MMKV.defaultMMKV().encode("GET_SHOP",new Gson().toJson(response));

                        getPromotion();
                    }
                });
    }

    /**
     * Pages promotions with the GET_PROMOTION cursor. Unlike the category, SKU and barcode steps,
     * this step sets no shop id on the rows before inserting them.
     */
    private void getPromotion() {
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_PROMOTION", UserInfo.getShopId());
        DownloadRequest downloadRequest=new DownloadRequest();
        downloadRequest.rows=30;
        downloadRequest.version=version.value;
        RetrofitApi.getSynProtocol(this).getPromotion(downloadRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PromotionResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(PromotionResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        List<Promotion> list= SynPromotionModel.getPromotion(response.datas);
                        L.d("promotion size:"+list.size());
                        for(Promotion promotion:list)
                        {
                            PosApp.get(context).mAppDatabase.promotionDao().insert(promotion);
                            if(version.value<promotion.version)
                            {
                                version.value=promotion.version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            }
                        }
                        if(response.datas.size()>=30)
                        {
                            getPromotion();

                        }else{
                            binding.synProgress.setValueAnimated(SynchronizeType.GET_PROMOTION,valueDuration);

                            getPromotionSku();
                        }
                    }
                });
    }

    /**
     * Pages the promotion-SKU rows with the GET_PROMOTION_SKU cursor, after all promotion pages
     * have been stored.
     */
    private void getPromotionSku() {
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_PROMOTION_SKU", UserInfo.getShopId());
        DownloadRequest downloadRequest=new DownloadRequest();
        downloadRequest.rows=30;
        downloadRequest.version=version.value;
        RetrofitApi.getSynProtocol(this).getPromotionSku(downloadRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PromotionSkuResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(PromotionSkuResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        List<PromotionSku> list= SynPromotionSkuModel.getPromotionSku(response.datas);
                        for(PromotionSku promotionSku:list)
                        {
                            PosApp.get(context).mAppDatabase.promotionDao().insert(promotionSku);
                            if(version.value<promotionSku.version)
                            {
                                version.value=promotionSku.version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            }
                        }
                        if(response.datas.size()>=30)
                        {
                            getPromotionSku();

                        }else{
                            binding.synProgress.setValueAnimated(SynchronizeType.GET_PROMOTION_SKU,valueDuration);

                            getPromotionShop();
                        }
                    }
                });
    }

    /**
     * Pages promotion-shop rows; the cursor is read under the GET_PROMITION_SHOP name created in
     * initDatabase.
     */
    private void getPromotionShop() {
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_PROMITION_SHOP", UserInfo.getShopId());
        DownloadRequest downloadRequest=new DownloadRequest();
        downloadRequest.rows=30;
        downloadRequest.version=version.value;
        RetrofitApi.getSynProtocol(this).getPromotionShop(downloadRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PromotionShopResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(PromotionShopResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        List<PromotionShop> list= SynPromotionShopModel.getPromotionShop(response.datas);
                        for(PromotionShop promotionShop:list)
                        {
                            PosApp.get(context).mAppDatabase.promotionDao().insert(promotionShop);
                            if(version.value<promotionShop.version)
                            {
                                version.value=promotionShop.version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            }
                        }
                        if(response.datas.size()>=30)
                        {
                            getPromotionShop();

                        }else{
                            binding.synProgress.setValueAnimated(SynchronizeType.GET_PROMOTION_SHOP,valueDuration);

                            getPromotionRule();
                        }
                    }
                });
    }

    /**
     * Pages promotion rules, the last of the four promotion tables, then moves on to label
     * templates.
     */
    private void getPromotionRule() {
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_PROMOTION_RULE", UserInfo.getShopId());
        DownloadRequest downloadRequest=new DownloadRequest();
        downloadRequest.rows=30;
        downloadRequest.version=version.value;
        RetrofitApi.getSynProtocol(this).getPromotionRule(downloadRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PromotionRuleResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(PromotionRuleResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        List<PromotionRule> list= SynPromotionRuleModel.getPromotionRule(response.datas);
                        for(PromotionRule rule:list)
                        {
                            PosApp.get(context).mAppDatabase.promotionDao().insert(rule);
                            if(version.value<rule.version)
                            {
                                version.value=rule.version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            }
                        }
                        if(response.datas.size()>=30)
                        {
                            getPromotionRule();

                        }else{
                            binding.synProgress.setValueAnimated(SynchronizeType.GET_PROMOTION_RULE,valueDuration);

                            getLabelModel();
                        }
                    }
                });
    }

    /**
     * Pages label templates with the GET_LABEL_MODEL cursor, and sets a default print template the
     * first time any template is stored.
     */
    private void getLabelModel() {
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_LABEL_MODEL", UserInfo.getShopId());
        DownloadRequest downloadRequest=new DownloadRequest();
        downloadRequest.rows=30;
        downloadRequest.version=version.value;
        RetrofitApi.getSynProtocol(this).getLabel(downloadRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<LabelResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(LabelResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        List<LabelModel> list= SynLabelModel.getLabel(response.datas);
                        for(LabelModel labelModel:list)
                        {
                            PosApp.get(context).mAppDatabase.labelDao().insert(labelModel);
                            if(version.value<labelModel.version)
                            {
                                version.value=labelModel.version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            }

                            // LABEL_PRINT_KEY_MODEL is written only while it is unset. The first
                            // template inserted, in the first sync that receives any, becomes the
                            // default, and later syncs do not replace it.
                            if(MMKV.defaultMMKV().decodeString("LABEL_PRINT_KEY_MODEL")==null)
                            {
                                MMKV.defaultMMKV().encode("LABEL_PRINT_KEY_MODEL",labelModel.labelId);
                            }
                        }
                        if(response.datas.size()>=30)
                        {
                            getLabelModel();

                        }else{
                            binding.synProgress.setValueAnimated(SynchronizeType.GET_LABEL_MODEL,valueDuration);

                            getLabelContent();
                        }
                    }
                });
    }

    /**
     * Pages label content with the GET_LABEL_CONTENT cursor; it runs only after getLabelModel has
     * stored all of its pages.
     */
    private void getLabelContent() {
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_LABEL_CONTENT", UserInfo.getShopId());
        DownloadRequest downloadRequest=new DownloadRequest();
        downloadRequest.rows=30;
        downloadRequest.version=version.value;
        RetrofitApi.getSynProtocol(this).getLabelContent(downloadRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<LabelContentResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(LabelContentResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        List<LabelContent> list= SynLabelContentModel.getLabelContent(response.datas);
                        for(LabelContent labelContent:list)
                        {
                            PosApp.get(context).mAppDatabase.labelDao().insert(labelContent);
                            if(version.value<labelContent.version)
                            {
                                version.value=labelContent.version;
                                PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            }
                        }
                        if(response.datas.size()>=30)
                        {
                            getLabelContent();

                        }else{
                            binding.synProgress.setValueAnimated(SynchronizeType.GET_LABEL_CONTENT,valueDuration);
                            getPayType();
                        }
                    }
                });
    }

    /**
     * Fetches payment methods in one request and stores the response JSON under GET_PAY_TYPE. It
     * then branches: when the permissions contain "v1:book", the three library steps run before
     * setPluginPay; otherwise it goes straight to setPluginPay.
     */
    private void getPayType() {
        RetrofitApi.getSynProtocol(this).getPayWay().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SynPayWayResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        failed(e.message);
                    }

                    @Override
                    public void onNext(SynPayWayResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        MMKV.defaultMMKV().encode("GET_PAY_TYPE",new Gson().toJson(response));
                        binding.synProgress.setValueAnimated(SynchronizeType.GET_PAY_TYPE,valueDuration);
                        // When the library steps are skipped, the progress goes from GET_PAY_TYPE
                        // directly to SET_PLUGIN_PAY, the maximum, so the label jumps to 100%.
                        if (UserInfo.getPermissions().contains("v1:book")) {
                            getLiberarySetting();
                        } else {
                            setPluginPay();
                        }
                    }
                });
    }


    /**
     * First library step, which uses the library protocol instead of the sync one. Setting data is
     * stored only when it is present, so a null data keeps any earlier GET_LIBERARY value, yet the
     * step still counts as done.
     */
    private void getLiberarySetting() {
        RetrofitApi.getLiberaryProtocol(this).getSetting().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiObserver<LiberarySettingResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        // Unlike the sync steps, the base ApiObserver error handling runs before
                        // failed.
                        super.onError(e);
                        failed(e.message);
                    }

                    @Override
                    public void onNext(LiberarySettingResponse response) {
                        super.onNext(response);
                        // dismissDialog is called before the code check, so it runs on both
                        // success and a failed code.
                        LoadingDialogUtil.getInstance().dismissDialog();
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        if (response.data != null) {
                            MMKV.defaultMMKV().encode("GET_LIBERARY", new Gson().toJson(response.data));
                        }
                        binding.synProgress.setValueAnimated(SynchronizeType.GET_LIBERARY,valueDuration);
                        getLiberaryBookShelf();
                    }
                });
    }

    /**
     * Second library step: the whole response is stored under GET_LIBERARY_BOOKSHELF when its
     * datas list is present; otherwise the earlier value stays.
     */
    private void getLiberaryBookShelf() {
        RetrofitApi.getLiberaryProtocol(this).getBookshelf().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiObserver<QueryBookshelfResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        failed(e.message);
                    }

                    @Override
                    public void onNext(QueryBookshelfResponse response) {
                        super.onNext(response);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        if (response.datas != null) {
                            // The whole response is serialized, not only its datas list.
                            MMKV.defaultMMKV().encode("GET_LIBERARY_BOOKSHELF", new Gson().toJson(response));
                        }
                        binding.synProgress.setValueAnimated(SynchronizeType.GET_LIBERARY_BOOKSHELF,valueDuration);
                        getLiberaryCategory();
                    }
                });
    }

    /**
     * Last library step: requests categories with id "0" and stores the whole response under
     * GET_LIBERARY_CATEGORY when datas is present, then continues to setPluginPay.
     */
    private void getLiberaryCategory() {
        LiberaryCategoryRequest liberaryCategoryRequest=new LiberaryCategoryRequest();
        liberaryCategoryRequest.id="0";

        RetrofitApi.getLiberaryProtocol(this).getCategory(liberaryCategoryRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiObserver<QueryLiberaryCategoryResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        failed(e.message);
                    }

                    @Override
                    public void onNext(QueryLiberaryCategoryResponse response) {
                        super.onNext(response);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        if (!response.code.equals("0000")) {
                            failed(response.msg);
                            return;
                        }
                        if (response.datas != null) {
                            MMKV.defaultMMKV().encode("GET_LIBERARY_CATEGORY", new Gson().toJson(response));

                        }
                        binding.synProgress.setValueAnimated(SynchronizeType.GET_LIBERARY_CATEGORY,valueDuration);
                        setPluginPay();
                    }
                });
    }


    /**
     * Final step: uploads the plugin payments that queryPosPayByVersion returns for the
     * SET_PLUGIN_PAY cursor and the current shop. It then advances the progress to its maximum,
     * which makes initView's listener call synDown once the animation settles.
     */
    private void setPluginPay() {
        PluginPayRequest pluginPayRequest=new PluginPayRequest();
        Version version=PosApp.get(this).mAppDatabase.versionDao().selectByName("SET_PLUGIN_PAY",UserInfo.getShopId());
        // This DAO call takes the version first and the shop id second, the reverse of the other
        // shop-filtered queries in this activity.
        pluginPayRequest.datas = SynPluginPayModel.getPluginPayModel(PosApp.get(this).mAppDatabase.orderDao()
                .queryPosPayByVersion(version.value,UserInfo.getShopId()));

        if(pluginPayRequest.datas.size()!=0) {
            RetrofitApi.getSynProtocol(this)
                    .setPluginPay(pluginPayRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            failed(e.message);
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            if (!response.code.equals("0000")) {
                                failed(response.msg);
                                return;
                            }

                            // The new cursor is the version of the last uploaded entry. It is
                            // saved before the final progress update, so it is already stored when
                            // the sync finishes.
                            version.value=pluginPayRequest.datas.get(pluginPayRequest.datas.size()-1).version;
                            PosApp.get(context).mAppDatabase.versionDao().insert(version);
                            binding.synProgress.setValueAnimated(SynchronizeType.SET_PLUGIN_PAY,valueDuration);

                        }
                    });
        }else{
            // Having nothing to upload still completes the sync, because the progress animates to
            // the maximum all the same.
            binding.synProgress.setValueAnimated(SynchronizeType.SET_PLUGIN_PAY,valueDuration);

        }
    }

    /**
     * Records the finish time under key_syn_time, then routes by type: LOGIN opens MainActivity,
     * LOGOUT opens LoginActivity, and any other type only closes this screen.
     */
    private void synDown() {
        MMKV.defaultMMKV().encode("key_syn_time",System.currentTimeMillis());
       Intent intent=new Intent();

        String type=getIntent().getStringExtra("type");
        if ("LOGIN".equals(type)) {

            intent.setClass(SynchronizeActivity.this, MainActivity.class);
            startActivity(intent);

        } else if("LOGOUT".equals(type)) {
            intent.setClass(SynchronizeActivity.this, LoginActivity.class);
            startActivity(intent);

        }
        // finish runs in every branch, so this screen is closed whether or not another activity
        // was started.
        finish();
    }



    /**
     * Shared failure handler for every step. It shows the message in a toast, resets the progress
     * view to 0, and turns the view into a retry button. Data already written to the database or
     * MMKV is kept. Because cursors were saved as pages arrived, a retry resumes downloads from
     * the last stored versions.
     */
    private void failed(String msg) {
        BigToast.getInstance().showToast(this, "同步失败:" + msg);
        // After the reset to 0, only a full rerun can bring the value back to the maximum that
        // ends the sync.
        binding.synProgress.setValue(0);
        binding.synProgress.setText("重新同步");
        // A retry restarts from setDeviceInfo, so a LOGIN run registers the device and reloads the
        // user again.
        binding.synProgress.setOnClickListener(v->{
            // The listener removes itself first, so repeated taps cannot start several sync chains
            // at once.
            binding.synProgress.setOnClickListener(null);
            setDeviceInfo();
        });
    }


}
