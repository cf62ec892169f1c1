/*
 * Shows a paged list of bills fetched from the server, filtered by the picked time range and by
 * the "type" intent extra, and shows the selected bill's details in a second pane. refreshData
 * resets paging and calls loadExpresses, and onLoadMore moves to the next page. Each response is
 * checked against requestSeq, so only the newest request changes the screen. Page 1 builds a new
 * adapter and auto-selects the first bill. Later pages append to billList, which the adapter
 * shares, and chooseExpress fills the detail pane from it.
 */
package com.renlanex.pos.ui.express.activity;

import android.content.Context;
import android.os.Bundle;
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
import com.renlanex.pos.api.vo.express.model.ExpressBillModel;
import com.renlanex.pos.api.vo.express.request.ExpressLogQueryRequest;
import com.renlanex.pos.api.vo.express.response.ExpressLogQueryResponse;
import com.renlanex.pos.databinding.ActivityExpressHistoryBinding;
import com.renlanex.pos.ui.express.adapter.ExpressHistoryAdapter;
import com.renlanex.pos.ui.express.adapter.ExpressHistoryItemAdapter;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class ExpressHistoryActivity extends AppCompatActivity implements LoadMore.LoadMoreListener {
    private Context context;
    private ActivityExpressHistoryBinding binding;
    /**
     * One-based page index sent in the request; it is stepped back after a later page fails so the
     * next scroll asks for the same page again.
     */
    private int page = 1;
    private boolean hasMore = true;
    private boolean isLoading = false;
    /**
     * Bumped once per request and captured as seq; callbacks whose seq is no longer current return
     * early. For example, if a time change starts page 1 while page 3 is still loading, the page 3
     * reply is dropped.
     */
    private int requestSeq = 0;
    /**
     * The same list object handed to the adapter, so addAll on later pages shows up after
     * notifyDataSetChanged without a new adapter.
     */
    private List<ExpressBillModel> billList;
    private ExpressHistoryAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityExpressHistoryBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        // The extra defaults to 1; 1 gives the inbound-history title and any other value gives the
        // outbound one. The same value is sent as request.flag.
        Objects.requireNonNull(actionBar).setTitle(getIntent().getIntExtra("type",1)==1 ? "入库历史" : "出库历史");
        actionBar.setDisplayHomeAsUpEnabled(true);
        initView();

    }


    private void initView() {
        binding.historyTimeLayout.setVisibility(View.GONE);
        // Picking a time shows it and reloads from page 1; the range itself is read from startTime
        // and endTime when the request is built.
        binding.historyTimeLayout.setClickListener((time) -> {
            binding.timeText.setText(time);
            refreshData();
        });

        binding.listState.setLoadingResource(R.layout.layout_loading);
        binding.listState.setRetryResource(R.layout.layout_retry);
        binding.listState.setEmptyResource(R.layout.layout_order_list_empty);
        binding.detailState.setEmptyResource(R.layout.layout_inventory_query_empty);
        // The detail pane stays empty until chooseExpress runs for some bill.
        binding.detailState.showEmpty();
        binding.listState.setOnRetryClickListener(() -> {
            refreshData();
        });
        ListenerUtils.setClickListener(this::onViewClicked, binding.timeLayout);
        new LoadMore(this).attach(binding.expressList);
        refreshData();
    }

    /**
     * Clearing isLoading lets a refresh go ahead even while a page is in flight, because the older
     * reply will be discarded by the sequence check.
     */
    private void refreshData() {
        page = 1;
        hasMore = true;
        isLoading=false;
        loadExpresses();
    }
    public void onViewClicked(View view) {
        if (view.getId() == R.id.timeLayout) {
            if (binding.historyTimeLayout.getVisibility() == View.GONE) {
                binding.historyTimeLayout.setVisibility(View.VISIBLE);
                binding.timeArrowImage.setImageResource(R.mipmap.ic_arrow_black_down);
            } else {
                binding.historyTimeLayout.setVisibility(View.GONE);
                binding.timeArrowImage.setImageResource(R.mipmap.ic_arrow_black_right);
            }
        }
    }
    private void loadExpresses(){
        // Only the first page swaps the list for the loading layout; later pages load behind the
        // rows already shown.
        if(page==1){
            binding.listState.showLoading();
        }
       isLoading = true;
        final int seq = ++requestSeq;
        ExpressLogQueryRequest request = new ExpressLogQueryRequest();
        request.flag = getIntent().getIntExtra("type",1);
        request.beginTime = binding.historyTimeLayout.startTime;
        request.endTime = binding.historyTimeLayout.endTime;
        request.page = page;
        // Fixed page size of 20 rows.
        request.rows = 20;
        RetrofitApi.getExpressProtocol(this)
                .queryLog(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ExpressLogQueryResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                if (seq != requestSeq) {
                    return;
                }
                // A first-page failure leaves nothing to show, so the retry layout appears; a
                // later failure rolls page back, e.g. 3 to 2, so the next onLoadMore asks for 3
                // again.
                if(page == 1) {
                    binding.listState.showRetry();
                } else {
                    page--;
                }
                isLoading = false;
            }

            @Override
            public void onNext(ExpressLogQueryResponse response) {
                super.onNext(response);
                if (seq != requestSeq) {
                    return;
                }
                // Any code other than "0000" is handled like a failed request, with a toast added.
                if(!response.code.equals("0000")){
                    BigToast.getInstance().showToast(context,"加载数据失败");
                    if(page==1 ) {
                        binding.listState.showRetry();
                    } else {
                        page--;
                    }
                }else if(page==1 && response.datas != null){
                    billList = response.datas;
                    adapter = new ExpressHistoryAdapter(context, response.datas, (position) -> {
                        chooseExpress(position);
                    });
                    binding.expressList.setAdapter(adapter);
                    if(response.datas.size()>0){
                        binding.listState.showContent();
                        chooseExpress(0);
                    }else{
                        binding.listState.showEmpty();
                    }
                }else{
                    if(response.datas != null && response.datas.size() > 0){
                        billList.addAll(response.datas);
                        adapter.notifyDataSetChanged();
                    }else{
                        hasMore = false;
                        if(page==1){
                            binding.listState.showEmpty();
                        }
                    }
                }
               isLoading = false;
            }
        });
    }

    /**
     * Moves the highlight to position, repaints the list, then fills the detail pane from
     * billList; position must be a valid index into billList.
     */
    private void chooseExpress(int position) {
        binding.detailState.showContent();
        adapter.setSelectPosition(position);
        adapter.notifyDataSetChanged();
       ExpressBillModel bill = billList.get(position);
       // createTime goes through the Joda DateTime constructor and is shown to the minute on a
       // 24-hour clock.
       binding.expressTimeText.setText("时间："+ new DateTime(bill.createTime).toString("yyyy-MM-dd HH:mm"));
       binding.operatorText.setText("操作员："+bill.operator);
        ExpressHistoryItemAdapter itemAdapter = new ExpressHistoryItemAdapter(this, bill.billItems);
        binding.skuList.setAdapter(itemAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        // Prevents overlapping requests and stops requests once a page came back empty.
        if(hasMore && !isLoading){
            page++;
            loadExpresses();
        }
    }
}
