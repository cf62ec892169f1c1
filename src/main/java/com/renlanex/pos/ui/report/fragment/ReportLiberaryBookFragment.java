/*
 * Lists borrowed or returned books for a date range, 30 rows per page, with totals shown
 * alongside. refreshData resets paging and loads page 1, which rebuilds the adapter and totals.
 * onLoadMore, called by LoadMore as the list scrolls, asks for the next page, and loadData appends
 * it to the same list. The borrow and return buttons change the status sent with each request and
 * restart from page 1. page, hasMore, isLoading and requestSeq are shared by these paths so that
 * one page loads at a time and only the newest response changes the view.
 */
package com.renlanex.pos.ui.report.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.liberary.model.BorrowBook;
import com.renlanex.pos.api.vo.liberary.response.ReportBookResponse;
import com.renlanex.pos.api.vo.report.request.ReportBookRequest;
import com.renlanex.pos.databinding.FragmentReportLiberaryBookBinding;
import com.renlanex.pos.ui.report.adapter.ReportBookAdapter;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;
import com.renlanex.pos.widget.ReportTimeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.joda.time.DateTime;

public class ReportLiberaryBookFragment extends Fragment implements LoadMore.LoadMoreListener {

    private Context context;

    private FragmentReportLiberaryBookBinding binding;
    /**
     * Sent as the request status, so these values tell the server whether to report borrowed or
     * returned books.
     */
    private static final int POSITION_BORROW = 0;
    private static final int POSITION_RETURN = 1;
    /**
     * Currently selected tab; loadData reads it on every request, load-more pages included.
     */
    private int position=POSITION_BORROW;
    /**
     * One-based page number; onLoadMore raises it before loading, and a failed page lowers it
     * again.
     */
    private int page=1;
    private ReportBookAdapter adapter;
    /**
     * Held by the adapter built on page 1. Later pages are added to this same list, and the
     * adapter shows them after notifyDataSetChanged.
     */
    private List<BorrowBook> bookList;

    /**
     * Set false when a later page comes back empty; refreshData resets it.
     */
    private boolean hasMore = true;

    /**
     * True while a request is pending, which stops onLoadMore from asking for a second page at the
     * same time.
     */
    private boolean isLoading = false;

    /**
     * Bumped for each request, so only the latest response updates the list.
     */
    private int requestSeq = 0;

    public ReportLiberaryBookFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReportLiberaryBookBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.reportTimeLayout.setType(ReportTimeLayout.TYPE_STANDARD);
        binding.reportTimeLayout.setPrintVisible(false);
        binding.reportTimeLayout.setClickListener(this::refreshData);
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.stateView.setRetryResource(R.layout.layout_retry);
        binding.stateView.setOnRetryClickListener(this::refreshData);
        binding.stateView.setEmptyResource(R.layout.layout_report_empty);
        position=POSITION_BORROW;
        new LoadMore(this).attach(binding.rankList);
        refreshData();
        // Both tab buttons share onViewClicked, which tells them apart by view id.
        ListenerUtils.setClickListener(this::onViewClicked, binding.borrowBtn, binding.giveBackBtn);
    }

    /**
     * Clears isLoading so a refresh can start while a page is still loading. The older response is
     * then dropped by the requestSeq check.
     */
    private void refreshData() {
        page=1;
        hasMore=true;
        isLoading=false;
        loadData();
    }

    private void loadData() {
        if(page==1) {
            binding.stateView.showLoading();
        }
        isLoading=true;
        // Every request, page 1 or later, takes a new number, so a refresh also drops any
        // load-more response still in flight.
        final int seq=++requestSeq;
        ReportBookRequest request = new ReportBookRequest();
        request.startDate = new DateTime(binding.reportTimeLayout.startTime).toString("yyyy-MM-dd");
        request.endDate = new DateTime(binding.reportTimeLayout.endTime).toString("yyyy-MM-dd");
        request.status=position;
        request.rows=30;
        request.page=page;
        RetrofitApi.getLiberaryProtocol(context).getBookBorrowReport(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ReportBookResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                // A stale failure changes nothing, not even isLoading, because the newer request
                // owns that flag.
                if(seq!=requestSeq){
                    return;
                }
                BigToast.getInstance().showToast(context, e.message);
                // On page 1 the whole view offers retry. On a later page only the counter steps
                // back, so the next scroll asks for the same page: a failed page 3 leaves page at
                // 2, and the next onLoadMore requests 3 again.
                if(page==1) {
                    binding.stateView.showRetry();
                } else {
                    page--;
                }
                isLoading=false;
            }
            @Override
            public void onNext(ReportBookResponse value) {
                super.onNext(value);
                if(seq!=requestSeq){
                    return;
                }
                L.d("response:"+new Gson().toJson(value));
                // A code other than 0000, or missing data, goes to the error branch below.
                if (value.code.equals("0000")&&value.getDatas()!=null) {
                    if(page==1&&value.getDatas().getBookBorrowInfoList()!=null){
                        bookList=value.getDatas().getBookBorrowInfoList();
                        // Totals come from the page 1 response only; later pages leave them
                        // unchanged.
                        binding.totalText.setText("合计借阅图书数："+value.getDatas().getBorrowBookSum()+"本/合计借书读者数："+value.getDatas().getBorrowReaderSum()+"人/合计逾期图书数："+value.getDatas().getBorrowOverdueBookSum()+"本");
                        // A new adapter on each page 1 drops the rows of the previous range or
                        // tab.
                        adapter=new ReportBookAdapter(context,bookList);
                        binding.rankList.setAdapter(adapter);
                        binding.overLimitText.setText("截至目前已逾期："+value.getDatas().getOverdueBookNow()+"本");
                        binding.noReturnText.setText("截至目前未归还："+value.getDatas().getNoReturnBookNow()+"本");
                        if(value.getDatas().getBookBorrowInfoList().size()>0){
                            binding.stateView.showContent();
                        } else {
                            binding.stateView.showEmpty();
                        }
                    }else {
                        // Page 1 with a null list also lands here, ends paging and shows the empty view.
                        if(value.getDatas().getBookBorrowInfoList()!=null&&value.getDatas().getBookBorrowInfoList().size()>0){
                            // Appends to the list the adapter already holds, so this needs
                            // bookList and adapter to have been set by an earlier page 1.
                            bookList.addAll(value.getDatas().getBookBorrowInfoList());
                            adapter.notifyDataSetChanged();
                        }else {
                            // An empty later page marks the end, so onLoadMore stops requesting
                            // until the next refresh.
                            hasMore=false;
                            if(page==1) {
                                binding.stateView.showEmpty();
                            }
                        }
                    }
                }else {
                    BigToast.getInstance().showToast(context, value.msg);
                    if(page==1) {
                        binding.stateView.showRetry();
                    } else {
                        page--;
                    }
                }
                // Cleared only after the view is updated, for success and for error codes alike.
                isLoading=false;
            }
        });
    }


    /**
     * Switching tab resets paging, because pages of the other status do not belong in this list.
     */
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.borrowBtn:
                position=POSITION_BORROW;
                setPositionBtnColor(POSITION_BORROW);
                refreshData();
                break;
            case R.id.giveBackBtn:
                position=POSITION_RETURN;
                setPositionBtnColor(POSITION_RETURN);
                refreshData();
                break;
        }
    }

    /**
     * Teal marks the selected tab and light grey marks the other.
     */
    private void setPositionBtnColor(int position) {
        if(position==POSITION_BORROW){
            binding.borrowBtn.setBackgroundResource(R.drawable.square_teal);
            binding.giveBackBtn.setBackgroundResource(R.drawable.square_light_grey);
        }else {
            binding.borrowBtn.setBackgroundResource(R.drawable.square_light_grey);
            binding.giveBackBtn.setBackgroundResource(R.drawable.square_teal);
        }
    }

    @Override
    public void onLoadMore() {
        // Ignores scroll events while a page is loading or after the last page, so page is not
        // raised twice for one request.
        if(hasMore&&!isLoading){
            page++;
            loadData();
        }
    }
}
