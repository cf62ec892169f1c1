/*
 * Shows a paged, searchable list of express inventory records, fetched 20 rows at a time. loadData
 * builds each request from the search text and the page field. A new search, started by the enter
 * key or by receiveBarcode, resets page to 1, while onLoadMore steps page up only when hasMore is
 * set and no load is running. Replies are applied on the main thread: page 1 replaces the list or
 * shows the empty state, later pages append to it, and a reply whose page no longer matches is
 * dropped. The state view switches between loading, retry, empty and content.
 */
package com.renlanex.pos.ui.express.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.express.model.ExpressModel;
import com.renlanex.pos.api.vo.express.request.ExpressQueryRequest;
import com.renlanex.pos.api.vo.express.response.ExpressQueryResponse;
import com.renlanex.pos.databinding.FragmentExpressQueryBinding;
import com.renlanex.pos.ui.express.adapter.ExpressQueryAdapter;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ExpressQueryFragment extends Fragment implements LoadMore.LoadMoreListener {

    /**
     * 1-based page of the current search; replies are checked against it to tell whether they are
     * still current.
     */
    private int page = 1;
    /**
     * Cleared when page 1 or a later page comes back empty, which makes onLoadMore do nothing
     * until a new search resets it.
     */
    private boolean hasMore = true;
    /**
     * Set while a request is in flight so repeated scroll-end events do not start a second load.
     */
    private boolean isLoading = false;

    private Context context;
    private FragmentExpressQueryBinding binding;
    /**
     * The list the page-1 adapter was built on; later pages are appended to this same list before
     * the adapter is notified.
     */
    private List<ExpressModel> inventorys;
    private ExpressQueryAdapter adapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentExpressQueryBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        page = 1;
        hasMore = true;
        return binding.getRoot();
    }


    private void initView() {
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.stateView.setRetryResource(R.layout.layout_retry);
        binding.stateView.setEmptyResource(R.layout.layout_inventory_query_empty);
        // Retry reloads the current page using whatever is currently in the search field.
        binding.stateView.setOnRetryClickListener(() -> loadData());
        binding.searchEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if (TextUtils.isEmpty(s)) {
                binding.deleteImage.setVisibility(View.INVISIBLE);
            } else {
                binding.deleteImage.setVisibility(View.VISIBLE);
            }
        }));

        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // An editor action delivered without a KeyEvent returns false and starts no search;
            // only an enter key press going down is handled.
            if (event == null) {
                return false;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Enter starts a new search from page 1 and re-enables paging before loading.
                page = 1;
                hasMore = true;
                loadData();
                ScreenUtils.hideKeyboard(binding.searchEdit);
                return true;
            }
            return false;
        });
        ListenerUtils.setClickListener(this::onViewClicked, binding.deleteImage);
        LoadMore loadMore = new LoadMore(this);
        loadMore.attach(binding.expressList);
        loadData();
    }


    private void loadData() {
        // Only the first page covers the list with the loading view; further pages load behind the
        // content already shown.
        if (page == 1) {
            binding.stateView.showLoading();
        }
        isLoading = true;
        ExpressQueryRequest request = new ExpressQueryRequest();
        // An empty search field leaves queryParameter unset in the request.
        if (!TextUtils.isEmpty(binding.searchEdit.getText())) {
            request.queryParameter = binding.searchEdit.getText().toString();
        }
        request.page = page;
        request.rows = 20;
        // Captures the page this request was made for, so the reply can be compared with page when
        // it arrives.
        final int requestPage = page;
        RetrofitApi.getExpressProtocol(context)
                .queryInventory(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ExpressQueryResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        // An error for a page that is no longer current is ignored, leaving the
                        // state view and isLoading to the newer request.
                        if (requestPage != page) {
                            return;
                        }
                        BigToast.getInstance().showToast(context, e.message);
                        binding.stateView.showRetry();
                        isLoading = false;
                    }

                    @Override
                    public void onNext(ExpressQueryResponse response) {
                        super.onNext(response);
                        // A reply for a page other than the current one belongs to an earlier search.
                        if (requestPage != page) {
                            return;
                        }
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, response.msg);
                            binding.stateView.showRetry();
                            isLoading = false;
                            return;
                        }
                        // An empty first page means no results: the empty view is shown and paging
                        // stops.
                        if (page == 1 && (response.datas == null || response.datas.size() == 0)) {
                            hasMore = false;
                            binding.stateView.showEmpty();
                            isLoading = false;
                            return;
                        }
                        if (page == 1) {
                            binding.stateView.showContent();
                            inventorys = response.datas;
                            adapter = new ExpressQueryAdapter(context, response.datas);
                            binding.expressList.setAdapter(adapter);
                        } else {
                            binding.stateView.showContent();
                            // An empty later page marks the end: after page 2 returns 20 rows, a
                            // page 3 with no rows sets hasMore false.
                            if (response.datas != null && response.datas.size() > 0) {
                                inventorys.addAll(response.datas);
                                adapter.notifyDataSetChanged();
                            } else {
                                hasMore = false;
                            }

                        }
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Ignores scroll-end events while a page is loading or after the last page has been
        // reached.
        if (!hasMore || isLoading) {
            return;
        }
        page++;
        loadData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deleteImage:
                binding.searchEdit.setText("");
                break;
        }
    }

    /**
     * A scanned barcode replaces the search text and restarts the search from page 1 with paging
     * re-enabled.
     */
    public void receiveBarcode(String barcode) {
        binding.searchEdit.setText(barcode);
        page = 1;
        hasMore = true;
        loadData();
    }


}
