/*
 * Runs the cashier screen of the POS: category, search, barcode and scale input all feed SKUs into
 * a CartManager, and itemChanged copies its promotion-priced items into cartItems, which backs the
 * cart list and the customer display. The fields mode and isClear form a small state machine.
 * Normal sale and refund modes differ in promotions, member and buttons, and onActivityResult
 * moves to a done mode with isClear set, so the next action first calls normalMode to wipe the
 * finished sale. Settlement and refund write the order rows to the local database before the
 * payment activity opens, and parked carts are saved to and restored from resting-order tables.
 * onCreateView must create cashierAdapter and badgeView before normalMode touches them.
 */
package com.renlanex.pos.ui.cashier.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braberia.baal.pos.cart.CartManager;
import com.braberia.baal.rule.promotion.IPromotion;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.member.request.MemberRequest;
import com.renlanex.pos.api.vo.member.response.MemberDetailResponse;
import com.renlanex.pos.business.promotion.model.PromotionModel;
import com.renlanex.pos.business.promotion.model.QlMemberModel;
import com.renlanex.pos.business.promotion.model.QlSkuModel;
import com.renlanex.pos.business.scale.barcode.BarcodeScale;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.dao.OrderDao;
import com.renlanex.pos.database.entity.order.Order;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.order.Refund;
import com.renlanex.pos.database.entity.order.RestingOrder;
import com.renlanex.pos.database.entity.order.RestingOrderItem;
import com.renlanex.pos.database.entity.promotion.OrderPromotion;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.FragmentCashierBinding;
import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.device.dualscreen.DualScreenUtils;
import com.renlanex.pos.ui.MainActivity;
import com.renlanex.pos.ui.cashier.activity.SettlementActivity;
import com.renlanex.pos.ui.cashier.activity.SingleRefundActivity;
import com.renlanex.pos.ui.cashier.adapter.CashierAdapter;
import com.renlanex.pos.ui.cashier.adapter.CategoryAdapter;
import com.renlanex.pos.ui.cashier.adapter.SkuAdapter;
import com.renlanex.pos.ui.cashier.adapter.SkuSearchAdapter;
import com.renlanex.pos.ui.cashier.dialog.CashierDialog;
import com.renlanex.pos.ui.cashier.dialog.ChooseMemberDialog;
import com.renlanex.pos.ui.cashier.dialog.PromotionDialog;
import com.renlanex.pos.ui.cashier.dialog.RemarkDialog;
import com.renlanex.pos.ui.cashier.dialog.ScaleDialog;
import com.renlanex.pos.ui.cashier.dialog.TakeOrderDialog;
import com.renlanex.pos.ui.cashier.dialog.TemporaryDialog;
import com.renlanex.pos.ui.sku.activity.SkuDetailActivity;
import com.renlanex.pos.utils.FileUtils;
import com.renlanex.pos.utils.NoDoubleClickUtils;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.SettlementNoDoubleClickUtils;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.AlertDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.CommonItemDecoration;
import com.renlanex.pos.widget.LoadingDialogUtil;
import com.renlanex.pos.widget.MemberBtnLayout;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import q.rorbin.badgeview.QBadgeView;

/**
 * 收银fragment
 */
public class CashierFragment extends Fragment
        implements
        SkuAdapter.OnSkuCardClickListener,
        CashierAdapter.CashierItemClickListener,
        CashierDialog.OnCashierDialogListener,
        ScaleDialog.OnCashierDialogListener,
        TakeOrderDialog.OnTakeOrderDialogListener {

    /**
     * MODE_NORMAL and MODE_REFUND are chosen by the refund button. The two DONE values are set
     * only in onActivityResult after a successful result, and each value is also handed to
     * CashierAdapter.setMode.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_REFUND = 1;
    public static final int MODE_SETTLEMENT_DONE = 2;
    public static final int MODE_REFUND_DONE = 3;

    /**
     * Created in onCreateView. onResume and every handler read it, so they rely on the view
     * already existing.
     */
    private FragmentCashierBinding binding;


    private CategoryAdapter categoryAdapter;
    private SkuAdapter skuAdapter;
    private SkuSearchAdapter searchAdapter;
    private CashierAdapter cashierAdapter;
    /**
     * The host activity, cast in onAttach. Attaching to any other activity type throws
     * ClassCastException there.
     */
    private MainActivity context;
    /**
     * Id of the cart in progress. getCashierId creates it on first use and clearCashier sets it
     * back to null, so one id covers a cart from its first use until it is cleared.
     */
    private String orderId;
    /**
     * The list's own layout manager, fetched in initCashier. The layout must declare one, or
     * requireNonNull throws.
     */
    private LinearLayoutManager cashierManager;
    /**
     * Badge on the take-order button that shows how many resting orders are stored.
     * initRestingOrderBadge recounts it.
     */
    private QBadgeView badgeView;

    /**
     * Holds the real cart: items, member and promotions. cartItems is only the displayed copy,
     * rebuilt from it by itemChanged.
     */
    private CartManager cartManager;

    /**
     * True after a successful settlement or refund. While it is set, the finished cart stays on
     * screen and almost every action only calls normalMode. clearCashier sets it back to false.
     */
    private boolean isClear = false;
    private int mode = MODE_NORMAL;
    /**
     * Set by RemarkDialog and copied into Order or Refund. clearCashier empties it, so a remark
     * never carries over to the next cart.
     */
    private String remark = "";

    /**
     * SKUs shown in the grid. It is replaced, along with a new SkuAdapter, whenever the category
     * or the all-items view changes.
     */
    private List<Sku> skus;

    /**
     * Parallel lists: childList.get(i) holds the children of parentList.get(i), and index i is the
     * ExpandableListView group position used by the click listeners.
     */
    private List<Category> parentList = new ArrayList<>();
    private List<List<Category>> childList = new ArrayList<>();

    /**
     * Reassigned by each search, which is why the search adapter is rebuilt instead of notified.
     */
    private List<Sku> searchSku = new ArrayList<>();
    /**
     * Displayed cart rows, shared with CashierAdapter. Adapter callbacks treat a position as the
     * same index here and in cartManager's items.
     */
    private List<OrderItem> cartItems = new ArrayList<>();
    /**
     * Rebuilt by getOrderPromotion and written to the database by insertOrder next to the order.
     */
    private List<OrderPromotion> orderPromotions = new ArrayList<>();

    /**
     * Null means the all-items view. Otherwise onResume reloads the SKUs of this category.
     */
    private Category selectCategory = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored as MainActivity, and used as the Context for the database, dialogs and intents.
        this.context = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only once per fragment instance, so a repeated onCreate on the same instance
        // keeps the existing cart.
        if (cartManager == null) {
            cartManager = new CartManager();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the activity's inflater, not the one passed in.
        binding = FragmentCashierBinding.inflate(LayoutInflater.from(context), container, false);
        badgeView = new QBadgeView(context);

        // Decorations add up with every call, so this runs once here and not in onResume, which
        // only swaps adapters.
        binding.skuList.addItemDecoration(new CommonItemDecoration(ScreenUtils.dpToPx(8)));
        // The order matters: initCashier creates cashierAdapter and badgeView already exists, and
        // both are used by normalMode below, which also clears whatever initPromotion allocated.
        initCashier();
        initSearch();
        initPromotion();
        initPermission();
        initRestingOrderBadge();

        //初始化正常模式
        normalMode();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Promotions are reloaded only when the cart is empty, so rules changed elsewhere reach
        // the next sale without repricing a cart in progress. In refund mode the list stays empty.
        if (cartItems == null || cartItems.size() == 0) {
            cartManager.clearPromotions();
            if (mode == MODE_NORMAL) {
                cartManager.addPromotionList(PromotionModel.getPromotion(context,
                        PosApp.get(context).mAppDatabase.promotionDao().getPromotion(UserInfo.getShopId())));
            }
        }

        // Rebuilds the category tree and its adapter on each resume, so categories edited in other
        // screens appear here.
        initCategory();
        if (selectCategory != null) {
            // Re-read from the database by id, because the category may have been deleted or
            // changed meanwhile. A null result falls through to the all-items view.
            selectCategory = PosApp.get(context).mAppDatabase.skuDao().queryCategoryById(selectCategory.id, UserInfo.getShopId());
        }

        // A deleted or missing category falls back to initSku, which shows every SKU and clears
        // the selection.
        if (selectCategory != null && !selectCategory.deleted) {
            skus = PosApp.get(context).mAppDatabase.skuDao().querySkuByCategory(selectCategory.id, UserInfo.getShopId());
            skuAdapter = new SkuAdapter(context, skus, CashierFragment.this);
            binding.skuList.setAdapter(skuAdapter);
        } else {
            initSku();
        }

        // Refreshes the count and total from cartManager, which can differ from what is on screen
        // after a return from another activity.
        setCashierPrice();

        // Every listed button goes to onViewClicked, which branches on the view id.
        ListenerUtils.setClickListener(this::onViewClicked,
                binding.clearBtn,
                binding.remarkBtn,
                binding.restingOrderBtn,
                binding.allLayout,
                binding.memberBtn,
                binding.takeOrderBtn,
                binding.settlementBtn,
                binding.cancelBtn,
                binding.refundBtn,
                binding.promotionBtn,
                binding.deleteImage
        );

        // The check boxes go to onCheckedChanged, which ignores changes that are not user presses.
        ListenerUtils.setCheckListener(this::onCheckedChanged,
                binding.printCheck,
                binding.scaleCheck
        );

        // Runs each time the screen comes back, whether or not the scale is enabled.
        binding.scaleLayout.initScale();


    }

    /**
     * Rebuilds orderPromotions from the promotions cartManager reports for the order, skipping
     * disabled ones. Each record gets a new GUID and the current cart id, so calling this also
     * creates an order id when none exists.
     */
    private void getOrderPromotion() {
        List<IPromotion> promotions = cartManager.getOrderPromotions();
        orderPromotions.clear();
        for (IPromotion promotion : promotions) {
            if (!promotion.isDisabled()) {
                OrderPromotion orderPromotion = new OrderPromotion();
                // The GUIDs are new on every rebuild, so records from an earlier rebuild are
                // dropped, not updated.
                orderPromotion.id = RandomGUID.getGId(UserInfo.getDeviceId());
                orderPromotion.orderId = getCashierId();
                orderPromotion.promotionId = promotion.getGid();
                orderPromotion.createTime = System.currentTimeMillis();
                orderPromotion.offPrice = promotion.getOffPrice();
                orderPromotions.add(orderPromotion);
            }
        }
    }

    /**
     * Loads the shop's promotions into an emptied cartManager and builds the first orderPromotions
     * list.
     */
    private void initPromotion() {
        cartManager.clearPromotions();
        cartManager.addPromotionList(PromotionModel.getPromotion(context,
                PosApp.get(context).mAppDatabase.promotionDao().getPromotion(UserInfo.getShopId())));
        cartManager.fresh();
        getOrderPromotion();
    }

    private void initPermission() {
        // Without the sales-create permission the settlement button is disabled, but the cart can
        // still be filled.
        if (!UserInfo.getPermissions().contains("v1:sales:create")) {
            BigToast.getInstance().showToast(context, "无收银权限");
            binding.settlementBtn.setEnabled(false);
        }

        // The refund button and its divider appear only when both return permissions are present.
        binding.refundBtn.setVisibility(UserInfo.getPermissions().contains("v1:sales:return") &&
                UserInfo.getPermissions().contains("v1:sales:returnGoods") ? View.VISIBLE : View.GONE);
        binding.refundLine.setVisibility(UserInfo.getPermissions().contains("v1:sales:return") && UserInfo.getPermissions().contains("v1:sales:returnGoods") ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches to refund mode. A non-empty normal cart is first parked as a resting order so it is
     * not lost, then the cart, member and promotions are cleared and the refund styling is
     * applied.
     */
    private void refundMode() {
        // restingOrder needs items. The mode check keeps a refund cart from ever being parked.
        if (cartItems != null && cartItems.size() != 0 && mode == MODE_NORMAL) {
            restingOrder();
        }
        mode = MODE_REFUND;
        binding.refundBtn.setText("返回收银");
        binding.refundBtn.setTextColor(0xffffffff);
        binding.refundBtn.setBackgroundResource(R.color.teal_200);
        binding.refundText.setVisibility(View.VISIBLE);
        binding.restingOrderBtn.setVisibility(View.GONE);
        binding.restingOrderLine.setVisibility(View.GONE);
        binding.takeOrderBtn.setVisibility(View.GONE);
        binding.takeOrderLine.setVisibility(View.GONE);
        binding.totalLayout.setBackgroundResource(R.color.blue_grey_200);
        binding.cashierList.setBackgroundResource(R.color.blue_grey_200);
        binding.noSkuLayout.setBackgroundResource(R.color.blue_grey_200);
        binding.quantityText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        binding.totalPriceText.setTextColor(ContextCompat.getColor(context, R.color.red_700));
        binding.settlementBtn.setBackgroundResource(R.color.red_700);
        binding.settlementBtn.setText("退货");
        // clearCashier already empties cartManager's items. The calls below also remove
        // promotions, which stay empty for the whole refund session because promotions are
        // reloaded only in normal mode.
        clearCashier();
        clearMember();
        binding.memberBtn.setVisibility(View.GONE);

        cartManager.clearPromotions();
        cartManager.clear();
        cartManager.fresh();

        // The adapter is told the mode so it can draw rows in refund style. The notify is needed
        // because the list was cleared in place.
        cashierAdapter.setMode(MODE_REFUND);
        cashierAdapter.notifyDataSetChanged();

        badgeView.setVisibility(View.GONE);
        binding.promotionBtn.setVisibility(View.GONE);

        // Sends the mode to the customer display. normalMode sends its own value.
        DualScreenUtils.getInstance().sendDualBroadcast("DUAL_SCREEN_SET_MODE", "3");
    }

    /**
     * 更改收银模式
     */
    private void normalMode() {
        // Also used to dismiss a finished sale whenever isClear is set. Any items in the cart are
        // discarded, so callers that must keep a cart park it first, as refundMode does.
        mode = MODE_NORMAL;
        binding.refundBtn.setText("退货");
        binding.refundBtn.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        binding.refundBtn.setBackgroundResource(R.color.brown_50);
        binding.refundText.setVisibility(View.GONE);
        binding.restingOrderBtn.setVisibility(View.VISIBLE);
        binding.restingOrderLine.setVisibility(View.VISIBLE);
        binding.takeOrderBtn.setVisibility(View.VISIBLE);
        binding.takeOrderLine.setVisibility(View.VISIBLE);
        binding.cashierList.setBackgroundResource(R.color.brown_50);
        binding.totalLayout.setBackgroundResource(R.color.brown_50);
        binding.noSkuLayout.setBackgroundResource(R.color.brown_50);
        binding.quantityText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        binding.totalPriceText.setTextColor(ContextCompat.getColor(context, R.color.teal_200));
        binding.settlementBtn.setBackgroundResource(R.color.teal_200);
        binding.settlementBtn.setText("结算");
        // Resets isClear, orderId and the remark in addition to emptying the cart.
        clearCashier();
        clearMember();
        binding.memberBtn.setVisibility(View.VISIBLE);
        // cashierAdapter must already exist. onCreateView guarantees this by calling initCashier
        // first.
        cashierAdapter.setMode(MODE_NORMAL);
        cashierAdapter.notifyDataSetChanged();
        badgeView.setVisibility(View.VISIBLE);
        // The order is clear items, drop old promotions, load the shop's current promotions, then
        // fresh, so a new sale always starts with the latest rules.
        cartManager.clear();
        cartManager.clearPromotions();
        cartManager.addPromotionList(PromotionModel.getPromotion(context,
                PosApp.get(context).mAppDatabase.promotionDao().getPromotion(UserInfo.getShopId())));
        cartManager.fresh();

        // Stays hidden until itemChanged finds promotions for a non-empty cart.
        binding.promotionBtn.setVisibility(View.GONE);

        DualScreenUtils.getInstance().sendDualBroadcast("DUAL_SCREEN_SET_MODE", "2");
    }

    private void initRestingOrderBadge() {
        // The badge number is the size of the resting-order query, and is recounted after parking,
        // taking and closing the take-order dialog.
        int size = PosApp.get(context).mAppDatabase.orderDao().queryRestingOrder().size();
        badgeView.bindTarget(binding.takeOrderBtn).setBadgeNumber(size);
    }

    /**
     * Shows every SKU of the shop and highlights the all-items entry. It uses categoryAdapter, so
     * initCategory must have run first, which onResume ensures.
     */
    private void initSku() {
        binding.allLayout.setBackgroundResource(R.color.teal_200);
        binding.allSkuText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        skus = PosApp.get(context).mAppDatabase.skuDao().queryAll(UserInfo.getShopId());
        skuAdapter = new SkuAdapter(context, skus, CashierFragment.this);
        binding.skuList.setAdapter(skuAdapter);
        clearSelected();
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化收银
     */
    private void initCashier() {
        // Shows the cart area and attaches a new adapter over the same cartItems list. takeOrder
        // calls this again after restoring a parked cart.
        binding.noSkuLayout.setVisibility(View.GONE);
        binding.settlementImage.setVisibility(View.GONE);
        binding.cartLayout.setVisibility(View.VISIBLE);
        cashierAdapter = new CashierAdapter(context, cartItems, this);
        binding.cashierList.setAdapter(cashierAdapter);

        // Stack-from-end keeps new rows at the bottom, next to where itemChanged scrolls.
        cashierManager = (LinearLayoutManager) Objects.requireNonNull(binding.cashierList.getLayoutManager());
        //设置滚动栏底部开始
        cashierManager.setStackFromEnd(true);
        binding.cashierList.setLayoutManager(cashierManager);

        // The scale setting defaults to false and printing defaults to true. The same scale flag
        // decides whether the scale panel or the empty-cart text shows.
        binding.scaleCheck.setChecked(MMKV.defaultMMKV().decodeBool("DEVICE_SETTING_KEY_SCALE_ENABLE"));
        binding.printCheck.setChecked(MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_ENABLE", true));
        binding.scaleLayout.setVisibility(MMKV.defaultMMKV().decodeBool("DEVICE_SETTING_KEY_SCALE_ENABLE") ? View.VISIBLE : View.GONE);
        binding.noSkuText.setVisibility(MMKV.defaultMMKV().decodeBool("DEVICE_SETTING_KEY_SCALE_ENABLE") ? View.GONE : View.VISIBLE);
    }

    private void initSearch() {
        // Tapping a search result goes straight to addOrderItem, the same path as tapping a SKU
        // card.
        searchAdapter = new SkuSearchAdapter(context, searchSku, this::addOrderItem);
        binding.skuSearchList.setAdapter(searchAdapter);
        binding.skuSearchList.addItemDecoration(new CommonItemDecoration(ScreenUtils.dpToPx(8)));
        // Shows the clear icon only while the search box has text.
        binding.searchEdit.addTextChangedListener(new SimpleTextWatcher((sequence, start, before, count) -> {
            if (TextUtils.isEmpty(sequence)) {
                binding.deleteImage.setVisibility(View.INVISIBLE);
            } else {
                binding.deleteImage.setVisibility(View.VISIBLE);
            }
        }));
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only an Enter key-down with a non-null event searches. Enter with empty text is
            // still consumed but does nothing, and other actions return false so the default
            // handling runs.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                //点击搜索按钮的业务逻辑
                if (!TextUtils.isEmpty(binding.searchEdit.getText())) {
                    // The query is lowercased before the barcode search. A new adapter is needed
                    // because searchSku now refers to a new list.
                    searchSku = PosApp.get(context).mAppDatabase.skuDao().queryListByBarcode(
                            StringUtils.getLower(binding.searchEdit.getText().toString()),
                            UserInfo.getShopId()
                    );
                    searchAdapter = new SkuSearchAdapter(context, searchSku, this::addOrderItem);
                    binding.skuSearchList.setAdapter(searchAdapter);
                    ScreenUtils.hideKeyboard(binding.searchEdit);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Splits the shop's categories into top-level entries, those whose parentId is "0", and their
     * children. For each parent it scans every category, and it relinks selectCategory to the
     * fresh objects. Example: A(id 1, parent "0") and B(id 2, parent "1") with B selected gives
     * parentList [A] and childList [[B]], marks A and B selected, and makes selectCategory the new
     * B.
     */
    private void getCategoryList() {
        List<Category> categories = PosApp.get(context).mAppDatabase.skuDao().queryCategory(UserInfo.getShopId());
        parentList.clear();
        childList.clear();
        for (int i = 0; i < categories.size(); i++) {
            // parentId is compared with equals, so every category needs a non-null parentId.
            if (categories.get(i).parentId.equals("0")) {
                if (selectCategory != null && selectCategory.id.equals(categories.get(i).id)) {
                    selectCategory = categories.get(i);
                    categories.get(i).isSelected = true;
                }
                parentList.add(categories.get(i));
                List<Category> childs = new ArrayList<>();
                for (Category category : categories) {
                    if (category.parentId.equals(categories.get(i).id)) {
                        if (selectCategory != null && selectCategory.id.equals(category.id)) {
                            selectCategory = category;
                            // When a child is selected, its parent is marked too, so the group row
                            // shows as part of the selection.
                            categories.get(i).isSelected = true;
                            category.isSelected = true;
                        }
                        childs.add(category);
                    }
                }
                childList.add(childs);
            }
        }
    }

    private void initCategory() {
        getCategoryList();
        // A new adapter is built on each call, so the flags set in getCategoryList show at once.
        categoryAdapter = new CategoryAdapter(context, parentList, childList);
        binding.categoryList.setAdapter(categoryAdapter);

        //设置一级分类点击事件
        binding.categoryList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (isClear) {
                normalMode();
            }
            clearSelected();
            parentList.get(groupPosition).isSelected = true;
            selectCategory = parentList.get(groupPosition);
            binding.categoryList.expandGroup(groupPosition);
            categoryAdapter.notifyDataSetChanged();
            // Loads the SKUs whose category id is the group's id and clears the all-items
            // highlight.
            skus = PosApp.get(context).mAppDatabase.skuDao().querySkuByCategory(parentList.get(groupPosition).id, UserInfo.getShopId());
            skuAdapter = new SkuAdapter(context, skus, CashierFragment.this);
            binding.skuList.setAdapter(skuAdapter);
            binding.allLayout.setBackgroundResource(R.color.brown_50);
            binding.allSkuText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            return true;
        });

        //设置二级分类点击事件
        binding.categoryList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            if (isClear) {
                normalMode();
            }
            clearSelected();
            parentList.get(groupPosition).isSelected = true;
            childList.get(groupPosition).get(childPosition).isSelected = true;
            selectCategory = childList.get(groupPosition).get(childPosition);
            categoryAdapter.notifyDataSetChanged();
            skus = PosApp.get(context).mAppDatabase.skuDao().querySkuByCategory(childList.get(groupPosition).get(childPosition).id, UserInfo.getShopId());
            skuAdapter = new SkuAdapter(context, skus, CashierFragment.this);
            binding.skuList.setAdapter(skuAdapter);
            binding.allLayout.setBackgroundResource(R.color.brown_50);
            binding.allSkuText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            return true;
        });

        //展示时一级分类只能展示一个二级分类
        binding.categoryList.setOnGroupExpandListener(groupPosition -> {
            int groupCount = binding.categoryList.getExpandableListAdapter().getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                if (groupPosition != i) {
                    binding.categoryList.collapseGroup(i);
                }
            }
        });
    }

    /**
     * Computes the promotion-adjusted rows on a new thread, then moves them to the main thread as
     * JSON. The Gson round trip means cartItems receives freshly deserialized OrderItem objects. All
     * UI work happens in onNext and onComplete, so a caller's notifyDataSetChanged right after
     * this call still sees the old rows. getCashierId here allocates an order id if none exists
     * yet.
     */
    private void itemChanged() {
        Observable.create((ObservableEmitter<String> emitter) -> {
            emitter.onNext(new Gson().toJson(OrderItem.getPromotionItem(context, getCashierId(), cartManager.getItems())));
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new ApiObserver<String>() {
            @Override
            public void onNext(String json) {
                // cartItems is cleared and refilled in place, never reassigned, because CashierAdapter
                // was built around this same list instance.
                cartItems.clear();
                cartItems.addAll(new Gson().fromJson(json, new TypeToken<List<OrderItem>>() {
                }.getType()));
            }

            @Override
            public void onComplete() {
                // Rebuilt after the items so the saved promotion records match the pricing just
                // computed.
                getOrderPromotion();
                L.d("promotion:" + new Gson().toJson(cartManager.getPromotionList()));
                L.d("cartManager.item:" + new Gson().toJson(cartManager.getItems()));
                // The promotion button appears only in normal mode and only when cartManager has
                // promotions.
                if (mode == MODE_NORMAL && cartManager.getPromotionList() != null && cartManager.getPromotionList().size() != 0) {
                    binding.promotionBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.promotionBtn.setVisibility(View.GONE);
                }

                // An empty result resets the cart, which also drops orderId, and reloads
                // promotions in normal mode, so the next item starts a fresh order with the
                // current rules.
                if (cartItems.size() == 0) {
                    clearCashier();
                    cartManager.clear();
                    cartManager.clearPromotions();
                    if (mode == MODE_NORMAL) {
                        cartManager.addPromotionList(PromotionModel.getPromotion(context,
                                PosApp.get(context).mAppDatabase.promotionDao().getPromotion(UserInfo.getShopId())));
                    }
                } else {
                    binding.cartLayout.setVisibility(View.VISIBLE);
                    binding.noSkuLayout.setVisibility(View.GONE);
                }
                setCashierPrice();
                cashierAdapter.notifyDataSetChanged();
                cashierManager.scrollToPositionWithOffset(cashierAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                // The customer display receives the same rows the cashier list shows.
                DualScreenUtils.getInstance().sendDualBroadcast("DUAL_SCREEN_SET_CASHIER", new Gson().toJson(cartItems));
            }
        });
    }

    /**
     * Clears the selection flag on every category at both levels before a new one is marked.
     */
    private void clearSelected() {
        for (Category parent : parentList) {
            parent.isSelected = false;
        }
        for (List<Category> childs : childList) {
            for (Category child : childs) {
                child.isSelected = false;
            }
        }
    }

    /**
     * The total is rounded half-up to two places for display only. Example: a pay total of 12.345
     * shows as 12.35.
     */
    private void setCashierPrice() {
        binding.quantityText.setText("共" + cartManager.getCount() + "件");
        binding.totalPriceText.setText("总计  " + cartManager.getPayTotal().setScale(2, RoundingMode.HALF_UP).toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen after a finished sale resets it, so the completed cart is not shown
        // again on return.
        if (isClear) {
            normalMode();
        }
    }

    /**
     * Parks the current cart under its order id with payState 0, the pay total, the shop, and the
     * member if any. Items come from cartItems. clearCashier then drops orderId, so the next sale gets
     * a new id.
     */
    private void restingOrder() {
        String cashierId = getCashierId();
        OrderDao orderDao = PosApp.get(context).mAppDatabase.orderDao();
        RestingOrder restingOrder = new RestingOrder(cashierId, System.currentTimeMillis());
        restingOrder.payState = 0;
        restingOrder.totalPrice = cartManager.getPayTotal();
        restingOrder.shopId = UserInfo.getShopId();
        if (binding.memberBtn.getMember() != null) {
            restingOrder.memberId = binding.memberBtn.getMember().memberGid;
        }
        orderDao.insert(restingOrder);
        // Items are stored under the same cashierId as the header row, which is how takeOrder gets
        // them back later.
        orderDao.insertAll(RestingOrderItem.getFromOrder(cartItems, cashierId));
        clearCashier();
        clearMember();
        // clearCashier emptied cartItems in place, so the adapter has to be told.
        cashierAdapter.notifyDataSetChanged();
        initRestingOrderBadge();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearBtn:
                // Almost every case begins this way: with a finished sale on screen, the first
                // press resets to normal mode.
                if (isClear) {
                    normalMode();
                }
                // In normal mode, items and promotions are reset and itemChanged republishes the
                // empty cart later. clearCashier and clearMember then run at once, before that
                // asynchronous update arrives.
                if (mode == MODE_NORMAL) {
                    cartManager.clear();
                    cartManager.clearPromotions();
                    cartManager.addPromotionList(PromotionModel.getPromotion(context,
                            PosApp.get(context).mAppDatabase.promotionDao().getPromotion(UserInfo.getShopId())));
                    itemChanged();
                    getOrderPromotion();
                    clearCashier();
                    clearMember();
                } else if (mode == MODE_REFUND) {
                    clearCashier();
                    cartManager.clear();
                }
                binding.promotionBtn.setVisibility(View.GONE);
                break;
            case R.id.remarkBtn:
                if (isClear) {
                    normalMode();
                }
                // The remark is kept until the cart is cleared and is stored by insertOrder or
                // insertRefund.
                new RemarkDialog(context, result -> remark = result).show();
                break;
            case R.id.restingOrderBtn:
                // While a finished sale is displayed, this press only resets. Parking needs a
                // non-empty cart.
                if (isClear) {
                    normalMode();
                } else {
                    if (cartItems != null && cartItems.size() != 0) {
                        restingOrder();
                    } else {
                        BigToast.getInstance().showToast(context, "请添加商品到购物车");
                    }
                }
                break;
            case R.id.allLayout:
                if (isClear) {
                    normalMode();
                }
                selectCategory = null;
                initSku();
                break;
            case R.id.memberBtn:
                // The member control has two states. In the button state, picking a member gives
                // cartManager its level and discount (as a BigDecimal) and reprices the cart. In
                // the content state, the member can be removed only when the cart is empty.
                if (binding.memberBtn.getStatus() == MemberBtnLayout.STATUS_BTN) {
                    if (isClear) {
                        normalMode();
                    }
                    new ChooseMemberDialog(context, result -> {
                        binding.memberBtn.setMember(result);
                        binding.memberBtn.showContent();
                        cartManager.setMember(new QlMemberModel(binding.memberBtn.getMember().level, new BigDecimal(binding.memberBtn.getMember().discount)));
                        itemChanged();
                    }).show();
                } else if (binding.memberBtn.getStatus() == MemberBtnLayout.STATUS_CONTENT) {
                    if (cartItems.size() > 0) {
                        BigToast.getInstance().showToast(context, "清除会员信息前请清空购物车");
                    } else {
                        clearMember();
                        itemChanged();
                    }
                }
                break;
            case R.id.takeOrderBtn:
                if (isClear) {
                    normalMode();
                } else {
                    // The double-click guard keeps a second dialog from opening. Closing the
                    // dialog recounts the badge.
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        TakeOrderDialog dialog = new TakeOrderDialog(context, CashierFragment.this);
                        dialog.show();
                        dialog.setOnDismissListener(dialog1 -> initRestingOrderBadge());
                    }
                }
                break;
            case R.id.settlementBtn:
                // Settlement has its own throttle, which shows a toast when pressed too soon.
                if (!SettlementNoDoubleClickUtils.isDoubleClick()) {
                    if (isClear) {
                        normalMode();
                    } else {
                        if (cartItems != null && cartItems.size() != 0) {
                            if (mode == MODE_NORMAL) {
                                // The order, items and promotions are written before
                                // SettlementActivity opens, and the activity gets the raw pay
                                // total as a string, the order id and the member as JSON.
                                insertOrder();
                                Intent intent = new Intent();
                                L.d("当前渠道：" + DeviceInfoUtils.getMetaData(context, "CHANNEL_NAME"));
                                intent.setClass(context, SettlementActivity.class);
                                intent.putExtra("price", cartManager.getPayTotal().toString());
                                intent.putExtra("orderId", getCashierId());
                                if (binding.memberBtn.getMember() != null) {
                                    intent.putExtra("member", new Gson().toJson(binding.memberBtn.getMember()));
                                }
                                startActivityForResult(intent, ContextRequestCode.SETTLEMENT);
                            } else if (mode == MODE_REFUND) {
                                // insertRefund makes the prices negative in cartItems, so the
                                // items JSON sent next already carries refund prices.
                                insertRefund();
                                Intent intent = new Intent();
                                intent.setClass(context, SingleRefundActivity.class);
                                intent.putExtra("id", getCashierId());
                                intent.putExtra("items", new Gson().toJson(cartItems));
                                startActivityForResult(intent, ContextRequestCode.REFUND);
                            }
                        } else {
                            BigToast.getInstance().showToast(context, "请添加商品到购物车");
                        }
                    }
                } else {
                    BigToast.getInstance().showToast(context, "结算操作频繁，请稍后再试");
                }
                break;
            case R.id.cancelBtn:
                if (isClear) {
                    normalMode();
                }
                // Closes the search panel, shows the categories again and hides the keyboard.
                binding.searchLayout.setVisibility(View.GONE);
                binding.categoryLayout.setVisibility(View.VISIBLE);
                binding.searchEdit.setText("");
                ScreenUtils.hideKeyboard(binding.searchEdit);
                break;
            case R.id.refundBtn:
                if (mode == MODE_NORMAL) {
                    refundMode();
                } else {
                    normalMode();
                }
                break;
            case R.id.promotionBtn:
                // The dialog returns one Boolean per promotion, by index. A null entry leaves that
                // promotion alone, and an entry equal to Boolean.FALSE passes true to
                // setPromotion. Example: [TRUE, null, FALSE] sets promotion 0 with false, skips 1
                // and sets 2 with true, then trigger and itemChanged reprice.
                new PromotionDialog(context, cartManager.getPromotionList(), chooses -> {
                    for (int i = 0; i < cartManager.getPromotionList().size(); i++) {
                        if (chooses.get(i) != null) {
                            cartManager.setPromotion(cartManager.getPromotionList().get(i), chooses.get(i) == Boolean.FALSE);
                        }
                    }
                    cartManager.trigger();
                    itemChanged();
                    cashierAdapter.notifyDataSetChanged();
                }).show();
                break;
            case R.id.deleteImage:
                binding.searchEdit.setText("");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful settlement leaves the paid cart visible with a stamp and sets isClear, so
        // the next action resets it. The member is dropped now. A cancelled result changes nothing
        // and the cart can be settled again.
        if (requestCode == ContextRequestCode.SETTLEMENT && resultCode == Activity.RESULT_OK) {
            binding.settlementImage.setVisibility(View.VISIBLE);
            binding.settlementImage.setImageResource(R.mipmap.image_settlement);
            DualScreenUtils.getInstance().sendDualBroadcast("DUAL_SCREEN_SET_SETTLEMENT_STATUS", "");
            isClear = true;
            mode = MODE_SETTLEMENT_DONE;
            cashierAdapter.setMode(MODE_SETTLEMENT_DONE);
            cashierAdapter.notifyDataSetChanged();
            binding.promotionBtn.setVisibility(View.GONE);
            binding.searchLayout.setVisibility(View.GONE);
            binding.categoryLayout.setVisibility(View.VISIBLE);
            clearMember();
        } else if (requestCode == ContextRequestCode.REFUND && resultCode == Activity.RESULT_OK) {
            binding.settlementImage.setVisibility(View.VISIBLE);
            binding.settlementImage.setImageResource(R.mipmap.image_refund);
            DualScreenUtils.getInstance().sendDualBroadcast("DUAL_SCREEN_SET_SETTLEMENT_STATUS", "");
            isClear = true;
            mode = MODE_REFUND_DONE;
            cashierAdapter.setMode(MODE_REFUND_DONE);
            cashierAdapter.notifyDataSetChanged();
            binding.searchLayout.setVisibility(View.GONE);
            binding.promotionBtn.setVisibility(View.GONE);
            binding.categoryLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isPressed filters out changes made by code, such as setChecked in initCashier, so only
        // user presses are saved.
        if (!button.isPressed()) {
            return;
        }

        // Both settings go to the default MMKV store. Turning on the scale also shows its panel
        // and initializes it.
        if (button.getId() == R.id.printCheck) {
            MMKV.defaultMMKV().putBoolean("CASHIER_PRINT_KEY_ENABLE", isChecked);
        } else if (button.getId() == R.id.scaleCheck) {
            MMKV.defaultMMKV().encode("DEVICE_SETTING_KEY_SCALE_ENABLE", isChecked);
            binding.scaleLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            binding.noSkuText.setVisibility(isChecked ? View.GONE : View.VISIBLE);

            if (isChecked) {
                binding.scaleLayout.initScale();
            }
        }
    }

    /**
     * The shared reset for the cart contents. It does not change mode, member or promotions, and
     * it sends an empty list to the customer display.
     */
    private void clearCashier() {
        isClear = false;
        orderId = null;
        cartItems.clear();
        cartManager.clear();
        remark = "";
        setCashierPrice();
        binding.promotionBtn.setVisibility(View.GONE);
        binding.settlementImage.setVisibility(View.GONE);
        binding.cartLayout.setVisibility(View.GONE);
        binding.noSkuLayout.setVisibility(View.VISIBLE);
        DualScreenUtils.getInstance().sendDualBroadcast("DUAL_SCREEN_SET_CASHIER", new Gson().toJson(cartItems));
    }

    /**
     * Clears the member from both the button and cartManager, then shows the button state again.
     */
    private void clearMember() {
        binding.memberBtn.setMember(null);
        cartManager.setMember(null);
        binding.memberBtn.showBtn();
    }

    private void insertRefund() {
        // The refund header uses the cart id, the pay total as both total and paid price, the item
        // count, the remark and the REFUND_SIGNAL type. deleteOrderItem is called with this id
        // before the items are written.
        Refund refund = new Refund(getCashierId(), System.currentTimeMillis());
        refund.payState = 0;
        refund.totalPrice = cartManager.getPayTotal();
        refund.payPrice = cartManager.getPayTotal();
        refund.count = cartManager.getCount();
        refund.remark = remark;
        refund.type = PayType.REFUND_SIGNAL;
        refund.shopId = UserInfo.getShopId();
        PosApp.get(context).mAppDatabase.orderDao().insert(refund);
        PosApp.get(context).mAppDatabase.orderDao().deleteOrderItem(getCashierId());
        long lastId = 0;
        // abs then negate gives a negative price either way: 3.50 and -3.50 both become -3.50, so
        // a second run over the same list keeps them negative.
        for (OrderItem item : cartItems) {
            item.createdTime = System.currentTimeMillis();
            // Item ids come from the clock in milliseconds; each id is raised past the previous
            // one, which keeps successive ids apart.
            item.id = Math.max(System.currentTimeMillis(), lastId + 1);
            lastId = item.id;
            item.orderId = getCashierId();
            // Prices in cartItems are made negative in place. The items JSON later passed to
            // SingleRefundActivity therefore already carries negative prices.
            item.price = item.price.abs().negate();
            PosApp.get(context).mAppDatabase.orderDao().insert(item);
        }
        // The whole refund header and items are sent to the app log under the "pay" tag.
        PosApp.get(context).sendLog("pay", "添加退款订单，基础内容：" + new Gson().toJson(refund) + " 商品内容：" + new Gson().toJson(cartItems));
    }

    private void insertOrder() {
        // version is set to the creation time in milliseconds, and the member id is recorded only
        // when a member is chosen.
        Order order = new Order(getCashierId(), System.currentTimeMillis());
        order.payState = 0;
        order.totalPrice = cartManager.getPayTotal();
        order.payPrice = cartManager.getPayTotal();
        order.count = cartManager.getCount();
        order.remark = remark;
        order.shopId = UserInfo.getShopId();
        order.version = System.currentTimeMillis();
        if (binding.memberBtn.getMember() != null) {
            order.memberId = binding.memberBtn.getMember().memberGid;
        }
        PosApp.get(context).mAppDatabase.orderDao().insert(order);
        L.d(new Gson().toJson(order));
        // orderId is non-null here because getCashierId above created it if needed.
        PosApp.get(context).mAppDatabase.orderDao().deleteOrderItem(orderId);
        long lastId = 0;
        for (OrderItem item : cartItems) {
            item.createdTime = System.currentTimeMillis();
            // With the clock still at 5000 for three items, the ids come out as 5000, 5001 and
            // 5002.
            item.id = Math.max(System.currentTimeMillis(), lastId + 1);
            lastId = item.id;
            item.orderId = getCashierId();
            PosApp.get(context).mAppDatabase.orderDao().insert(item);
        }
        // These records come from the latest itemChanged, so they match the prices being saved.
        for (OrderPromotion orderPromotion : orderPromotions) {
            PosApp.get(context).mAppDatabase.orderDao().insert(orderPromotion);
        }
        L.d("添加订单，基础内容：" + new Gson().toJson(order) + " 商品内容：" + new Gson().toJson(cartItems) + " 优惠内容：" + new Gson().toJson(orderPromotions));
        PosApp.get(context).sendLog("pay", "添加订单，基础内容：" + new Gson().toJson(order) + " 商品内容：" + new Gson().toJson(cartItems) + " 优惠内容：" + new Gson().toJson(orderPromotions));
    }

    /**
     * Adds one SKU. A scale-priced SKU takes the live weight when the scale is on and reads above
     * zero, and otherwise asks for weight and price in a dialog. Other SKUs are added by count.
     */
    private void addOrderItem(Sku sku) {
        if (isClear) {
            normalMode();
        }
        if (sku.priceMode == PriceMode.SCALE) {
            if (binding.scaleLayout.getWeight().compareTo(BigDecimal.ZERO) > 0 && MMKV.defaultMMKV().decodeBool("DEVICE_SETTING_KEY_SCALE_ENABLE")) {
                // Weight times 1000, truncated to int. In continuous mode only the increase since
                // the last reading counts: a weight of 1.250 after 0.800 gives 450. The reading is
                // then stored as the new baseline.
                cartManager.addWeighing(QlSkuModel.getQlSku(sku), MMKV.defaultMMKV().decodeBool("DEVICE_SETTING_KEY_SCALE_CONTINUE", false) ? binding.scaleLayout.getWeight().subtract(binding.scaleLayout.getLastScale()).multiply(new BigDecimal(1000)).intValue() : binding.scaleLayout.getWeight().multiply(new BigDecimal(1000)).intValue());
                binding.scaleLayout.setLastScale(new BigDecimal(binding.scaleLayout.getWeight().toString()));
                itemChanged();
            } else {
                //创建商品项
                OrderItem item = new OrderItem(sku.barcode, 0, orderId);
                item.total = BigDecimal.ZERO;
                item.discount = 100;
                item.priceMode = PriceMode.SCALE;
                item.price = sku.price;
                item.beforePrice = sku.price;
                item.name = sku.name;
                //显示商品对话框
                ScaleDialog scaleDialog = new ScaleDialog(context, item, -1,
                        new ScaleDialog.OnCashierDialogListener() {
                            @Override
                            public void onDialogSubmit(OrderItem item, int position) {
                                cartManager.addWeighing(QlSkuModel.getQlSku(sku), item.price, item.quantity);
                                itemChanged();
                            }

                            @Override
                            public void onDialogDelete(int position) {

                            }
                        });
                scaleDialog.show();
            }
        } else {
            // In refund mode SKUs go in as no-barcode lines at the SKU price with quantity 1. In
            // normal mode cartManager.add handles them.
            if (mode == MODE_REFUND) {
                cartManager.addNoBarcode(QlSkuModel.getQlSku(sku), sku.price, 1);
                itemChanged();
            } else {
                cartManager.add(QlSkuModel.getQlSku(sku));
                itemChanged();
            }
        }
    }

    @Override
    public void onSkuClick(Sku sku) {
        // A SKU card tap takes the same path as search and barcode input.
        addOrderItem(sku);
    }

    @Override
    public void onSearch() {
        // Swaps the category panel for the search panel and opens the keyboard.
        binding.categoryLayout.setVisibility(View.GONE);
        binding.searchLayout.setVisibility(View.VISIBLE);
        ScreenUtils.showKeyboard(binding.searchEdit);
    }

    @Override
    public void onAddSku() {
        // Needs the sku-add permission. The selected category id, if any, goes to
        // SkuDetailActivity, and the new item shows up when onResume reloads.
        if (UserInfo.getPermissions().contains("v1:sku:add")) {
            Intent intent = new Intent(context, SkuDetailActivity.class);
            intent.putExtra("type", SkuDetailActivity.TYPE_ADD);
            if (selectCategory != null) {
                intent.putExtra("category", selectCategory.id);
            }
            startActivity(intent);
        } else {
            BigToast.getInstance().showToast(context, "没有添加商品权限");
        }
    }

    @Override
    public void onTemporary() {
        if (isClear) {
            normalMode();
        }
        // getCashierId here can allocate the cart id. The entered price and quantity become a
        // temporary SKU line.
        new TemporaryDialog(context, getCashierId(), result -> {
            cartManager.addNoBarcode(QlSkuModel.getTemporarySku(result.price), result.price, result.quantity);
            itemChanged();
        }).show();
    }

    /**
     * 添加一件商品
     *
     * @param position 具体位置
     */
    @Override
    public void onPlus(int position) {
        // While a finished sale is shown, the press only resets the screen.
        if (isClear) {
            normalMode();
        } else {
            cartManager.increase(position);
            itemChanged();
        }
    }

    /**
     * 删除一件商品
     *
     * @param position 位置
     */
    @Override
    public void onReduce(int position) {
        if (isClear) {
            normalMode();
        } else if (cartItems.get(position).quantity != 1) {
            cartManager.decrease(position);
            itemChanged();
            cashierAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(int position) {
        if (isClear) {
            normalMode();
        } else if (cartItems.size() >= position + 1) {
            // Scale lines open ScaleDialog and others open CashierDialog. Both report back to this
            // fragment with the same position.
            if (cartItems.get(position).priceMode == PriceMode.SCALE) {
                ScaleDialog dialog = new ScaleDialog(context, cartItems.get(position), position, this);
                dialog.show();
            } else {
                CashierDialog dialog = new CashierDialog(context, cartItems.get(position), position, this);
                dialog.show();
            }
        }
    }

    /**
     * 完全删除商品
     *
     * @param position 位置
     */
    @Override
    public void onDelete(int position) {
        if (isClear) {
            normalMode();
        } else {
            // Removes the whole line from cartManager. The list refreshes once itemChanged
            // finishes.
            cartManager.remove(position);
            itemChanged();
        }
    }

    @Override
    public void onDialogDelete(int position) {
        if (cartManager.getItems().size() >= position - 1) {
            cartManager.remove(position);
            itemChanged();
            cashierAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDialogSubmit(OrderItem item, int position) {
        // Writes the dialog's quantity and price into cartManager at the position the dialog was
        // opened with.
        cartManager.setItem(position, item.quantity, item.price);
        itemChanged();
        cashierAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTake(RestingOrder order, List<RestingOrderItem> orderItems) {
        // A non-empty current cart is parked first, so taking an order never discards one.
        if (cartItems != null && cartItems.size() != 0) {
            restingOrder();
        }
        // Clearing drops orderId, so the restored cart gets a new id, not the resting order's.
        clearCashier();
        clearMember();
        // Without a member id the cart is restored at once. Otherwise the member is fetched first
        // so prices include the member discount.
        if (order.memberId == null) {
            takeOrder(order, orderItems);
        } else {
            getMember(order.memberId, order, orderItems);
        }
    }

    private void takeOrder(RestingOrder order, List<RestingOrderItem> orderItems) {
        // Items are rebuilt into cartManager from the stored rows, and itemChanged fills cartItems
        // later. The resting order and its items are then deleted.
        Objects.requireNonNull(cartItems).clear();
        RestingOrderItem.getFromRestingOrder(context, cartManager, orderItems);
        itemChanged();
        OrderDao orderDao = PosApp.get(context).mAppDatabase.orderDao();
        orderDao.delete(order);
        for (RestingOrderItem restingOrderItem : orderItems) {
            orderDao.delete(restingOrderItem);
        }
        // Recreates the cart adapter over the same list and shows the cart area. The badge is
        // recounted after the rows are deleted.
        initCashier();
        initRestingOrderBadge();
    }

    private void getMember(String memberId, RestingOrder order, List<RestingOrderItem> orderItems) {
        // A loading dialog stays up until the response or error arrives. Every path dismisses it
        // and then restores the cart, with or without the member.
        LoadingDialogUtil.getInstance().showDialog(context, "读取会员中，请稍后...");
        MemberRequest request = new MemberRequest();
        request.memberGid = memberId;

        RetrofitApi.getMemberProtocol(context).getMemberDetail(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<MemberDetailResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                BigToast.getInstance().showToast(CashierFragment.this.context, "加载挂单会员失败:" + e.message);
                LoadingDialogUtil.getInstance().dismissDialog();
                takeOrder(order, orderItems);
            }

            @Override
            public void onNext(MemberDetailResponse response) {
                super.onNext(response);
                LoadingDialogUtil.getInstance().dismissDialog();
                // Only response code "0000" applies the member. Any other code shows the message
                // and the cart is restored without one.
                if (response.code.equals("0000")) {
                    binding.memberBtn.setMember(MemberDetailResponse.getModel(response));
                    binding.memberBtn.showContent();
                    cartManager.setMember(new QlMemberModel(binding.memberBtn.getMember().level, new BigDecimal(binding.memberBtn.getMember().discount)));
                } else {
                    BigToast.getInstance().showToast(CashierFragment.this.context, "加载挂单会员失败:" + response.msg);
                }
                takeOrder(order, orderItems);
            }
        });
    }

    public void receiveBarcode(String barcode) {
        // Barcode-scanner input. It is first tried as a scale label, then looked up as a plain SKU
        // barcode.
        if (isClear) {
            normalMode();
        }
        PosApp.get(context).sendLog("scan", "position:cashier 内容：" + barcode);
        BarcodeScale barcodeScale = BarcodeScale.getScale(context, barcode);
        // A scale label carries its own price and weight, which are added directly without the
        // live scale reading.
        if (barcodeScale != null) {
            cartManager.addWeighing(QlSkuModel.getQlSku(barcodeScale.sku), barcodeScale.price, barcodeScale.weight);
            itemChanged();
            cashierAdapter.notifyDataSetChanged();
            binding.cartLayout.setVisibility(View.VISIBLE);
            binding.noSkuLayout.setVisibility(View.GONE);
            return;
        }
        Sku sku = PosApp.get(context).mAppDatabase.skuDao().queryByBarcode(barcode, UserInfo.getShopId());
        // An unknown barcode offers to create the SKU, with the barcode prefilled, only when the
        // user holds the add permission.
        if (sku == null) {
            if (UserInfo.getPermissions().contains("v1:sku:add")) {//没有添加权限不能创建商品
                new AlertDialog(context, "提示", "没有找到此商品，是否创建？", () -> {
                    Intent intent = new Intent(context, SkuDetailActivity.class);
                    intent.putExtra("barcode", barcode);
                    intent.putExtra("type", SkuDetailActivity.TYPE_ADD);
                    context.startActivity(intent);
                }).show();
            } else {
                BigToast.getInstance().showToast(context, "找不到商品");
            }
        } else {
            addOrderItem(sku);
        }
    }

    /**
     * Returns the current cart id, creating one from the device id on first use. It stays the same
     * until clearCashier sets it back to null.
     */
    private String getCashierId() {
        if (orderId == null) {
            orderId = RandomGUID.getGId(UserInfo.getDeviceId());
        }
        return orderId;
    }
}
