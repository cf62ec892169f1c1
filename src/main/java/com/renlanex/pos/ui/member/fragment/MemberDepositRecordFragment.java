/*
 * Shows a member's deposit records, including the gift amount column, as a list that extends one
 * page at a time when the user scrolls. Arguments supply the member id, initView sets up the state
 * layouts and the LoadMore scroll hook, and reload starts paging at page 1 through getOrders. Each
 * request asks for 20 rows off the main thread, and its callbacks run on the main thread. The
 * callbacks share the page counter, the hasMore and isLoading flags and a request sequence number
 * with onLoadMore, so stale answers are ignored and page requests never overlap.
 */
package com.renlanex.pos.ui.member.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.member.model.MemberDepositModel;
import com.renlanex.pos.api.vo.member.request.QueryMemberRequest;
import com.renlanex.pos.api.vo.member.response.MemberDepositResponse;
import com.renlanex.pos.databinding.FragmentMemberRecordBinding;
import com.renlanex.pos.ui.member.adapter.MemberDepositRecordAdapter;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MemberDepositRecordFragment extends Fragment implements LoadMore.LoadMoreListener {
    private Context context;
    private List<MemberDepositModel> deposits;
    private FragmentMemberRecordBinding binding;
    private MemberDepositRecordAdapter adapter;

    /**
     * Page currently being requested. It is raised in onLoadMore and lowered again when that page
     * fails, so a failed page 2 is requested again as page 2.
     */
    private int page = 1;
    private boolean hasMore = true;
    private boolean isLoading = false;
    /**
     * Each getOrders call takes the next value; a callback whose captured value no longer matches
     * belongs to an outdated request and does nothing.
     */
    private int requestSeq = 0;
    private String memberId;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMemberRecordBinding.inflate(LayoutInflater.from(context),container,false);

        Bundle arguments = getArguments();
        if(arguments != null){
            memberId = arguments.getString("memberId");
        }
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.stateView.setRetryResource(R.layout.layout_retry);
        binding.stateView.setEmptyResource(R.layout.layout_member_record_empty);
        // Retrying reloads from page 1 with the current member id.
        binding.stateView.setOnRetryClickListener(()->reload(memberId));
        binding.amountText.setText("充值金额");
        binding.timeText.setText("充值时间");
        // Deposit rows carry a gift amount, so this column is made visible in the shared record
        // layout.
        binding.giftAmountText.setVisibility(View.VISIBLE);
        LoadMore loadMore = new LoadMore(this);
        loadMore.attach(binding.recordList);
        reload(memberId);
    }

    public void reload(String memberId){
        hasMore = true;
        // Reset so that a reload is not blocked by a later page still in flight; that request's
        // answer fails the seq check.
        isLoading = false;
        this.memberId = memberId;
        page = 1;
        getOrders(memberId);
    }
    public void getOrders(String memberGid) {
        if (page == 1) {
            binding.stateView.showLoading();
        }
        isLoading = true;
        // The captured number ties both callbacks to this request; a later reload or load-more
        // makes it stale.
        final int seq = ++requestSeq;
        QueryMemberRequest request = new QueryMemberRequest();
        request.page = page;
        request.rows = 20;
        request.memberGid = memberGid;

        RetrofitApi.getMemberProtocol(context).queryDeposit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MemberDepositResponse>() {

                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        super.onError(responseException);
                        if (seq != requestSeq)
                            return;
                        // With no list yet, a first-page failure shows the retry layout; for later
                        // pages the counter returns to the last page that loaded.
                        if (page == 1)
                            binding.stateView.showRetry();
                        else
                            page--;

                        isLoading = false;
                    }

                    @Override
                    public void onNext(@NonNull MemberDepositResponse response) {
                        super.onNext(response);
                        if (seq != requestSeq)
                            return;

                        // Only "0000" is treated as success; any other code shows a toast and
                        // rolls back like a network error.
                        if (!response.code.equals("0000")) {

                            BigToast.getInstance().showToast(context, "加载订单数据失败");
                            if (page == 1)
                                binding.stateView.showRetry();
                            else
                                page--;

                        } else if (page == 1 && response.datas != null) {
                            // The first page replaces the list the adapter holds; an empty first
                            // page shows the empty layout while hasMore stays true.
                            deposits = response.datas;
                            adapter = new MemberDepositRecordAdapter(context, deposits);
                            binding.recordList.setAdapter(adapter);
                            if(response.datas.size()>0)
                                binding.stateView.showContent();
                            else
                                binding.stateView.showEmpty();
                        } else if (response.datas != null && response.datas.size() > 0) {
                            // Later pages add to the same list object the adapter was built with,
                            // so a refresh is enough.
                            deposits.addAll(response.datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Reached when a later page returns no rows or a first page returns
                            // null datas; both stop further paging until reload.
                            if (page == 1)
                                binding.stateView.showEmpty();
                            hasMore = false;
                        }
                        isLoading = false;
                    }
                });
    }
    @Override
    public void onLoadMore() {
        // Guard that keeps one request at a time and stops paging after the end.
        if (!hasMore||isLoading)
            return;
        page++;
        getOrders(memberId);
    }
}
