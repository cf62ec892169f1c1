/*
 * Lists readers for a date range, 30 rows per page, with the total reader count and the new reader
 * count below the list. Paging works as in the book report. refreshData starts at page 1, which
 * rebuilds the adapter and counts. onLoadMore from LoadMore appends later pages, while hasMore and
 * isLoading block overlapping or endless requests. Here requestId changes only on refresh, so all
 * load-more pages of the current query share one id, and only responses from an earlier query are
 * dropped.
 */
package com.renlanex.pos.ui.report.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.liberary.model.ReaderInfo;
import com.renlanex.pos.api.vo.liberary.response.ReportReaderResponse;
import com.renlanex.pos.api.vo.report.request.ReportBookRequest;
import com.renlanex.pos.databinding.FragmentReportLiberaryReaderBinding;
import com.renlanex.pos.ui.report.adapter.ReportReaderAdapter;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;
import com.renlanex.pos.widget.ReportTimeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.joda.time.DateTime;

public class ReportLiberaryReaderFragment extends Fragment implements LoadMore.LoadMoreListener {

    private Context context;

    private FragmentReportLiberaryReaderBinding binding;
    /**
     * One-based; onLoadMore raises it, and it is lowered again when that page fails.
     */
    private int page=1;
    private ReportReaderAdapter adapter;
    /**
     * Held by the adapter made on page 1; later pages are appended to it.
     */
    private List<ReaderInfo> readerList;

    private boolean hasMore = true;
    private boolean isLoading=false;
    /**
     * Identifies the current query; only refreshData bumps it.
     */
    private int requestId=0;

    public ReportLiberaryReaderFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentReportLiberaryReaderBinding.inflate(LayoutInflater.from(context), container, false);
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
        new LoadMore(this).attach(binding.rankList);
        refreshData();
    }

    private void refreshData() {
        // Bumping first makes any response still arriving for the previous range get ignored.
        requestId++;
        page=1;
        hasMore=true;
        // Cleared so a refresh is not blocked by a page that was still loading.
        isLoading=false;
        loadData();
    }

    private void loadData() {
        if(page==1) {
            binding.stateView.showLoading();
        }
        isLoading=true;
        // Reuses the book report request type; no status is set here.
        ReportBookRequest request = new ReportBookRequest();
        request.startDate = new DateTime(binding.reportTimeLayout.startTime).toString("yyyy-MM-dd");
        request.endDate = new DateTime(binding.reportTimeLayout.endTime).toString("yyyy-MM-dd");
        request.page=page;
        request.rows=30;
        // Captured per request; load-more pages carry the same id as the refresh that started
        // them.
        final int reqId=requestId;
        RetrofitApi.getLiberaryProtocol(context).getReaderReport(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ReportReaderResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                // A failure from an earlier query is dropped without touching isLoading, which the
                // current query owns.
                if(reqId!=requestId) {
                    return;
                }
                BigToast.getInstance().showToast(context, e.message);
                // A page 1 failure offers retry. A later page steps page back so the next scroll
                // tries it again: page 2 failing returns page to 1.
                if(page==1) {
                    binding.stateView.showRetry();
                } else {
                    page--;
                }
                isLoading=false;
            }
            @Override
            public void onNext(ReportReaderResponse value) {
                super.onNext(value);
                if(reqId!=requestId) {
                    return;
                }
                L.d("response:"+new Gson().toJson(value));
                if (value.code.equals("0000")&&value.getDatas()!=null) {
                    // Page 1 rebuilds the adapter and totals from this response. A null list on
                    // page 1 falls to the append branch, ends paging and shows the empty view.
                    if(page==1&&value.getDatas().bookReaderInfoList!=null){
                        readerList = value.getDatas().bookReaderInfoList;
                        adapter=new ReportReaderAdapter(context,readerList);
                        binding.rankList.setAdapter(adapter);
                        // Both counts are set from page 1 only.
                        binding.bottomContent1Text.setText("截至目前读者总数："+value.getDatas().readerAllSum+"人");
                        binding.bottomContent2Text.setText("新增读者数："+value.getDatas().newReaderSum+"人");
                        if(value.getDatas().bookReaderInfoList.size()>0){
                            binding.stateView.showContent();
                        } else {
                            binding.stateView.showEmpty();
                        }
                    }else {
                        if(value.getDatas().bookReaderInfoList!=null&&value.getDatas().bookReaderInfoList.size()>0){
                            // Needs readerList and adapter to have been created by an earlier page
                            // 1.
                            readerList.addAll(value.getDatas().bookReaderInfoList);
                            adapter.notifyDataSetChanged();
                        }else {
                            // An empty later page ends paging until the next refresh.
                            hasMore=false;
                            if(page==1) {
                                binding.stateView.showEmpty();
                            }
                        }
                    }
                }else {
                    // Error codes and missing data are handled like a failed request.
                    BigToast.getInstance().showToast(context, value.msg);
                    if(page==1) {
                        binding.stateView.showRetry();
                    } else {
                        page--;
                    }
                }
                isLoading=false;
            }
        });
    }


    @Override
    public void onLoadMore() {
        // No new page is requested while one is loading or after the last page.
        if(hasMore&&!isLoading){
            page++;
            loadData();
        }
    }
}
