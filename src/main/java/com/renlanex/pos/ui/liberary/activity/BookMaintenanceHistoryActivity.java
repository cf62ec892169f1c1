/*
 * Shows either the repair history or the loss history of books, chosen by the intent extra "type",
 * as a paged list on one side and the selected record's book items on the other. refreshData
 * starts again from page 1 and onLoadMore asks for the next page; both go through
 * loadMaintenances, which requests 20 rows filtered by the date range and search word. The page,
 * hasMore, isLoading and requestSeq fields are shared by these methods. Each first page selects
 * its first row through chooseMaintenance, which fills the detail header and then fetches that
 * record's items by order number.
 */
package com.renlanex.pos.ui.liberary.activity;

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
import com.renlanex.pos.api.vo.liberary.model.BookMaintenanceHistory;
import com.renlanex.pos.api.vo.liberary.request.QueryBookHistoryItemRequest;
import com.renlanex.pos.api.vo.liberary.request.QueryBookHistoryRequest;
import com.renlanex.pos.api.vo.liberary.response.QueryBookHistoryItemResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryBookHistoryResponse;
import com.renlanex.pos.databinding.ActivityBookMaintenanceHistoryBinding;
import com.renlanex.pos.ui.liberary.adapter.BookMaintenanceHistoryAdapter;
import com.renlanex.pos.ui.liberary.adapter.BookMaintenanceHistoryItemAdapter;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BookMaintenanceHistoryActivity extends AppCompatActivity implements LoadMore.LoadMoreListener {

    private ActivityBookMaintenanceHistoryBinding b;
    private Context context;
    public static final int TYPE_REPAIR = 0;
    public static final int TYPE_LOSS = 1;
    /**
     * Read from the intent in onCreate; it picks both the title and which history endpoint
     * loadMaintenances calls.
     */
    private int type = TYPE_REPAIR;
    /**
     * 1-based page number; reset to 1 by refreshData and stepped back by the error paths when a
     * later page fails.
     */
    private int page = 1;
    /**
     * Set to the first page's list object, which is also handed to the adapter; later pages are
     * appended here before the adapter is notified, and chooseMaintenance reads rows from it by
     * position.
     */
    private List<BookMaintenanceHistory> billList;
    private BookMaintenanceHistoryAdapter adapter;
    /**
     * Cleared only when a later page comes back null or empty, after which onLoadMore stops asking
     * for pages until the next refresh.
     */
    private boolean hasMore = true;
    private boolean isLoading = false;
    /**
     * Raised by one for every list request; each response compares its captured value with this,
     * so only the newest request updates the screen. For example, if page 2 is sent as seq 3 and
     * the user then searches (seq 4), the seq 3 result is dropped.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        b = ActivityBookMaintenanceHistoryBinding.inflate(LayoutInflater.from(this));
        setContentView(b.getRoot());
        ActionBar actionBar = getSupportActionBar();
        // A missing extra means repair; any value other than TYPE_REPAIR takes the loss endpoint.
        type = getIntent().getIntExtra("type", TYPE_REPAIR);
        actionBar.setTitle(type == TYPE_REPAIR ? "报修" : "报失历史");
        actionBar.setDisplayHomeAsUpEnabled(true);
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        b.historyTimeLayout.setVisibility(View.GONE);
        // Picking a date range writes it into the label and reloads from page 1 with the new
        // startTime and endTime.
        b.historyTimeLayout.setClickListener(s -> {
            b.timeText.setText(s);
            refreshData();
        });

        b.listState.setLoadingResource(R.layout.layout_loading);
        b.listState.setRetryResource(R.layout.layout_retry);
        b.listState.setEmptyResource(R.layout.layout_order_list_empty);
        b.detailState.setEmptyResource(R.layout.layout_order_list_empty);
        // The detail pane stays empty until a record is selected.
        b.detailState.showEmpty();

        b.listState.setOnRetryClickListener(() -> refreshData());

        b.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only a hardware Enter key-down is handled; a null event returns false and leaves the
            // action to the default handling. An empty search word only shows a toast, so Enter
            // never reloads with an empty term.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                String searchWord = b.searchEdit.getText().toString();
                if (searchWord.length() == 0) {
                    BigToast.getInstance().showToast(context, "请填写搜索内容");
                } else {
                    refreshData();
                }
                return true;
            }
            return false;
        });
        ListenerUtils.setClickListener(this::onViewClicked, b.timeLayout);

        new LoadMore(this).attach(b.maintenanceList);
        refreshData();
    }

    private void refreshData() {
        hasMore = true;
        page = 1;
        // Cleared so a refresh proceeds even while a request is in flight; that older request's
        // response is then ignored through requestSeq.
        isLoading = false;
        loadMaintenances();
    }

    @Override
    public void onLoadMore() {
        // Ignores scroll triggers while a page is loading or after the last page, so the same page
        // is not asked for twice.
        if (hasMore && !isLoading) {
            page++;
            loadMaintenances();
        }
    }

    public void onViewClicked(View view) {
        if (b.historyTimeLayout.getVisibility() == View.GONE) {
            b.historyTimeLayout.setVisibility(View.VISIBLE);
            b.timeArrowImage.setImageResource(R.mipmap.ic_arrow_black_down);
        } else {
            b.historyTimeLayout.setVisibility(View.GONE);
            b.timeArrowImage.setImageResource(R.mipmap.ic_arrow_black_right);
        }
    }

    private void loadMaintenances() {
        // The full-screen loading state is shown only for the first page; later pages load under
        // the existing list.
        if (page == 1) {
            b.listState.showLoading();
        }
        isLoading = true;
        final int seq = ++requestSeq;

        QueryBookHistoryRequest request = new QueryBookHistoryRequest();
        request.beginTime = b.historyTimeLayout.startTime;
        request.endTime = b.historyTimeLayout.endTime;
        request.page = page;
        request.rows = 20;
        request.searchWord = b.searchEdit.getText().toString();

        Observable<QueryBookHistoryResponse> observable;
        if (type == TYPE_REPAIR) {
            observable = RetrofitApi.getLiberaryProtocol(this).getBookRepairHistory(request);
        } else {
            observable = RetrofitApi.getLiberaryProtocol(this).getBookLossHistory(request);
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<QueryBookHistoryResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                if (seq != requestSeq) {
                    return;
                }
                // A failed first page offers retry, while a failed later page rolls the page
                // number back so the next onLoadMore asks for the same page again.
                if (page == 1) {
                    b.listState.showRetry();
                } else {
                    page--;
                }
                isLoading = false;
            }

            @Override
            public void onNext(QueryBookHistoryResponse response) {
                super.onNext(response);
                if (seq != requestSeq) {
                    return;
                }
                if (response.code.equals("0000")) {
                    // A first page replaces the adapter and selects row 0, which starts the detail
                    // request; a null first page falls to the else branch and shows the empty
                    // state.
                    if (page == 1 && response.datas != null) {
                        billList = response.datas;
                        adapter = new BookMaintenanceHistoryAdapter(context, type, response.datas, position -> chooseMaintenance(position));
                        b.maintenanceList.setAdapter(adapter);
                        if (response.datas.size() > 0) {
                            b.listState.showContent();
                            chooseMaintenance(0);
                        } else {
                            b.listState.showEmpty();
                        }
                    } else {
                        // A later page is appended; an empty or null page marks the end of the
                        // list.
                        if (response.datas != null && response.datas.size() > 0) {
                            billList.addAll(response.datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            hasMore = false;
                            // Reached only when page 1 returned a success code with null datas.
                            if (page == 1) {
                                b.listState.showEmpty();
                            }
                        }
                    }
                } else {
                    // Any code other than "0000" is handled like a failed request: retry on page
                    // 1, otherwise the page number is rolled back.
                    BigToast.getInstance().showToast(context, "加载库存数据失败");
                    if (page == 1) {
                        b.listState.showRetry();
                    } else {
                        page--;
                    }
                }
                // Cleared on every path that got past the sequence check, so paging can continue.
                isLoading = false;
            }
        });
    }

    /**
     * Marks the row selected, fills the header from the list entry at that position, then loads
     * that order's book items into the detail pane. It expects billList and the adapter to be set
     * by a first-page load.
     */
    private void chooseMaintenance(int position) {
        b.detailState.showContent();
        adapter.setSelectPosition(position);
        adapter.notifyDataSetChanged();
        BookMaintenanceHistory item = billList.get(position);
        b.idText.setText("订单号：" + item.orderNum);
        b.orderTimeText.setText("时间：" + item.createTime);
        b.operatorText.setText("操作员：" + item.operatorName);
        b.historyInfoText.setText("共" + item.num + "本书籍");
        // Loading replaces the content until the items request answers with content or retry.
        b.detailState.showLoading();

        QueryBookHistoryItemRequest request = new QueryBookHistoryItemRequest();
        request.orderNum = billList.get(position).orderNum;
        RetrofitApi.getLiberaryProtocol(this)
                .getBookMaintenanceHistoryItem(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QueryBookHistoryItemResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        b.detailState.showRetry();
                    }

                    @Override
                    public void onNext(QueryBookHistoryItemResponse response) {
                        super.onNext(response);
                        if (response.code.equals("0000") && response.datas != null) {
                            // A new item adapter is built for every selection, so the pane always
                            // shows only the latest order's books.
                            BookMaintenanceHistoryItemAdapter adapter = new BookMaintenanceHistoryItemAdapter(context, response.datas);
                            b.bookList.setAdapter(adapter);
                            b.detailState.showContent();
                        } else {
                            BigToast.getInstance().showToast(context, "加载维护数据失败");
                            b.detailState.showRetry();
                        }
                    }
                });
    }
}
