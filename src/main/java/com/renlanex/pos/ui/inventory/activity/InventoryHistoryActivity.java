/*
 * Shows a paged history of one kind of inventory bill, picked by the "type" intent extra, with a
 * bill list beside a detail pane for the chosen bill and its item rows. The filters (a time range
 * from historyTimeLayout, an optional supplier and a bill number typed in the search box) all go
 * through refreshData, which resets paging and calls loadInventories. Page 1 of a response
 * replaces the list. Later pages, asked for through onLoadMore, are appended to billList. The
 * shared requestSeq counter lets only the newest request's callback touch the screen, while page,
 * hasMore and isLoading keep loads from overlapping and undo a failed page step.
 */
package com.renlanex.pos.ui.inventory.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.inventory.model.BillModel;
import com.renlanex.pos.api.vo.inventory.request.BillQueryRequest;
import com.renlanex.pos.api.vo.inventory.response.BillQueryResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynSupplierModel;
import com.renlanex.pos.constant.InventoryType;
import com.renlanex.pos.databinding.ActivityInventoryHistoryBinding;
import com.renlanex.pos.ui.inventory.adapter.InventoryHistoryAdapter;
import com.renlanex.pos.ui.inventory.adapter.InventoryHistoryItemAdapter;
import com.renlanex.pos.ui.inventory.dialog.ChooseInventorySupplierDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class InventoryHistoryActivity extends AppCompatActivity implements LoadMore.LoadMoreListener
{
    private ActivityInventoryHistoryBinding binding;
    private Context context;

    private InventoryHistoryAdapter adapter;
    /**
     * The same list instance is handed to the adapter on page 1, so later pages added to it in
     * place appear after notifyDataSetChanged, and chooseInventory reads positions from it.
     */
    private List<BillModel> billList;

    /**
     * Replaced in onCreate from the intent. It then drives the title, which filters are visible,
     * the request's billType and the layout of the detail pane.
     */
    private int type = InventoryType.QUICK_IN;

    /**
     * Pages count from 1. hasMore turns false once a later page comes back with no rows, and
     * isLoading blocks onLoadMore while a request is out.
     */
    private int page = 1;
    private boolean hasMore = true;
    private boolean isLoading = false;
    private SynSupplierModel selectSupplier;
    /**
     * Null means the query carries no bill number filter.
     */
    private String orderId = null;
    /**
     * Each load takes the next value and its callbacks compare against it, so a slower response
     * from before a filter change is dropped.
     */
    private int requestSeq = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityInventoryHistoryBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ActionBar ab = getSupportActionBar();
        // Read before the title is set, because the title is built from the type.
        type = getIntent().getIntExtra("type", InventoryType.QUICK_IN);
        // requireNonNull throws if the activity's theme provides no action bar.
        Objects.requireNonNull(ab).setTitle(InventoryType.getTypeDescribe(type) + "历史");
        ab.setDisplayHomeAsUpEnabled(true);

        initView();
    }

    private void initView()
    {
        binding.historyTimeLayout.setVisibility(View.GONE);
        // The picked range is only shown here. The request reads startTime and endTime from the
        // layout itself each time it loads.
        binding.historyTimeLayout.setClickListener(time -> {
            binding.timeText.setText(time);
            refreshData();
        });

        binding.listState.setLoadingResource(R.layout.layout_loading);
        binding.listState.setRetryResource(R.layout.layout_retry);
        binding.listState.setEmptyResource(R.layout.layout_order_list_empty);
        binding.detailState.setEmptyResource(R.layout.layout_inventory_query_empty);
        // The detail pane stays empty until a bill is selected.
        binding.detailState.showEmpty();

        binding.listState.setOnRetryClickListener(InventoryHistoryActivity.this::refreshData);

        binding.searchEdit.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Editor actions fired by the soft keyboard can arrive with a null event and are
            // passed on unhandled, so only an Enter key-down runs a search.
            if (keyEvent==null)return false;
            if (keyEvent.getKeyCode()== KeyEvent.KEYCODE_ENTER&&keyEvent.getAction()== KeyEvent.ACTION_DOWN){
                // An empty box with no active search only shows a toast. If a search was active,
                // the box clears the filter and reloads every bill.
                if (binding.searchEdit.getText().toString().length()==0){
                    if (orderId==null){
                        BigToast.getInstance().showToast(context,"请填写搜索内容");
                    }else {
                        orderId = null;
                        refreshData();
                    }
                }else {
                    // orderId stays set after this and is sent as billNo on every later refresh,
                    // including time and supplier changes, until the box is cleared.
                    orderId = textView.getText().toString();
                    refreshData();
                }
                // Returning true consumes the Enter press so it is not handled again.
                return true;
            }
            return false;
        });

        // supplier filter only applies to types 3 and 4
        if (type!=InventoryType.PURCHASE&&type!=InventoryType.REJECT){
            binding.supplierLayout.setVisibility(View.GONE);
        }else {
            binding.supplierLayout.setVisibility(View.VISIBLE);
            binding.supplierText.setText(selectSupplier==null?"全部供应商":selectSupplier.name);

        }

        // Any type code above 4 hides the search box, so orderId stays null for those types.
        if (type>4){
            binding.editLayout.setVisibility(View.GONE);
        }else {
            binding.editLayout.setVisibility(View.VISIBLE);
        }

        // Both views route to onViewClicked, which branches on the view id.
        ListenerUtils.setClickListener(this::onViewClicked,binding.timeLayout,binding.supplierText);
        // This activity is the listener given to LoadMore, and it asks for the next page through
        // onLoadMore.
        LoadMore loadMore = new LoadMore(this);
        loadMore.attach(binding.inventoryList);

        refreshData();
    }

    /**
     * timeLayout toggles the time picker and flips the arrow. supplierText opens the supplier
     * dialog with the current choice. A null result shows all suppliers and leaves supplierGid off
     * later requests.
     */
    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.timeLayout:
                if (binding.historyTimeLayout.getVisibility()==View.GONE){
                    binding.historyTimeLayout.setVisibility(View.VISIBLE);
                    binding.timeArrowImage.setImageResource(R.mipmap.ic_arrow_black_down);

                }else {
                    binding.historyTimeLayout.setVisibility(View.GONE);
                    binding.timeArrowImage.setImageResource(R.mipmap.ic_arrow_black_right);
                }

                break;
            case R.id.supplierText:
                ChooseInventorySupplierDialog dialog = new ChooseInventorySupplierDialog(context, selectSupplier, supplier -> {
                    selectSupplier = supplier;
                    binding.supplierText.setText(selectSupplier==null?"全部供应商":selectSupplier.name);
                    refreshData();
                });
                dialog.show();
                break;
        }
    }

    private void refreshData()
    {
        // isLoading is cleared so a new filter loads even while an older request is out. The older
        // result is then discarded by the requestSeq check.
        page = 1;
        hasMore = true;
        isLoading = false;
        loadInventories();
    }

    private void loadInventories()
    {
        // Only the first page swaps the list for the loading view. Later pages load behind the
        // rows already shown.
        if (page==1)binding.listState.showLoading();
        isLoading = true;
        // Captured per request so the callbacks below can tell whether a newer load has started
        // since.
        final int seq = ++requestSeq;
        BillQueryRequest request = new BillQueryRequest();
        request.beginTime = binding.historyTimeLayout.startTime;
        request.endTime = binding.historyTimeLayout.endTime;
        request.page = page;
        // Fixed page size of 20 rows per request.
        request.rows = 20;
        if (selectSupplier!=null)request.supplierGid = selectSupplier.supplierGid;
        // The screen's type is translated by InventoryType.getType before it is sent as the bill
        // type.
        request.billType = InventoryType.getType(type);
        request.billNo = orderId;

        RetrofitApi.getInventoryProtocol(this)
                .queryBills(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BillQueryResponse>()
                {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e)
                    {
                        super.onError(e);
                        // A failed first page shows the retry view. A failed later page steps page
                        // back, for example from 3 to 2, so the next onLoadMore asks for page 3
                        // again.
                        if (seq!=requestSeq)return;
                        if (page==1){
                            binding.listState.showRetry();
                        }else {
                            page--;
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onNext(BillQueryResponse billQueryResponse)
                    {
                        super.onNext(billQueryResponse);
                        if (seq!=requestSeq)return;
                        // Any code other than "0000" is handled like an error: a toast, retry on
                        // page 1, or a page step back otherwise.
                        if (!billQueryResponse.code.equals("0000"))
                        {
                            BigToast.getInstance().showToast(context, "加载库存数据失败");
                            if (page==1){
                                binding.listState.showRetry();
                            }else {
                                page--;
                            }
                        } else if (page==1&&billQueryResponse.datas!=null)
                        {
                            billList = billQueryResponse.datas;
                            adapter = new InventoryHistoryAdapter(context, type, billQueryResponse.datas, position -> chooseInventory(position));
                            binding.inventoryList.setAdapter(adapter);
                            if (billQueryResponse.datas.size()>0){
                                binding.listState.showContent();
                                chooseInventory(0);
                            }else {
                                binding.listState.showEmpty();
                            }
                        } else if (billQueryResponse.datas != null&&billQueryResponse.datas.size()>0)
                        {
                            billList.addAll(billQueryResponse.datas);
                            adapter.notifyDataSetChanged();
                        }else {
                            hasMore = false;
                            if (page==1)binding.listState.showEmpty();
                        }
                        // Cleared after every branch, including failures, so onLoadMore can run
                        // again.
                        isLoading = false;
                    }
                });

    }

    /**
     * The position must be valid in billList. The method highlights the row, fills the header
     * fields, sets the extra lines, summary and column titles by type, and rebuilds the item list
     * for the chosen bill.
     */
    private void chooseInventory(int position)
    {
        binding.detailState.showContent();
        adapter.setSelectPosition(position);
        adapter.notifyDataSetChanged();
        BillModel bill = billList.get(position);
        binding.idText.setText("订单号："+bill.billNo);
        // billTime is handed to Joda's DateTime and formatted down to the minute.
        binding.orderTimeText.setText("时间："+new DateTime(bill.billTime).toString("yyyy-MM-dd HH:mm"));
        binding.operatorText.setText("操作员："+bill.userName);

        // Types 1, 2 and 5 show no extra line. Types 3 and 4 show the supplier, type 6 the
        // transfer status and the destination shop, and any other type the remark.
        switch (type){
            case InventoryType.QUICK_IN:
            case InventoryType.QUICK_OUT:
            case InventoryType.TAKING:
                binding.more1Text.setVisibility(View.GONE);
                binding.more2Text.setVisibility(View.GONE);
                break;

            case InventoryType.PURCHASE:
            case InventoryType.REJECT:
                binding.more1Text.setVisibility(View.VISIBLE);
                binding.more2Text.setVisibility(View.GONE);
                binding.more1Text.setText("供应商："+bill.supplierName);
                break;

            case InventoryType.TRANSFER:
                binding.more1Text.setVisibility(View.VISIBLE);
                binding.more2Text.setVisibility(View.VISIBLE);
                binding.more1Text.setText("状态："+bill.transferStatus);
                binding.more2Text.setText("调往门店："+bill.inShopName);

                break;

            default:
                binding.more1Text.setVisibility(View.VISIBLE);
                binding.more2Text.setVisibility(View.GONE);
                binding.more1Text.setText("备注："+bill.remark);
                break;
        }

        // Sets the summary line and column titles by type. TAKING drops quantity and money totals
        // and shows counted, previous and difference columns instead.
        switch (type){
            case InventoryType.QUICK_IN:
            case InventoryType.QUICK_OUT:
            case InventoryType.PURCHASE:
            case InventoryType.REJECT:
                binding.skuInfoText.setText("共"+(bill.items==null?0:bill.items.size())+"种商品  数量："+bill.totalQuantity+"  合计：￥"+bill.totalPrice);
                binding.title2Text.setText("进货价");
                binding.title3Text.setText("数量");
                binding.title4Text.setText("单位");
                binding.title5Text.setText("小计");
                break;

            case InventoryType.TRANSFER:
                // Same layout as the purchase types, but the price column and total are labelled
                // as delivery amounts.
                binding.skuInfoText.setText("共"+(bill.items==null?0:bill.items.size())+"种商品  数量："+bill.totalQuantity+"  配送金额合计：￥"+bill.totalPrice);
                binding.title2Text.setText("配送价");
                binding.title3Text.setText("数量");
                binding.title4Text.setText("单位");
                binding.title5Text.setText("小计");

                break;
            case InventoryType.USE:
                binding.skuInfoText.setText("共"+(bill.items==null?0:bill.items.size())+"种商品  数量："+bill.totalQuantity);
                binding.title2Text.setText("进货价");
                binding.title3Text.setText("数量");
                binding.title4Text.setText("单位");
                binding.title5Text.setText("小计");
                break;

            case InventoryType.LOSS:
                binding.skuInfoText.setText("共"+(bill.items==null?0:bill.items.size())+"种商品  数量："+bill.totalQuantity);
                binding.title2Text.setText("进货价");
                binding.title3Text.setText("数量");
                binding.title4Text.setText("原因");
                binding.title5Text.setText("小计");
                break;

            case InventoryType.TAKING:
                binding.skuInfoText.setText("共"+(bill.items==null?0:bill.items.size())+"种商品");
                binding.title2Text.setText("单位");
                binding.title3Text.setText("实盘数");
                binding.title4Text.setText("原库存数");
                binding.title5Text.setText("差异数");
                break;
        }

        // A new item adapter is built for each selection from that bill's items.
        InventoryHistoryItemAdapter itemAdapter = new InventoryHistoryItemAdapter(this, type, bill.items);
        binding.skuList.setAdapter(itemAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The home arrow closes the screen, and the item is still passed to the superclass.
        if (id == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore()
    {
        // Ignored once paging has ended or while a request is out. Otherwise the page is advanced
        // before the load reads it.
        if (hasMore&&!isLoading){
            page++;
            loadInventories();
        }
    }
}
