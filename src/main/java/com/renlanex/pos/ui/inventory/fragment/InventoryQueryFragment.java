/*
 * Pages through stock records queried from the server, with optional barcode, category and
 * supplier filters. Enter in the search field, a scanned barcode or a filter change resets to page
 * 1 and calls loadData; LoadMore scrolling calls onLoadMore to fetch the next 20 rows. page,
 * hasMore, isLoading and requestSeq are shared between these triggers and the async callbacks.
 * requestSeq lets only the newest request update the screen, isLoading stops overlapping page
 * fetches, and hasMore stops paging once a page comes back empty. Tapping a row opens a price
 * dialog whose completion reloads from page 1.
 */
package com.renlanex.pos.ui.inventory.fragment;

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
import com.renlanex.pos.api.vo.inventory.model.InventoryModel;
import com.renlanex.pos.api.vo.inventory.request.InventoryQueryRequest;
import com.renlanex.pos.api.vo.inventory.response.InventoryQueryResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynSupplierModel;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.databinding.FragmentInventoryQueryBinding;
import com.renlanex.pos.ui.inventory.adapter.InventoryQueryAdapter;
import com.renlanex.pos.ui.inventory.dialog.ChooseInventoryCategoryDialog;
import com.renlanex.pos.ui.inventory.dialog.ChooseInventorySupplierDialog;
import com.renlanex.pos.ui.inventory.dialog.InventoryPriceDialog;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InventoryQueryFragment extends Fragment implements LoadMore.LoadMoreListener {
    private Context context;
    private FragmentInventoryQueryBinding binding;
    /**
     * Null means no category filter; the label then reads as all categories.
     */
    private Category selectCategory = null;
    /**
     * Null means no supplier filter.
     */
    private SynSupplierModel selectSupplier = null;
    private InventoryQueryAdapter adapter;
    /**
     * The first page's list, also given to the adapter; later pages are appended to this list, and
     * row taps index into it.
     */
    private List<InventoryModel> inventorys;
    /**
     * Page numbers start at 1, and page 1 replaces the list instead of appending to it.
     */
    private int page = 1;
    private boolean hasMore = true;
    private boolean isLoading = false;
    /**
     * Incremented for each request; callbacks compare it with the value they captured and drop
     * responses that are no longer the newest.
     */
    private int requestSeq = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInventoryQueryBinding.inflate(LayoutInflater.from(context), container, false);

        initView();

        return binding.getRoot();
    }

    private void initView() {

        // Fields outlive the fragment's view, so paging is reset here while the chosen filters are
        // kept and shown again below.
        page = 1;
        hasMore = true;

        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.stateView.setRetryResource(R.layout.layout_retry);
        binding.stateView.setEmptyResource(R.layout.layout_inventory_query_empty);
        // Retry reloads the current page, so a failed later page is requested again rather than
        // skipped.
        binding.stateView.setOnRetryClickListener(this::loadData);


        binding.searchEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if (TextUtils.isEmpty(s)) {
                binding.deleteImage.setVisibility(View.INVISIBLE);
            } else {
                binding.deleteImage.setVisibility(View.VISIBLE);
            }
        }));
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the key-down of Enter queries, so one press sends one request. Editor actions
            // with no key event return false and do nothing.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                //执行查询操作
                page = 1;
                hasMore = true;
                loadData();
                ScreenUtils.hideKeyboard(binding.searchEdit);
                return true;
            }
            return false;
        });

        // LoadMore is attached to the list so it can call onLoadMore when the user scrolls.
        LoadMore loadMore = new LoadMore(this);
        loadMore.attach(binding.inventoryList);

        loadData();

        // Restores the filter labels from selections that survived a rebuild of the view.
        binding.categoryText.setText(selectCategory == null ? "全部类别" : selectCategory.name);
        binding.supplierText.setText(selectSupplier == null ? "全部供应商" : selectSupplier.name);

        // The price columns need the purchase permission; the operate column needs the broader SKU
        // permission.
        binding.purchaseText.setVisibility(UserInfo.getPermissions().contains("v1:sku:purchase") ? View.VISIBLE : View.GONE);
        binding.inventoryPriceText.setVisibility(UserInfo.getPermissions().contains("v1:sku:purchase") ? View.VISIBLE : View.GONE);
        binding.averageText.setVisibility(UserInfo.getPermissions().contains("v1:sku:purchase") ? View.VISIBLE : View.GONE);
        binding.operateText.setVisibility(UserInfo.getPermissions().contains("v1:sku") ? View.VISIBLE : View.GONE);

        ListenerUtils.setClickListener(this::onViewClicked, binding.categoryLayout, binding.supplierLayout, binding.deleteImage);
    }

    private void loadData() {
        // The full-screen loading state is shown only for page 1, so fetching more rows does not
        // blank the current list.
        if (page == 1) {
            binding.stateView.showLoading();
        }
        isLoading = true;
        // Example: a category pick sends seq 5, then Enter sends seq 6. If response 5 arrives
        // last, 5 != 6 and it is ignored.
        final int seq = ++requestSeq;
        InventoryQueryRequest request = new InventoryQueryRequest();
        // Empty filters are left unset, so the server query is unfiltered on that field.
        if (!TextUtils.isEmpty(binding.searchEdit.getText())) {
            request.barcode = binding.searchEdit.getText().toString();
        }
        if (selectCategory != null) {
            request.categoryGid = selectCategory.id;
        }
        if (selectSupplier != null) {
            request.supplierGid = selectSupplier.supplierGid;
        }
        request.page = page;
        request.rows = 20;
        RetrofitApi.getInventoryProtocol(context).queryInventory(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<InventoryQueryResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        // Stale errors are ignored. The newer request's own callback clears
                        // isLoading.
                        if (seq != requestSeq) {
                            return;
                        }
                        BigToast.getInstance().showToast(context, e.message);
                        // Any error, even on a later page, switches to the retry view.
                        binding.stateView.showRetry();
                        isLoading = false;
                    }

                    @Override
                    public void onNext(InventoryQueryResponse inventoryQueryResponse) {
                        super.onNext(inventoryQueryResponse);
                        if (seq != requestSeq) {
                            return;
                        }
                        if (!inventoryQueryResponse.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, inventoryQueryResponse.msg);
                            binding.stateView.showRetry();
                        } else {
                            // Three cases: an empty first page shows the empty state and stops
                            // paging, a non-empty first page replaces the adapter, and later pages
                            // append.
                            if (page == 1 && (inventoryQueryResponse.datas == null || inventoryQueryResponse.datas.size() == 0)) {
                                hasMore = false;
                                binding.stateView.showEmpty();
                            } else if (page == 1) {
                                binding.stateView.showContent();
                                inventorys = inventoryQueryResponse.datas;
                                adapter = new InventoryQueryAdapter(context, inventoryQueryResponse.datas, i -> {
                                    L.d("打开弹框");
                                    // The dialog gets the row at the tapped position in the
                                    // accumulated list, and its completion reloads everything from
                                    // page 1.
                                    InventoryPriceDialog dialog = new InventoryPriceDialog(context, inventorys.get(i), () -> {
                                        refresh();
                                    });
                                    dialog.show();
                                });
                                binding.inventoryList.setAdapter(adapter);
                            } else {
                                binding.stateView.showContent();
                                // A later page that returns rows keeps hasMore true even if it has
                                // fewer than 20, so one more request is made before the first
                                // empty page ends paging.
                                if (inventoryQueryResponse.datas != null && inventoryQueryResponse.datas.size() > 0) {
                                    inventorys.addAll(inventoryQueryResponse.datas);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    hasMore = false;
                                }
                            }
                        }
                        // Cleared for both success and non-"0000" codes; stale responses returned
                        // earlier and never reach this line.
                        isLoading = false;
                    }
                });
    }

    /**
     * Unlike the other reset paths, this one also clears isLoading, so the reload runs even while
     * an older fetch is still in flight.
     */
    private void refresh(){
        page = 1;
        hasMore = true;
        isLoading = false;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Example: while page 2 is loading, isLoading is true and scroll triggers are ignored;
        // once it finishes, the next trigger requests page 3.
        if (hasMore && !isLoading) {
            page++;
            loadData();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the search text does not reload; the next Enter or scan runs the query.
            case R.id.deleteImage:
                binding.searchEdit.setText("");
                break;
            case R.id.categoryLayout:
                // The dialog gets the current selection, and its callback may pass null, which the
                // label code treats as all categories.
                ChooseInventoryCategoryDialog dialog = new ChooseInventoryCategoryDialog(context, selectCategory, category -> {
                    selectCategory = category;
                    binding.categoryText.setText(selectCategory == null ? "全部类别" : selectCategory.name);
                    page = 1;
                    hasMore = true;
                    loadData();
                });
                dialog.show();
                break;
            case R.id.supplierLayout:
                ChooseInventorySupplierDialog supplierDialog = new ChooseInventorySupplierDialog(context, selectSupplier, synSupplierModel -> {
                    selectSupplier = synSupplierModel;
                    binding.supplierText.setText(selectSupplier == null ? "全部供应商" : selectSupplier.name);
                    page = 1;
                    hasMore = true;
                    loadData();
                });
                supplierDialog.show();
                break;
        }
    }

    /**
     * A scanned code replaces the search text and queries page 1 at once, without needing Enter.
     */
    public void receiveBarcode(String code){
        binding.searchEdit.setText(code);
        page = 1;
        hasMore = true;
        loadData();
    }
}
