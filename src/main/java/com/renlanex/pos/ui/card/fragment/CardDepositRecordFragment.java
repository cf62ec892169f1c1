/*
 * Lists a card's top-up records twenty at a time in the shared record layout, relabeling the
 * amount and time columns, with loading, retry and empty states and load-more on scroll. A
 * first-page response replaces the list and the adapter; later pages append to the same list.
 * getOrders, its callbacks, onLoadMore and reload share page, hasMore and isLoading. A failed
 * later page steps page back, and an empty later page stops further loading.
 */
package com.renlanex.pos.ui.card.fragment;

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
import com.renlanex.pos.api.vo.card.model.CardRecordModel;
import com.renlanex.pos.api.vo.card.request.CardRecordRequest;
import com.renlanex.pos.api.vo.card.response.CardRecordResponse;
import com.renlanex.pos.databinding.FragmentCardRecordBinding;
import com.renlanex.pos.ui.card.adapter.CardRecordAdapter;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CardDepositRecordFragment extends Fragment implements LoadMore.LoadMoreListener {
    private Context context;
    private FragmentCardRecordBinding binding;
    private CardRecordAdapter adapter;
    private int page = 1;
    private boolean hasMore = true;
    private String cardUid;
    private List<CardRecordModel> deposits;
    /**
     * Set for the length of each request, so onLoadMore ignores scrolls until it finishes.
     */
    private boolean isLoading = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for API calls, the adapter and toasts.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCardRecordBinding.inflate(inflater, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The card uid is read from the "id" argument if any arguments were set.
            cardUid = arguments.getString("id");
        }
        // Reset here because a recreated view reuses this fragment's fields.
        page = 1;
        hasMore = true;
        initView();
        return binding.getRoot();
    }


    private void initView() {
        L.d("initView");
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.stateView.setRetryResource(R.layout.layout_retry);
        binding.stateView.setEmptyResource(R.layout.layout_member_record_empty);
        binding.stateView.setOnRetryClickListener(() -> {
            // Retry appears only after a page 1 failure, when page is still 1, so this reloads the
            // first page.
            getOrders(cardUid);
        });
        binding.amountText.setText("充值金额");
        binding.timeText.setText("充值时间");
        new LoadMore(this).attach(binding.recordList);
        getOrders(cardUid);
    }

    public void reload(String cardUid) {
        this.cardUid = cardUid;
        page = 1;
        hasMore = true;
        // Starts a fresh first-page load for the given card.
        getOrders(cardUid);
    }

    public void getOrders(String cardUid) {
        if (page == 1) {
            binding.stateView.showLoading();
        }
        isLoading = true;
        CardRecordRequest request = new CardRecordRequest();
        request.page = page;
        request.rows = 20;
        request.cardUid = cardUid;
        // The type selects top-up records; the consumption list sends consumption instead.
        request.type = "recharge";
        RetrofitApi.getCardProtocol(context).cardRecord(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CardRecordResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException responeThrowable) {
                        super.onError(responeThrowable);
                        // A first-page failure swaps the list for the retry view. A later failure
                        // only steps page back, so the same page is requested next time; for
                        // example, a failed page 2 leaves page at 1.
                        if (page == 1) {
                            binding.stateView.showRetry();
                        } else {
                            page--;
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onNext(CardRecordResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            // A response whose code is not 0000 is handled like a failure, and a
                            // toast is shown as well.
                            BigToast.getInstance().showToast(context, "加载订单数据失败");
                            if (page == 1) {
                                binding.stateView.showRetry();
                            } else {
                                page--;
                            }
                        } else {
                            if (page == 1 && response.datas != null) {
                                // This list is given to the adapter, so later pages append to it
                                // and then notify the adapter.
                                deposits = response.datas;
                                adapter = new CardRecordAdapter(context, deposits);
                                binding.recordList.setAdapter(adapter);
                                if (response.datas.size() > 0) {
                                    binding.stateView.showContent();
                                } else {
                                    binding.stateView.showEmpty();
                                }
                            } else if (response.datas != null && response.datas.size() > 0) {
                                deposits.addAll(response.datas);
                                adapter.notifyDataSetChanged();
                            } else {
                                // Reached when a later page is null or empty, which ends paging
                                // until reload.
                                hasMore = false;
                            }
                        }
                        isLoading = false;
                    }

                });
    }

    @Override
    public void onLoadMore() {
        if (!hasMore || isLoading) {
            return;
        }
        // Advanced before the request, and undone by the callbacks if the page fails.
        page++;
        getOrders(cardUid);
    }
}
