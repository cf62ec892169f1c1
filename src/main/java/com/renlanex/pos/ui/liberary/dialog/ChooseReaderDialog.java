/*
 * Shows a searchable, paged list of readers fetched from the library API and passes the tapped
 * reader to the caller. The constructor builds the view, which requests the first page. Later
 * pages come from LoadMore scroll callbacks, and pressing Enter in the search box restarts from
 * page 1. The shared fields page, hasMore and isLoading coordinate this. A response is dropped
 * unless it matches the current page, loaded pages are appended to readers, and a failed later
 * page rolls page back so it is requested again.
 */
package com.renlanex.pos.ui.liberary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;

import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.liberary.model.ReaderInfo;
import com.renlanex.pos.api.vo.liberary.request.QueryBookRequest;
import com.renlanex.pos.api.vo.liberary.response.QueryReaderResponse;
import com.renlanex.pos.databinding.DialogReaderBinding;
import com.renlanex.pos.ui.liberary.adapter.ChooseReaderAdapter;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChooseReaderDialog extends Dialog implements LoadMore.LoadMoreListener {

    private Context context;
    private ChooseReaderAdapter adapter;
    private ReaderListener listener;
    /**
     * Replaced by the first page's list and appended to by later pages; the item click handler
     * indexes into it by adapter position.
     */
    private List<ReaderInfo> readers = new ArrayList<>();
    /**
     * One-based page number of the most recent request, reset to 1 by a new search.
     */
    private int page = 1;
    /**
     * Cleared when a later page comes back empty, which stops onLoadMore from asking for more
     * until the next search.
     */
    private boolean hasMore = true;
    private boolean isLoading = false;

    private DialogReaderBinding binding;

    public ChooseReaderDialog(Context context, ReaderListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;

        binding = DialogReaderBinding.inflate(LayoutInflater.from(context));

        Window dialogWindow = getWindow();
        if(dialogWindow != null){
            dialogWindow.setContentView(binding.getRoot());
        }

        initView();
        UiUtils.setDialogSize(context,this,693,559);
    }

    private void initView() {
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.stateView.setRetryResource(R.layout.layout_retry);
        binding.stateView.setEmptyResource(R.layout.layout_empty);
        // Retry re-requests the current page with the current search text.
        binding.stateView.setOnRetryClickListener(this::getReaders);
        binding.stateView.showLoading();

        binding.searchEdit.setOnEditorActionListener((v,actionId,event)->{
            // Only a non-null key-down Enter event triggers a search; editor actions that arrive
            // without a key event return false and are left to default handling.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // The typed text goes through the magnetic-card helper, and a non-null result
                // replaces the box's text, so the query below sends that value instead of the raw
                // input.
                String cardNo = StringUtils.getMagneticCard(v.getText().toString());
                L.d("cardNo:"+cardNo);

                if(cardNo!=null)
                    binding.searchEdit.setText(cardNo);
                page = 1;
                hasMore = true;
                getReaders();
                return true;
            }
            return false;
        });

        new LoadMore(this).attach(binding.readerList);

        getReaders();
    }

    private void getReaders(){
        if(page==1) binding.stateView.showLoading();
        isLoading = true;
        QueryBookRequest request = new QueryBookRequest();
        if(!TextUtils.isEmpty(binding.searchEdit.getText()))
            request.searchWord = binding.searchEdit.getText().toString();
        request.page = page;
        // Each request asks for 20 rows per page.
        request.rows = 20;
        // Captures the page this request was made for. For example, if a search resets page to 1
        // while page 3 is in flight, the page-3 reply sees 3 != 1 and is dropped.
        final int requestPage = page;
        RetrofitApi.getLiberaryProtocol(context)
                .getReader(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QueryReaderResponse>(){

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        if(requestPage!=page) return;
                        if(page==1)
                            binding.stateView.showRetry();
                        else
                            page--;
                        isLoading = false;
                    }

                    @Override
                    public void onNext(QueryReaderResponse response) {
                        super.onNext(response);
                        if(requestPage!=page) return;
                        isLoading = false;
                        // "0000" is the success code; any other code is handled like a failed
                        // load.
                        if(!response.code.equals("0000")){
                            BigToast.getInstance().showToast(context,"加载会员数据失败");
                            if(page==1)
                                binding.stateView.showRetry();
                            else
                                page--;

                        }else {
                            // For the first page, readers is set to the same list object given to
                            // the new adapter, and the click callback looks the reader up in
                            // readers.
                            if(page==1 && response.datas!=null){
                                readers = response.datas;
                                adapter = new ChooseReaderAdapter(context, response.datas, position -> {
                                    dismiss();
                                    // The dialog closes before the chosen reader is passed to the
                                    // listener.
                                    listener.onChoose(readers.get(position));
                                });
                                binding.readerList.setAdapter(adapter);

                                if(response.datas.size()>0)
                                    binding.stateView.showContent();
                                else
                                    binding.stateView.showEmpty();

                            }else {
                                // Later pages append to readers and refresh the adapter. An empty
                                // or null page ends paging, and a null first page also ends up
                                // here and shows the empty state.
                                if(response.datas!=null && response.datas.size()>0){
                                    readers.addAll(response.datas);
                                    adapter.notifyDataSetChanged();
                                }else {
                                    hasMore = false;
                                    if(page==1)
                                        binding.stateView.showEmpty();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Skips while a request is running or once the end is reached, so a scroll during loading
        // does not advance page twice.
        if(hasMore && !isLoading){
            page++;
            getReaders();
        }
    }

    public interface ReaderListener{
        void onChoose(ReaderInfo readerInfo);
    }
}
