/*
 * Shows the library's bookshelves from a server query and lets the user add, edit or delete them.
 * initView builds the adapter over the shared bookshelves list and calls getBookshelf, which
 * refills that list in place on success and switches stateView between loading, retry, empty and
 * content. The add and edit dialogs get getBookshelf as their callback, and a successful delete
 * calls it too, so the list is refreshed by a full reload rather than by local edits. Results are
 * observed on the main thread, so the list, adapter and views are touched only there.
 */
package com.renlanex.pos.ui.liberary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.Bookshelf;
import com.renlanex.pos.api.vo.liberary.request.BookshelfRequest;
import com.renlanex.pos.api.vo.liberary.response.QueryBookshelfResponse;
import com.renlanex.pos.databinding.FragmentBookshelfBinding;
import com.renlanex.pos.ui.liberary.adapter.BookshelfAdapter;
import com.renlanex.pos.ui.liberary.dialog.BookshelfEditDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.CommonItemDecoration;
import com.renlanex.pos.widget.LoadingDialog;
import com.renlanex.treeview.ScreenUtils;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BookshelfFragment extends Fragment implements BookshelfAdapter.OnClickListener {

    private FragmentBookshelfBinding bookshelfBinding;
    /**
     * Captured in onAttach and used for inflation, API calls, toasts and dialogs, so onCreateView
     * depends on the framework calling onAttach first.
     */
    private Context context;
    private BookshelfAdapter adapter;

    private LoadingDialog loadingDialog;
    /**
     * The adapter holds this same list object, so it is always cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<Bookshelf> bookshelves = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bookshelfBinding = FragmentBookshelfBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return bookshelfBinding.getRoot();
    }

    private void initView() {
        // The empty layout must be set before any showEmpty call, and showLoading covers the list
        // until getBookshelf answers.
        bookshelfBinding.stateView.setEmptyResource(R.layout.layout_empty);
        bookshelfBinding.stateView.showLoading();
        adapter = new BookshelfAdapter(context, bookshelves, this);
        bookshelfBinding.bookshelfList.setAdapter(adapter);
        // Item spacing of 8 dp, converted to pixels for the decoration.
        bookshelfBinding.bookshelfList.addItemDecoration(new CommonItemDecoration(ScreenUtils.dpToPx(8)));
        // Only addBtn is routed to onViewClicked, so that method opens the add dialog without
        // checking which view was clicked.
        ListenerUtils.setClickListener(this::onViewClicked, bookshelfBinding.addBtn);
        getBookshelf();
    }

    /**
     * Fetches the full shelf list on the io scheduler and handles the answer on the main thread; a
     * network error shows its message and the retry view.
     */
    private void getBookshelf(){
        RetrofitApi.getLiberaryProtocol(context)
                .getBookshelf()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QueryBookshelfResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException ex) {
                        super.onError(ex);
                        BigToast.getInstance().showToast(context,ex.message);
                        bookshelfBinding.stateView.showRetry();
                    }

                    @Override
                    public void onNext(@NonNull QueryBookshelfResponse response) {
                        super.onNext(response);
                        // Any code other than "0000" is treated as failure: the server message is
                        // toasted and the retry view is shown, while bookshelves keeps its
                        // previous entries.
                        if(!response.code.equals("0000")){
                            BigToast.getInstance().showToast(context,response.msg);
                            bookshelfBinding.stateView.showRetry();
                            return;
                        }
                        // An empty list is cached, and a null or empty one clears the in-memory
                        // list before the empty view is shown.
                        if(response.datas==null||response.datas.size()==0){
                            if(response.datas!=null)
                                MMKV.defaultMMKV().encode("GET_LIBERARY_BOOKSHELF",new Gson().toJson(response));
                            bookshelves.clear();
                            adapter.notifyDataSetChanged();
                            bookshelfBinding.stateView.showEmpty();
                            return;
                        }
                        // The whole response, not just datas, is stored as JSON under this key,
                        // overwriting the earlier cached copy.
                        MMKV.defaultMMKV().encode("GET_LIBERARY_BOOKSHELF",new Gson().toJson(response));
                        bookshelfBinding.stateView.showContent();
                        bookshelves.clear();
                        bookshelves.addAll(response.datas);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Opens the edit dialog in add mode with no shelf; getBookshelf is passed as the dialog's
     * callback for reloading.
     */
    public void onViewClicked(View v) {
        new BookshelfEditDialog(context,BookshelfEditDialog.TYPE_ADD,null, this::getBookshelf).show();
    }

    /**
     * Each call builds a new dialog and keeps only it in loadingDialog; dismissProgressDialog
     * closes that one and nulls the field, so a second dismiss does nothing.
     */
    public void showProgressDialog(String msg) {
        loadingDialog = new LoadingDialog(context, "提示", msg);
        loadingDialog.show();
    }

    public void dismissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onItemEdit(int position) {
        // position indexes bookshelves, the list the adapter was built over, so the dialog gets
        // the shelf the user tapped.
        new BookshelfEditDialog(context,BookshelfEditDialog.TYPE_EDIT,bookshelves.get(position), this::getBookshelf).show();
    }

    @Override
    public void onItemDelete(int position) {
        // The dialog is shown before the request and dismissed in both onError and onNext.
        showProgressDialog("删除书架中，请稍后...");
        BookshelfRequest request=new BookshelfRequest();
        // Only the shelf code is sent; the server identifies the shelf by it.
        request.bookshelfCode=bookshelves.get(position).bookshelfCode;
        RetrofitApi.getLiberaryProtocol(context)
                .deleteBookshelf(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException ex) {
                        super.onError(ex);
                        dismissProgressDialog();
                        BigToast.getInstance().showToast(context,ex.message);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        super.onNext(response);
                        dismissProgressDialog();
                        if(!response.code.equals("0000")){
                            BigToast.getInstance().showToast(context,response.msg);
                            return;
                        }
                        // After a successful delete the whole list is fetched again instead of
                        // removing the row locally, so the view matches the server.
                        getBookshelf();
                    }
                });
    }
}
