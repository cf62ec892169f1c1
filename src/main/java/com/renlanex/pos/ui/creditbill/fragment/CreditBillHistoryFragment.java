/*
 * Shows the shop's repayment records from the server as a paged list, with a state view for
 * loading, retry and empty. getOrders requests the current page with 20 rows on an IO thread and
 * handles the reply on the main thread. The first page creates a new adapter, and later pages are
 * appended to the kept list before the adapter is notified. LoadMore calls onLoadMore as the list
 * scrolls; it advances page only while hasMore is set and no request is running. A failed later
 * page steps page back so that the next scroll asks for the same page again.
 */
package com.renlanex.pos.ui.creditbill.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.order.model.RepayModel;
import com.renlanex.pos.api.vo.order.request.RepayRequest;
import com.renlanex.pos.api.vo.order.response.RepayResponse;
import com.renlanex.pos.databinding.FragmentCreditBillHistoryBinding;
import com.renlanex.pos.ui.creditbill.adapter.CreditBillHistoryAdapter;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CreditBillHistoryFragment extends Fragment implements LoadMore.LoadMoreListener {

    private Context context;
    private FragmentCreditBillHistoryBinding binding;

    /**
     * One-based page number; a request always asks for 20 rows of it.
     */
    private int page = 1;
    private CreditBillHistoryAdapter adapter;
    private List<RepayModel> repays;
    /**
     * Becomes false once a later page, or a first page with null datas, returns nothing; after
     * that onLoadMore stops requesting.
     */
    private boolean hasMore = true;
    /**
     * Set while a request is running and cleared in both onError and onNext, so only one page is
     * fetched at a time.
     */
    private boolean isLoading = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreditBillHistoryBinding.inflate(LayoutInflater.from(context), container, false);
        // Reset for each new view so a rebuilt view loads from the first page again rather than
        // the last page reached.
        page = 1;
        hasMore = true;
        initView();
        return binding.getRoot();
    }

    private void initView() {
        L.d("initView");
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.stateView.setRetryResource(R.layout.layout_retry);
        binding.stateView.setEmptyResource(R.layout.layout_repay_list_empty);
        // The retry view is only shown for a page-1 failure, so retrying always reloads the first
        // page.
        binding.stateView.setOnRetryClickListener(() -> {
            getOrders();
        });
        new LoadMore(this).attach(binding.billList);
        getOrders();
    }

    private void getOrders() {
        if (page == 1) {
            // The loading view covers the screen only for the first page; later pages load beneath
            // the content already shown.
            binding.stateView.showLoading();
        }
        isLoading = true;
        RepayRequest request = new RepayRequest();
        request.page = page;
        request.rows = 20;
        RetrofitApi.getOrderProtocol(context).queryRepay(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<RepayResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException responseThrowable) {
                        super.onError(responseThrowable);
                        if (page == 1) {
                            binding.stateView.showRetry();
                        } else {
                            // Example: a failure on page 3 sets page back to 2, and the next
                            // onLoadMore increments it to 3 and retries.
                            page--;
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onNext(RepayResponse orderResponse) {
                        super.onNext(orderResponse);
                        // Any code other than "0000" is handled like a network error, with an
                        // extra toast.
                        if (!orderResponse.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "加载订单数据失败");
                            if (page == 1) {
                                binding.stateView.showRetry();
                            } else {
                                page--;
                            }
                        } else {
                            // A first page with null datas falls to the branch below, which sets
                            // hasMore to false and shows the empty state.
                            if (page == 1 && orderResponse.datas != null) {
                                // Keeps the first page's list so later pages can be appended to it
                                // before notifyDataSetChanged is called on the adapter built from
                                // it.
                                repays = orderResponse.datas;
                                adapter = new CreditBillHistoryAdapter(context, orderResponse.datas);
                                binding.billList.setAdapter(adapter);
                                if (orderResponse.datas.size() > 0) {
                                    binding.stateView.showContent();
                                } else {
                                    binding.stateView.showEmpty();
                                }
                            } else {
                                // Later pages with data are appended; example: pages 1 and 2 of 20
                                // rows each leave 40 items in repays.
                                if (orderResponse.datas != null && orderResponse.datas.size() > 0) {
                                    repays.addAll(orderResponse.datas);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Only an empty first page shows the empty layout; an empty
                                    // later page leaves the loaded rows visible.
                                    if (page == 1) {
                                        binding.stateView.showEmpty();
                                    }
                                    // page is left at the empty page's number, e.g. 4, and no
                                    // further increments happen.
                                    hasMore = false;
                                }
                            }
                        }
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Both guards are needed: without isLoading a fast scroll could increment page twice
        // before the first reply arrives.
        if (hasMore && !isLoading) {
            page++;
            getOrders();
        }
    }
}
