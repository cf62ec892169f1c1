/*
 * Shows a library category tree beside a paged, searchable book list, and lets staff add, edit or
 * delete categories and open the book screens. Each resume resets paging and selection, then loads
 * the root categories with id "0". Only a successful, non-empty category load starts the first
 * book query. Selecting a tree node, pressing Enter in the search box, receiving a scanned barcode
 * or tapping the all-items row each go through refreshBooks, which restarts at page 1. Scrolling
 * the list through LoadMore asks for the next page. The fields page, hasMore, isLoading and
 * selectCategory are shared by these paths and by the request callbacks, which are observed on the
 * main thread.
 */
package com.renlanex.pos.ui.liberary.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.BookInfo;
import com.renlanex.pos.api.vo.liberary.model.LiberaryCategory;
import com.renlanex.pos.api.vo.liberary.request.LiberaryCategoryEditRequest;
import com.renlanex.pos.api.vo.liberary.request.LiberaryCategoryRequest;
import com.renlanex.pos.api.vo.liberary.request.QueryBookRequest;
import com.renlanex.pos.api.vo.liberary.response.QueryBookListResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryLiberaryCategoryResponse;
import com.renlanex.pos.databinding.FragmentBookManagmentBinding;
import com.renlanex.pos.ui.liberary.activity.BookDetailActivity;
import com.renlanex.pos.ui.liberary.activity.BookEditActivity;
import com.renlanex.pos.ui.liberary.adapter.BookInfoAdapter;
import com.renlanex.pos.ui.liberary.adapter.LiberaryCategoryTreeAdapter;
import com.renlanex.pos.ui.liberary.dialog.LiberaryCategoryEditDialog;
import com.renlanex.pos.utils.NoDoubleClickUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;
import com.renlanex.pos.widget.LoadingDialogUtil;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BookManagmentFragment extends Fragment implements LoadMore.LoadMoreListener {

    private Context context;
    private LiberaryCategoryTreeAdapter<LiberaryCategory> adapter;
    private FragmentBookManagmentBinding binding;
    /**
     * Whether the category panel is expanded. The category button flips it, and setCategoryLayout
     * reads it to choose the headers and the book adapter's layout.
     */
    boolean isCategoryShow = true;
    private List<LiberaryCategory> categories = new ArrayList<>();
    /**
     * Category used both to filter books and as the target of edit, add and delete. Null means no
     * filter, which is what the all-items row and every initView set.
     */
    LiberaryCategory selectCategory = null;
    /**
     * Page number of the latest book request, starting at 1. onLoadMore increments it, and a
     * failed later page rolls it back.
     */
    int page = 1;
    BookInfoAdapter bookAdapter;
    /**
     * Cleared when a later page comes back empty or page 1 has null data; refreshBooks and
     * initView set it again.
     */
    boolean hasMore = true;
    /**
     * True from the start of getBooks until the reply for the current page is handled, so
     * onLoadMore does not stack a second request on one still in flight.
     */
    boolean isLoading = false;
    /**
     * The list the current BookInfoAdapter was built with. Later pages are appended to it, and the
     * item click reads the ISBN from it by position.
     */
    List<BookInfo> books;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

        /**
         * Puts a scanned code into the search box, where getBooks reads it as the search word,
         * then reloads from page 1 with the current category filter kept.
         */
        public void receiveBarcode(String barcode){
            binding.searchEdit.setText(barcode);
            refreshBooks();
        }

    /**
     * Restarts paging and clears isLoading so a new request can go out even while an older one is
     * pending. An older reply is then dropped in getBooks only if its page number differs from the
     * new page.
     */
    private void refreshBooks(){
        hasMore = true;
        isLoading = false;
        page = 1;
        getBooks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding  = FragmentBookManagmentBinding.inflate(LayoutInflater.from(context),container,false);
        // Shows the clear icon only while the search box holds text. Clearing the text from code
        // also hides it.
        binding.searchEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if (TextUtils.isEmpty(s)) {
                binding.deleteImage.setVisibility(View.INVISIBLE);
            } else {
                binding.deleteImage.setVisibility(View.VISIBLE);
            }
        }));
        // LoadMore is attached to the book list with this fragment as its listener, and its
        // onLoadMore callback drives paging.
        new LoadMore(this).attach(binding.bookList);
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // initView runs on every resume, so returning from the book editor reloads categories and
        // books from scratch, with no category selected.
        initView();
    }
    private void initView() {
         selectCategory = null;
         hasMore = true;
         isLoading = false;
         page = 1;
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.stateView.setEmptyResource(R.layout.layout_empty);
        binding.stateView.setRetryResource(R.layout.layout_retry);
        // Retry reloads the root categories; a successful reload then queries books again.
        binding.stateView.setOnRetryClickListener(() -> getCategory("0"));
        binding.searchEdit.setOnEditorActionListener((textView, actionId, event) -> {
            // Only a hardware Enter key-down event starts a search. Editor actions that arrive
            // without a KeyEvent return false and get the default handling.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                refreshBooks();
                ScreenUtils.hideKeyboard(binding.searchEdit);
                return true;
            }
            return false;
        });
        ListenerUtils.setClickListener(this::onViewClicked, binding.addCategoryBtn, binding.updateCategoryBtn,
                binding.deleteCatelogyBtn, binding.addSkuBtn, binding.deleteImage, binding.categoryBtn,binding.allSkuLayout);
        getCategory("0");
    }

    /**
     * Loads the category tree for a parent id. On success it caches the whole response as JSON in
     * MMKV under GET_LIBERARY_CATEGORY, rebuilds the tree adapter and queries books. A network
     * error or any code other than "0000" shows the retry view, and an empty or null list shows
     * the empty view without loading books.
     */
    public void getCategory(String id) {
        binding.stateView.showLoading();
        LiberaryCategoryRequest request = new LiberaryCategoryRequest();
        request.id = id;
        RetrofitApi.getLiberaryProtocol(context).getCategory(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<QueryLiberaryCategoryResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                LoadingDialogUtil.getInstance().dismissDialog();
                binding.stateView.showRetry();
                BigToast.getInstance().showToast(context, e.message);
            }

            @Override
            public void onNext(QueryLiberaryCategoryResponse response) {
                super.onNext(response);
                LoadingDialogUtil.getInstance().dismissDialog();
                if (!response.code.equals("0000")) {
                    binding.stateView.showRetry();
                    BigToast.getInstance().showToast(context, response.msg);
                } else {
                    if (response.datas != null && response.datas.size() > 0) {
                        MMKV.defaultMMKV().encode("GET_LIBERARY_CATEGORY",new Gson().toJson(response));
                        binding.stateView.showContent();
                        categories.clear();
                        categories.addAll(response.datas);
                        // The click handler's first argument shadows the field, which is why the
                        // assignment below is qualified. A click clears the highlight on both
                        // all-items rows and clears the previous node so that only one stays
                        // marked. It then stores the clicked category and reloads books from page
                        // 1.
                        adapter = new LiberaryCategoryTreeAdapter<>(context, categories, 1, (selectCategory, node, position) -> {
                            binding.allSkuText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            binding.allSkuLayout.setBackgroundResource(R.color.brown_50);
                            binding.allBookText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            binding.allBookLayout.setBackgroundResource(R.color.brown_50);
                            adapter.clearSelect();
                            node.setSelected(true);
                            BookManagmentFragment.this.selectCategory = selectCategory;
                            adapter.notifyDataSetChanged();
                            refreshBooks();
                        });
                        binding.categoryList.setAdapter(adapter);
                        // Uses whatever page and filter are current. After initView that means
                        // page 1 with no category.
                        getBooks();
                    } else {
                        binding.stateView.showEmpty();
                    }
                }
            }
        });
    }

    /**
     * Highlights the all-items row, drops the tree selection and the search text, and reloads
     * every book from page 1. It relies on adapter having been built by a successful getCategory.
     */
    public void clickAllSkuLayout(){
        binding.allSkuText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        binding.allSkuLayout.setBackgroundResource(R.color.teal_300);
        adapter.clearSelect();
        adapter.notifyDataSetChanged();
        selectCategory = null;
        binding.searchEdit.setText("");
        refreshBooks();

    }




    /**
     * Requests one page of 20 books, filtered by the search text and, if a category is selected,
     * by its id. The page number is captured as requestPage. A reply that arrives after page has
     * moved on, such as an old page-3 reply after refreshBooks reset page to 1, is then ignored
     * without touching the dialog or the flags.
     */
    public void getBooks() {
        if(page == 1){
            // The blocking dialog is shown only for the first page; later pages load quietly under
            // the list.
            LoadingDialogUtil.getInstance().showDialog(context,"图书加载中，请稍后...");
        }
        isLoading = true;
        QueryBookRequest request = new QueryBookRequest();
        request.searchWord = binding.searchEdit.getText().toString();
        if(selectCategory != null){
            request.bookCategoryid = selectCategory.id;
        }
        final int requestPage = page;
        request.page = page;
        request.rows = 20;
        if (! TextUtils.isEmpty(binding.searchEdit.getText().toString())) {
            request.searchWord = binding.searchEdit.getText().toString();
        }
        RetrofitApi.getLiberaryProtocol(context).getBookList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<QueryBookListResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                if (requestPage != page) {
                    return;
                }
                LoadingDialogUtil.getInstance().dismissDialog();
                BigToast.getInstance().showToast(context, e.message);
                // Rolls page back so that the next onLoadMore asks again for the page that failed.
                // For example, a failed page 4 leaves page at 3, and the next scroll requests page
                // 4 again.
                if (requestPage > 1) {
                    page--;
                }
                isLoading = false;

            }

            @Override
            public void onNext(QueryBookListResponse response) {
                super.onNext(response);
                if (requestPage != page) {
                    return;
                }
                LoadingDialogUtil.getInstance().dismissDialog();
                if (!response.code.equals("0000")) {
                    BigToast.getInstance().showToast(context, response.msg);
                } else {
                    // A first page replaces both the adapter and its backing list, then reapplies
                    // the expanded or collapsed layout to the new adapter. A later page with items
                    // is appended. A later empty page, or null data on any page, ends paging.
                    if (page == 1 && response.datas != null) {
                        BookManagmentFragment.this.books = response.datas;
                        bookAdapter = new BookInfoAdapter(context, response.datas, position -> {
                            Intent intent = new Intent(context,BookDetailActivity.class);
                            // The ISBN goes in the id extra. books is read at click time, so items
                            // from appended pages open correctly.
                            intent.putExtra("id", books.get(position).isbn);
                            startActivity(intent);

                        });
                        binding.bookList.setAdapter(bookAdapter);
                        setCategoryLayout();
                    } else if (response.datas != null && response.datas.size() > 0) {
                        books.addAll(response.datas);
                        bookAdapter.notifyDataSetChanged();
                    } else {
                        hasMore = false;
                    }
                }
                // Cleared after any reply for the current page, success or not, so scrolling can
                // request again.
                isLoading = false;
            }
        });
    }

    @Override
    public void onLoadMore() {
        // For example, once page 1 has returned, the next call moves page to 2 and sends a
        // request, and further calls are ignored until that reply clears isLoading.
        if (hasMore && !isLoading) {
            page++;
            getBooks();
        }
    }


    /**
     * Handles the views registered in initView, dispatching on the view id.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.deleteImage:
                binding.searchEdit.setText("");
                break;
            case R.id.updateCategoryBtn:
                if (selectCategory == null) {
                    BigToast.getInstance().showToast(context, "必须选择一个分类才能编辑");
                    return;
                }
                // Both category dialogs call back after a save, and initView then reloads the tree
                // and resets the selection and paging.
                new LiberaryCategoryEditDialog(context, LiberaryCategoryEditDialog.TYPE_EDIT, selectCategory, () -> {
                    BigToast.getInstance().showToast(context, "修改成功");
                    initView();
                }).show();
                break;
            case R.id.addCategoryBtn:
                // A selected level-3 category cannot take children. With nothing selected, null is
                // passed to the dialog as the parent.
                if (selectCategory != null && selectCategory.level == 3) {
                    BigToast.getInstance().showToast(context, "最小级分类下不能再添加分类了");
                    return;
                }
                new LiberaryCategoryEditDialog(context, LiberaryCategoryEditDialog.TYPE_ADD, selectCategory, () -> {
                    BigToast.getInstance().showToast(context, "添加成功");
                    initView();
                }).show();
                break;
            case R.id.deleteCatelogyBtn:
                // The double-click guard keeps one tap from sending two delete requests.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (selectCategory == null) {
                    BigToast.getInstance().showToast(context, "必须选择一个分类才能删除");
                    return;
                }
                // A category with this fixed name is refused before any request is sent.
                if (selectCategory.categoryName.equals("临时分类")) {
                    BigToast.getInstance().showToast(context, "临时分类不能删除");
                    return;
                }
                LoadingDialogUtil.getInstance().showDialog(context,"正在删除中，请稍后...");
                LiberaryCategoryEditRequest request = new LiberaryCategoryEditRequest();
                request.id = selectCategory.id;
                RetrofitApi.getLiberaryProtocol(context).deleteCategory(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, response.msg);
                        } else {
                            BigToast.getInstance().showToast(context, "删除成功");
                            // Clears the deleted category before initView reloads the tree.
                            selectCategory = null;
                            initView();
                        }
                    }
                });
                break;
            case R.id.addSkuBtn:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, BookEditActivity.class);
                // Opens the book editor in add mode. onResume reloads everything on return.
                intent.putExtra("type",BookEditActivity.TYPE_ADD);
                startActivity(intent);
                break;
            case R.id.allSkuLayout:
                clickAllSkuLayout();
                break;
            case R.id.categoryBtn:
                // Toggles the panel. setCategoryLayout then updates the panel, the button label,
                // the headers and the adapter's layout together.
                isCategoryShow = !isCategoryShow;
                setCategoryLayout();
                break;
        }
    }

    /**
     * A collapsed tree frees space, so the inventory and count headers are shown and the adapter
     * is switched to its spread layout once bookAdapter is set.
     */
    private void setCategoryLayout(){
        L.d("isCategoryShow:"+isCategoryShow);
        binding.categoryLayout.setVisibility(isCategoryShow ? View.VISIBLE : View.GONE);
        binding.categoryBtn.setText(isCategoryShow ? "收回分类" : "展开分类");
        binding.inventoryText.setVisibility(isCategoryShow ? View.GONE : View.VISIBLE);
        binding.countText.setVisibility(isCategoryShow ? View.GONE : View.VISIBLE);
        if (bookAdapter != null) {
            bookAdapter.setSpread(!isCategoryShow);
            bookAdapter.notifyDataSetChanged();
        }
    }


}
