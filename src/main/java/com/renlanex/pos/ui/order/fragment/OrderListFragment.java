/*
 * Shows orders from the order API as a paged, searchable list alongside a detail panel for the
 * selected order. loadOrders requests 20 rows per page, filtered by the time range in
 * historyTimeLayout and by the search text, read as an order number or a barcode. Page 1 replaces
 * the list and selects its first row. Later pages, triggered by LoadMore scrolling, are appended
 * to the same list. chooseOrderDetail fetches one order, fills the panel and sets
 * selectOrderModel, which the print and refund actions read. Two generation counters make
 * callbacks from superseded requests do nothing. refreshData restarts paging from page 1.
 */
package com.renlanex.pos.ui.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.order.model.OrderModel;
import com.renlanex.pos.api.vo.order.request.QueryOrderRequest;
import com.renlanex.pos.api.vo.order.response.QueryOneOrderResponse;
import com.renlanex.pos.api.vo.order.response.QueryOrderResponse;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.constant.OrderType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.order.Refund;
import com.renlanex.pos.databinding.FragmentOrderListBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.PrinterData;
import com.renlanex.pos.ui.cashier.activity.OrderRefundActivity;
import com.renlanex.pos.ui.order.adapter.OrderListAdapter;
import com.renlanex.pos.ui.order.adapter.OrderPayAdapter;
import com.renlanex.pos.ui.order.adapter.OrderPromotionAdapter;
import com.renlanex.pos.ui.order.adapter.OrderSkuAdapter;
import com.renlanex.pos.utils.NetworkUtils;
import com.renlanex.pos.utils.NoDoubleClickUtils;
import com.renlanex.pos.widget.AlertDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;
import com.renlanex.widget.SimpleItemSelectedListener;
import com.renlanex.widget.SimpleTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.joda.time.DateTime;

/**
 * LoadMore, attached to orderList in initView, calls back into onLoadMore when the list is
 * scrolled toward its end.
 */
public class OrderListFragment extends Fragment implements LoadMore.LoadMoreListener {

    private FragmentOrderListBinding binding;

    /**
     * Null until a first page with non-null datas arrives. After that it is the same list instance
     * the adapter holds, so appending here and calling notifyDataSetChanged updates the rows
     * shown.
     */
    private List<OrderModel> orders;
    private OrderListAdapter adapter;
    /**
     * These values equal spinner positions, because the spinner listener stores the selected
     * position directly in queryType.
     */
    private static final int QUERY_BY_ORDER = 0;//通过订单号查询
    private static final int QUERY_BY_BARCODE = 1;//通过条形码查询

    /**
     * Any other value leaves both orderGid and barcode unset in the request, so the search text is
     * not sent.
     */
    private int queryType = QUERY_BY_ORDER;
    private Context context;
    /**
     * Replaced only by a successful detail response, and read by the print button and the refund
     * flow at click time.
     */
    private OrderModel selectOrderModel;

    /**
     * Page numbers start at 1. hasMore becomes false once a page comes back empty, and isLoading
     * keeps onLoadMore from starting a second request while one is in flight.
     */
    private int page = 1;
    private boolean hasMore = true;
    private boolean isLoading = false;
    /**
     * Each request increments its counter and captures the new value. A callback whose captured
     * value no longer matches returns at once, so only the latest list or detail request touches
     * the UI.
     */
    private int loadGeneration = 0;
    private int detailGeneration = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for layout inflation, API calls, toasts, dialogs and the database lookup in
        // insertRefund.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is built from the attached context instead of the inflater parameter.
        binding = FragmentOrderListBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Wires all listeners and sets the initial view states, then starts the first load. LoadMore
     * must be attached before refreshData so scrolling works once rows arrive.
     */
    private void initView() {
        binding.historyTimeLayout.setVisibility(View.GONE);
        // Choosing a time range updates its label and reloads from page 1 with the new startTime
        // and endTime.
        binding.historyTimeLayout.setClickListener(str -> {
            binding.timeText.setText(str);
            refreshData();
        });

        binding.listState.setLoadingResource(R.layout.layout_loading);
        binding.listState.setRetryResource(R.layout.layout_retry);
        binding.listState.setEmptyResource(R.layout.layout_order_list_empty);
        binding.listState.setOnRetryClickListener(this::refreshData);
        // The list starts in the loading state, and the detail panel shows its empty view until a
        // row is chosen.
        binding.listState.showLoading();

        binding.detailState.setLoadingResource(R.layout.layout_loading);
        binding.detailState.setRetryResource(R.layout.layout_retry);
        binding.detailState.setEmptyResource(R.layout.layout_order_detail_empty);
        binding.detailState.showEmpty();
        // Retry refetches the detail for the row the adapter currently marks as selected.
        binding.detailState.setOnRetryClickListener(() -> chooseOrderDetail(adapter.getSelectPosition()));

        // The clear icon is visible only while the search field holds text. Typing alone never
        // triggers a search.
        binding.searchEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if (TextUtils.isEmpty(s)) {
                binding.deleteImage.setVisibility(View.INVISIBLE);
            } else {
                binding.deleteImage.setVisibility(View.VISIBLE);
            }
        }));

        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only a hardware Enter key-down event starts a search. Editor actions that arrive
            // with a null event return false and get the default handling.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                refreshData();
                return true;
            }
            return false;
        });

        binding.typeSpinner.setOnItemSelectedListener(new SimpleItemSelectedListener((parent, view, position, id) -> {
            queryType = position;
            if (position == OrderListFragment.QUERY_BY_ORDER) {
                binding.searchEdit.setHint("请输入订单号");
            } else if (position == OrderListFragment.QUERY_BY_BARCODE) {
                binding.searchEdit.setHint("请输入商品编码");
            }
        }));
        // One handler serves the time toggle, the print button and the clear icon. It dispatches
        // on the view id.
        ListenerUtils.setClickListener(this::onViewClicked, binding.timeLayout, binding.printBtn, binding.deleteImage);

        LoadMore loadMore = new LoadMore(this);
        loadMore.attach(binding.orderList);

        refreshData();
    }

    /**
     * Resets paging state before loading. Clearing isLoading lets a new request start even while
     * an older one is pending. The older one's callback is then ignored, because loadOrders
     * increments loadGeneration.
     */
    private void refreshData() {
        hasMore = true;
        page = 1;
        isLoading = false;
        loadOrders();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timeLayout:
                // Toggles the time picker panel and flips the arrow icon to match.
                if (binding.historyTimeLayout.getVisibility() == View.GONE) {
                    binding.historyTimeLayout.setVisibility(View.VISIBLE);
                    binding.timeArrowImage.setImageResource(R.mipmap.ic_arrow_black_down);
                } else {
                    binding.historyTimeLayout.setVisibility(View.GONE);
                    binding.timeArrowImage.setImageResource(R.mipmap.ic_arrow_black_right);
                }
                break;
            case R.id.deleteImage:
                // Clearing the text does not reload. The list keeps its current results until the
                // next search.
                binding.searchEdit.setText("");
                break;
            case R.id.printBtn:
                // A rapid second tap is ignored so the same receipt is not printed twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (selectOrderModel != null) {
                    // Only printers that DeviceUtils reports as TYPE_ESC receive the receipt.
                    // Other printer types are skipped.
                    for (Printer printer : DeviceUtils.printer) {
                        if (DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_ESC) {
                            // The receipt bytes are built from the selected order's header, items
                            // and payments, and each matching printer is handed the same list.
                            List<byte[]> receipt = PrinterData.getCashierData(true, 0, selectOrderModel.orderGid,
                                    OrderModel.getOrder(selectOrderModel), OrderModel.getOrderItem(selectOrderModel),
                                    OrderModel.getPayItem(selectOrderModel), 0, null);
                            printer.write(context, receipt);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Marks the row as selected, then fetches the full order by orderGid. For example, tapping row
     * 2 and then row 5 quickly raises detailGeneration to 1 and then 2. When row 2's response
     * arrives, 1 != 2, so it is dropped and the panel shows row 5.
     */
    private void chooseOrderDetail(int position) {
        binding.detailState.showLoading();
        adapter.setSelectPosition(position);
        adapter.notifyDataSetChanged();
        // The position must be valid for orders. The adapter's click callback, detail retry, and
        // page-1 loading with 0 all pass one.
        OrderModel model = orders.get(position);
        final int detailRequest = ++detailGeneration;
        RetrofitApi.getOrderProtocol(context).queryOrderInfo(model.orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QueryOneOrderResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        super.onError(responseException);
                        // A stale failure must not switch the panel to retry while a newer request
                        // is loading.
                        if (detailRequest != detailGeneration) {
                            return;
                        }
                        binding.detailState.showRetry();
                    }

                    @Override
                    public void onNext(QueryOneOrderResponse queryOneOrderResponse) {
                        super.onNext(queryOneOrderResponse);
                        if (detailRequest != detailGeneration) {
                            return;
                        }
                        // "0000" marks success. Any other code shows retry and a toast, and leaves
                        // selectOrderModel unchanged.
                        if (!queryOneOrderResponse.code.equals("0000")) {
                            binding.detailState.showRetry();
                            BigToast.getInstance().showToast(context, "加载订单数据失败");
                        } else {
                            binding.detailState.showContent();
                            selectOrderModel = QueryOneOrderResponse.getModel(queryOneOrderResponse);
                            binding.orderIdText.setText("订单号：" + selectOrderModel.orderGid);
                            binding.orderTimeText.setText("订单时间：" + selectOrderModel.orderTime);
                            binding.statusText.setText("状态：" + OrderType.getStatusDescribe(selectOrderModel.status));
                            binding.operatorText.setText("操作员：" + selectOrderModel.cashierUserName);
                            binding.quantityText.setText("商品数量：" + selectOrderModel.skuCount);
                            binding.priceText.setText("应收金额：" + selectOrderModel.totalAmt);
                            // Shown only when the amount is non-null and numerically nonzero.
                            // compareTo ignores scale, so "0.00" also hides the line. Non-numeric
                            // text makes the BigDecimal constructor throw NumberFormatException.
                            if (selectOrderModel.discountAmt != null && new BigDecimal(selectOrderModel.discountAmt).compareTo(BigDecimal.ZERO) != 0) {
                                binding.discountPriceText.setVisibility(View.VISIBLE);
                                binding.discountPriceText.setText("优惠金额：" + selectOrderModel.discountAmt);
                            } else {
                                binding.discountPriceText.setVisibility(View.GONE);
                            }
                            binding.finalPriceText.setText("实收金额：" + selectOrderModel.payAmt);

                            // The item, payment and promotion lists get fresh adapters on every
                            // successful detail load.
                            List<OrderItem> orderItems = OrderModel.getOrderItem(selectOrderModel);
                            OrderSkuAdapter orderSkuAdapter = new OrderSkuAdapter(context, orderItems);
                            binding.skuList.setAdapter(orderSkuAdapter);

                            OrderPayAdapter orderPayAdapter = new OrderPayAdapter(context, selectOrderModel.payWayList);
                            binding.payList.setAdapter(orderPayAdapter);

                            OrderPromotionAdapter orderPromotionAdapter = new OrderPromotionAdapter(context, selectOrderModel.orderPromotions);
                            binding.orderPromotionList.setAdapter(orderPromotionAdapter);

                            // The member section appears only for orders with a member. Each
                            // balance line is hidden separately when its value is null.
                            if (selectOrderModel.member == null) {
                                binding.memberLayout.setVisibility(View.GONE);
                            } else {
                                binding.memberLayout.setVisibility(View.VISIBLE);
                                binding.memberNameText.setText("姓名：" + selectOrderModel.member.name);
                                binding.memberPhoneText.setText("手机号：" + selectOrderModel.member.phone);
                                binding.memberTypeText.setText("会员等级：" + selectOrderModel.member.cardTitle);
                                if (selectOrderModel.member.beforeBalance != null) {
                                    binding.beforeBalanceText.setVisibility(View.VISIBLE);
                                    binding.beforeBalanceText.setText("消费前余额：" + selectOrderModel.member.beforeBalance);
                                } else {
                                    binding.beforeBalanceText.setVisibility(View.GONE);
                                }
                                if (selectOrderModel.member.afterBalance != null) {
                                    binding.balanceText.setVisibility(View.VISIBLE);
                                    binding.balanceText.setText("消费后余额：" + selectOrderModel.member.afterBalance);
                                } else {
                                    binding.balanceText.setVisibility(View.GONE);
                                }
                            }

                            // Branches on the status field of the response rather than on the
                            // model. Paid orders can be refunded and printed, refunded orders show
                            // refund details, and every other status hides all three.
                            if (queryOneOrderResponse.status == OrderType.ALREADY_PAY) {
                                // The refund button appears only when the user's permissions
                                // contain "v1:sales:return".
                                binding.refundBtn.setVisibility(UserInfo.getPermissions().contains("v1:sales:return") ? View.VISIBLE : View.GONE);
                                binding.refundLayout.setVisibility(View.GONE);
                                // The listener is reassigned on each load and reads
                                // selectOrderModel when clicked, so it acts on the order loaded
                                // most recently.
                                binding.refundBtn.setOnClickListener(v -> {
                                    if (NoDoubleClickUtils.isDoubleClick()) {
                                        return;
                                    }
                                    new AlertDialog(context, "提示", "确认对此订单进行退款吗？", () -> {
                                        // The network check runs before anything is recorded, so
                                        // no local refund row is written while offline.
                                        if (!NetworkUtils.isAvailable(context)) {
                                            BigToast.getInstance().showToast(context, "请检查网络");
                                        } else {
                                            // A local Refund row is written before
                                            // OrderRefundActivity starts. Items and payments go to
                                            // that activity as Gson JSON strings, and its
                                            // RESULT_OK is handled in onActivityResult.
                                            insertRefund(selectOrderModel);
                                            Intent intent = new Intent();
                                            intent.putExtra("id", selectOrderModel.orderGid);
                                            intent.putExtra("items", new Gson().toJson(OrderModel.getOrderItem(selectOrderModel)));
                                            intent.putExtra("pays", new Gson().toJson(selectOrderModel.payWayList));
                                            intent.putExtra("date", selectOrderModel.orderTime);
                                            intent.setClass(context, OrderRefundActivity.class);
                                            startActivityForResult(intent, ContextRequestCode.REFUND);
                                        }
                                    }).show();
                                });
                                binding.printBtn.setVisibility(View.VISIBLE);
                            } else if (queryOneOrderResponse.status == OrderType.ALREADY_REFUND) {//已退款
                                binding.refundBtn.setVisibility(View.GONE);
                                binding.refundLayout.setVisibility(View.VISIBLE);
                                binding.refundOrderTimeText.setText("销售时间：" + selectOrderModel.refundTime);
                                // The refund amount shown is the order's payAmt.
                                binding.refundPriceText.setText("退款金额：" + selectOrderModel.payAmt);
                                binding.refundOperatorText.setText("操作员：" + selectOrderModel.refundOperateUserName);
                                binding.printBtn.setVisibility(View.GONE);
                            } else {
                                binding.refundBtn.setVisibility(View.GONE);
                                binding.refundLayout.setVisibility(View.GONE);
                                binding.printBtn.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    /**
     * Records a whole-order refund locally, keyed by orderGid and the current time. The total is
     * negated and payPrice stays positive. For example, totalAmt "35.00" becomes -35.00, and
     * skuCount "2.5" rounds half-up to count 3, while "2.4" gives 2. The insert runs on the
     * calling thread, which is the main thread in the refund dialog callback.
     */
    private void insertRefund(OrderModel model) {
        Refund refund = new Refund(model.orderGid, System.currentTimeMillis());
        refund.payState = 0;
        refund.totalPrice = new BigDecimal(model.totalAmt).negate();
        refund.payPrice = new BigDecimal(model.payAmt);
        refund.count = new BigDecimal(model.skuCount).setScale(0, RoundingMode.HALF_UP).intValue();
        refund.type = 0;
        refund.remark = "整单退款";
        PosApp.get(context).mAppDatabase.orderDao().insert(refund);
    }


    /**
     * 加载订单数据
     */
    private void loadOrders() {
        // Set before the request so onLoadMore cannot start another page meanwhile.
        isLoading = true;
        final int generation = ++loadGeneration;
        // Only the first page covers the list with the loading view. Later pages load behind the
        // existing rows.
        if (page == 1) {
            binding.listState.showLoading();
        }
        QueryOrderRequest queryOrderRequest = new QueryOrderRequest();
        // Both bounds are sent as local-time strings in the yyyy-MM-dd HH:mm:ss pattern.
        queryOrderRequest.startTime = new DateTime(binding.historyTimeLayout.startTime).toString("yyyy-MM-dd HH:mm:ss");
        queryOrderRequest.endTime = new DateTime(binding.historyTimeLayout.endTime).toString("yyyy-MM-dd HH:mm:ss");
        if (queryType == QUERY_BY_ORDER) {
            // The text is sent as typed, including an empty string.
            queryOrderRequest.orderGid = binding.searchEdit.getText().toString();
        } else if (queryType == QUERY_BY_BARCODE) {
            queryOrderRequest.barcode = binding.searchEdit.getText().toString();
        }
        queryOrderRequest.page = page;
        queryOrderRequest.rows = 20;

        RetrofitApi.getOrderProtocol(context).queryOrder(queryOrderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QueryOrderResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        super.onError(responseException);
                        if (generation != loadGeneration) {
                            return;
                        }
                        // A failed later page decrements page, so the next scroll asks for the
                        // same page again. For example, if page 3 fails, page goes back to 2, and
                        // the next onLoadMore makes it 3 again.
                        if (page == 1) {
                            binding.listState.showRetry();
                        } else {
                            page--;
                        }
                        // A stale callback returns before this line. That is harmless, because
                        // refreshData already reset isLoading and the newer request set it again.
                        isLoading = false;
                    }

                    @Override
                    public void onNext(QueryOrderResponse queryOrderResponse) {
                        super.onNext(queryOrderResponse);
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (!queryOrderResponse.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "加载订单数据失败");
                            if (page == 1) {
                                binding.listState.showRetry();
                            } else {
                                page--;
                            }
                        } else {
                            // The first page replaces the list. orders and the new adapter are
                            // given the same list instance, so later pages append through orders.
                            // If datas is null on page 1, control reaches the last branch, which
                            // clears hasMore and shows the empty view.
                            if (page == 1 && queryOrderResponse.datas != null) {
                                orders = queryOrderResponse.datas;
                                adapter = new OrderListAdapter(context, queryOrderResponse.datas, position -> chooseOrderDetail(position));
                                binding.orderList.setAdapter(adapter);
                                if (queryOrderResponse.datas.size() > 0) {
                                    binding.listState.showContent();
                                    chooseOrderDetail(0);
                                } else {
                                    binding.listState.showEmpty();
                                }
                            } else if (queryOrderResponse.datas != null && queryOrderResponse.datas.size() > 0) {
                                // Appends through orders, the list the adapter already holds.
                                orders.addAll(queryOrderResponse.datas);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty or null page ends paging. Page stays at the empty
                                // page's number, and the empty view appears only if nothing was
                                // loaded on page 1.
                                hasMore = false;
                                if (page == 1) {
                                    binding.listState.showEmpty();
                                }
                            }
                        }
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Increments page only when another page may exist and no request is running. If the load
        // fails, the error path decrements page again.
        if (hasMore && !isLoading) {
            page++;
            loadOrders();
        }
    }

    /**
     * 收到扫描的条形码
     *
     * @param barcode 条形码
     */
    public void receiveBarcode(String barcode) {
        // The scan is logged before searching.
        PosApp.get(context).sendLog("scan", "position:order 内容：" + barcode);
        //直接搜索
        binding.searchEdit.setText(barcode);
        // queryType is not changed, so the scanned code is searched as whatever the spinner
        // currently selects, either an order number or a barcode.
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the refund screen reloads the list. A cancelled or failed
        // refund screen leaves the list unchanged.
        if (requestCode == ContextRequestCode.REFUND && resultCode == Activity.RESULT_OK) {
            // refreshData resets paging and reloads from page 1, so
            // the refunded order shows its new status.
            refreshData();
        }
    }
}
