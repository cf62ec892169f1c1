/*
 * Lists the borrowing history of one book, received as Gson JSON under the "book" extra and
 * filtered by a date range and a borrow/return status. initView sets the default range from the
 * start of the current week up to now, shows the book summary, attaches LoadMore to the list and
 * calls refreshData. Each filter change restarts paging through refreshData, and onLoadMore
 * requests the next page; both go through loadData, which asks for 20 rows per page. page,
 * hasMore, isLoading and requestId are shared by these paths so that a page is not requested twice
 * and replies to superseded requests are dropped.
 */
package com.renlanex.pos.ui.liberary.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.liberary.model.BookHistory;
import com.renlanex.pos.api.vo.liberary.model.BookInfo;
import com.renlanex.pos.api.vo.liberary.request.BookHistoryRequest;
import com.renlanex.pos.api.vo.liberary.response.BookHistoryResponse;
import com.renlanex.pos.databinding.ActivityBookHistoryBinding;
import com.renlanex.pos.ui.liberary.adapter.BookHistoryAdapter;
import com.renlanex.pos.ui.liberary.dialog.BookHistoryDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * 借阅历史页面
 */
public class BookHistoryActivity extends AppCompatActivity implements LoadMore.LoadMoreListener {
    private Context context;
    private ActivityBookHistoryBinding binding;
    private BookHistoryAdapter adapter;
    private BookInfo bookInfo;
    /**
     * Status filter sent with each request; it starts as TYPE_ALL and is replaced by the choice
     * made in BookHistoryDialog.
     */
    private int status = BookHistoryDialog.TYPE_ALL;
    /**
     * 1-based number of the last requested page; when a later page fails it is stepped back, so
     * the next scroll asks for that page again.
     */
    private int page = 1;
    /**
     * onLoadMore proceeds only while hasMore is true and isLoading is false. hasMore becomes false
     * when a later page returns no rows, or when page 1 returns null datas.
     */
    private boolean hasMore = true;
    private boolean isLoading = false;
    /**
     * Incremented for every request. Each observer compares the id it captured with this value and
     * ignores its reply if a newer request has started.
     */
    private int requestId;
    /**
     * Range bounds in epoch millis; setDate turns them into the yyyy-MM-dd strings startDate and
     * endDate that are sent to the server.
     */
    private long startTime;
    private long endTime;
    private String startDate;
    private String endDate;
    /**
     * List the adapter shows; replaced on page 1 and appended to on later pages.
     */
    private List<BookHistory> histories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityBookHistoryBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setTitle("借阅历史");
        //设置返回键
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        //设置返回键图标
        supportActionBar.setHomeAsUpIndicator(R.mipmap.ic_title_back_arrow);
        //初始化View
        initView();
        ListenerUtils.setClickListener(this::onViewClicked, binding.timeStartText, binding.timeEndText, binding.typeText);

    }

    /**
     * set商品信息
     */
    private void setContent() {
        binding.nameText.setText("商品名称：" + bookInfo.skuName);
        binding.publisherText.setText("出版社：" + bookInfo.press);
        binding.isbnText.setText("ISBN编码：" + bookInfo.isbn);
        binding.positionText.setText("所在位置：" + bookInfo.bookshelfCode);
        binding.numberText.setText("在馆数/馆藏数：" + bookInfo.existence + "/" + bookInfo.bookNum);
    }

    /**
     * set筛选的时间
     */
    private void setDate() {
        // Only the date part is sent and shown; for example, millis for 14:30 on some day become
        // just that day's yyyy-MM-dd.
        startDate = new DateTime(startTime).toString("yyyy-MM-dd");
        endDate = new DateTime(endTime).toString("yyyy-MM-dd");
        binding.timeStartText.setText(startDate);
        binding.timeEndText.setText(endDate);
    }

    /**
     * 初始化View
     */
    private void initView() {
        binding.stateView.setEmptyResource(R.layout.layout_empty);
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        // The default start is the first day of the current ISO week (Monday in Joda) at the
        // current time of day, and the default end is now.
        startTime = new DateTime().dayOfWeek().withMinimumValue().getMillis();
        endTime = System.currentTimeMillis();
        setDate();
        // BookInfo is rebuilt from the JSON string the detail page passed in.
        bookInfo = new Gson().fromJson(getIntent().getStringExtra("book"), BookInfo.class);
        setContent();
        binding.stateView.setRetryResource(R.layout.layout_retry);
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        // Retry reruns all of initView, so it also resets the date range to the default week range
        // before reloading.
        binding.stateView.setOnRetryClickListener(this::initView);
        binding.stateView.showLoading();
        new LoadMore(this).attach(binding.historyList);
        refreshData();
    }

    /**
     * 加载借阅历史数据
     */
    private void loadData() {
        // The full-screen loading layout appears only for the first page; later pages load beneath
        // the existing list.
        if (page == 1) {
            binding.stateView.showLoading();
        }
        isLoading = true;
        // Capturing the id lets stale replies be skipped. If request 3 is still pending when a
        // filter change sends request 4, the reply to request 3 finds requestId 4 and returns
        // early.
        final int id = ++requestId;
        BookHistoryRequest request = new BookHistoryRequest();
        request.status = status;
        request.isbn = bookInfo.isbn;
        request.startDate = startDate;
        request.endDate = endDate;
        request.page = page;
        request.rows = 20;
        RetrofitApi.getLiberaryProtocol(context)
                .getBookHistory(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BookHistoryResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        // A stale error leaves page and isLoading for the newer request to manage.
                        if (id != requestId) {
                            return;
                        }
                        BigToast.getInstance().showToast(context, e.message);
                        // A failed first page shows the retry layout. A failed later page steps
                        // page back, for example from 3 to 2, so the next onLoadMore asks for page
                        // 3 again.
                        if (page == 1) {
                            binding.stateView.showRetry();
                        } else {
                            page--;
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onNext(BookHistoryResponse response) {
                        super.onNext(response);
                        if (id != requestId) {
                            return;
                        }
                        if (response.code.equals("0000")) {
                            if (page == 1) {
                                if (response.datas != null) {
                                    // The list instance is kept so that later pages append into
                                    // the same object the adapter holds.
                                    histories = response.datas;
                                    adapter = new BookHistoryAdapter(context, histories);
                                    binding.historyList.setAdapter(adapter);
                                    // An empty first page shows the empty layout but leaves
                                    // hasMore true; on page 1, only null datas stops further
                                    // paging.
                                    if (response.datas.size() > 0) {
                                        binding.stateView.showContent();
                                    } else {
                                        binding.stateView.showEmpty();
                                    }
                                } else {
                                    hasMore = false;
                                    binding.stateView.showEmpty();
                                }
                            } else {
                                // On later pages, a null or empty result ends paging.
                                if (response.datas != null && response.datas.size() > 0) {
                                    histories.addAll(response.datas);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    hasMore = false;
                                }
                            }
                        } else {
                            BigToast.getInstance().showToast(context, response.msg);
                            if (page == 1) {
                                binding.stateView.showRetry();
                            } else {
                                page--;
                            }
                        }
                        // Cleared after any current reply, success or not, so the next scroll can
                        // load.
                        isLoading = false;
                    }
                });
    }

    /**
     * 刷新
     */
    private void refreshData() {
        // Resetting isLoading lets the new query start even while an older one is still in flight;
        // that older reply is then ignored through requestId.
        page = 1;
        hasMore = true;
        isLoading = false;
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //返回键的点击事件
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        // For example, after page 2 has loaded, a scroll with hasMore true and nothing pending
        // moves page to 3 and loads it.
        if (hasMore && !isLoading) {
            page++;
            loadData();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timeStartText:
                DateTime startTime = new DateTime(BookHistoryActivity.this.startTime);
                // DatePickerDialog months are 0-based and Joda months are 1-based, hence month + 1
                // here and getMonthOfYear() - 1 for the initial selection. withDate keeps the old
                // time of day.
                new DatePickerDialog(context, (view1, year, month, dayOfMonth) -> {
                    BookHistoryActivity.this.startTime = startTime.withDate(year, month + 1, dayOfMonth).getMillis();
                    setDate();
                    refreshData();
                }, startTime.getYear(), startTime.getMonthOfYear() - 1, startTime.getDayOfMonth()).show();
                break;
            case R.id.timeEndText:
                DateTime endTime = new DateTime(BookHistoryActivity.this.endTime);
                // Uses the same month conversion as the start picker; choosing a date updates the
                // labels and reloads from page 1.
                new DatePickerDialog(context, (view1, year, month, dayOfMonth) -> {
                    BookHistoryActivity.this.endTime = endTime.withDate(year, month + 1, dayOfMonth).getMillis();
                    setDate();
                    refreshData();
                }, endTime.getYear(), endTime.getMonthOfYear() - 1, endTime.getDayOfMonth()).show();
                break;
            case R.id.typeText:
                // The callback's status parameter shadows the field, hence the explicit
                // BookHistoryActivity.this.status assignment. The label then shows the chosen type
                // and the list reloads from page 1.
                BookHistoryDialog dialog = new BookHistoryDialog(context, status -> {
                    BookHistoryActivity.this.status = status;
                    if (status == BookHistoryDialog.TYPE_ALL) {
                        binding.typeText.setText("全部");
                    } else if (status == BookHistoryDialog.TYPE_BORROW) {
                        binding.typeText.setText("借出");
                    } else if (status == BookHistoryDialog.TYPE_RETURN) {
                        binding.typeText.setText("归还");
                    }
                    refreshData();
                });
                dialog.show();
                break;
        }
    }
}
