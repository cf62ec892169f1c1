/*
 * Shows a paged, searchable reader list beside a detail panel for the chosen reader, with that
 * reader's unreturned borrows and a pay or refund deposit action. refreshReaders resets paging and
 * calls getReaders, which fetches 20 rows per page. LoadMore calls onLoadMore to fetch later
 * pages, which are appended to the shared readers list. Tapping a row calls chooseReaderDetail,
 * which fills the panel from readers and loads the borrows. Stale replies are dropped: list
 * replies by comparing a request sequence number, and detail and refund replies by comparing a
 * captured reader with selectReader. Typed text with Enter and receiveBarcode both run
 * magnetic-card extraction and then refresh.
 */
package com.renlanex.pos.ui.liberary.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.ReaderInfo;
import com.renlanex.pos.api.vo.liberary.request.QueryBookRequest;
import com.renlanex.pos.api.vo.liberary.request.ReaderRequest;
import com.renlanex.pos.api.vo.liberary.response.QueryReaderBorrowResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryReaderResponse;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.constant.LiberaryPayType;
import com.renlanex.pos.databinding.FragmentReaderBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.ui.liberary.activity.BookSettlementActivity;
import com.renlanex.pos.ui.liberary.activity.ReaderEditActivity;
import com.renlanex.pos.ui.liberary.adapter.ReaderAdapter;
import com.renlanex.pos.ui.liberary.adapter.ReaderBorrowAdapter;
import com.renlanex.pos.ui.liberary.dialog.BookGiveBackDialog;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;
import com.renlanex.widget.SimpleTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ReaderInfoFragment extends Fragment implements LoadMore.LoadMoreListener {

    private Context context;
    private FragmentReaderBinding binding;

    /**
     * 1-based page index. onLoadMore increments it before the request, and a failed later page
     * decrements it again, so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Cleared when a later page returns no rows; only refreshReaders sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * Stops onLoadMore from starting a second page fetch while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Incremented for each getReaders call. A reply whose captured seq differs is ignored. For
     * example, page 2 is pending as seq 3 and a new search starts seq 4, so the page 2 reply sees
     * 3 != 4 and returns without touching state.
     */
    private int requestSeq = 0;
    /**
     * Rebuilt on every successful page-1 reply and null before the first one, hence the null check
     * in refreshReaders.
     */
    private ReaderAdapter adapter;
    /**
     * Replaced by the page-1 list, which is the same list object handed to the new adapter, so
     * later pages added here appear after notifyDataSetChanged.
     */
    private List<ReaderInfo> readers = new ArrayList<>();
    private ReaderBorrowAdapter borrowAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReaderBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.readerLayout.lateFeeBtn.setVisibility(View.GONE);
        binding.listState.setLoadingResource(R.layout.layout_loading);
        binding.listState.setRetryResource(R.layout.layout_retry);
        binding.listState.setEmptyResource(R.layout.layout_empty);

        binding.readerLayout.detailState.setLoadingResource(R.layout.layout_loading);
        binding.readerLayout.detailState.setRetryResource(R.layout.layout_retry);
        binding.readerLayout.detailState.setEmptyResource(R.layout.layout_member_detail_empty);
        // The detail panel and the reader area both start empty until a row is chosen.
        binding.readerLayout.detailState.showEmpty();

        binding.readerState.setEmptyResource(R.layout.layout_empty);

        // Retry reloads the current page with the current search text.
        binding.listState.setOnRetryClickListener(this::getReaders);
        binding.readerState.showEmpty();
        binding.listState.showLoading();

        // Retry repeats the detail load for the row the adapter still marks as selected.
        binding.readerLayout.detailState.setOnRetryClickListener(() -> {
            chooseReaderDetail(adapter.getSelectPosition());
        });
        binding.searchEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if (TextUtils.isEmpty(s)) {
                binding.deleteImage.setVisibility(View.INVISIBLE);
            } else {
                binding.deleteImage.setVisibility(View.VISIBLE);
            }
        }));
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the ACTION_DOWN of Enter is handled, so one key press triggers one refresh. A
            // null event is not handled and returns false.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // When the text yields a magnetic-card code, the field is replaced with that code
                // before searching.
                String code = StringUtils.getMagneticCard(v.getText().toString());
                if (code != null) {
                    binding.searchEdit.setText(code);
                }
                refreshReaders();
                return true;
            }
            return false;
        });
        ListenerUtils.setClickListener(this::onViewClicked, binding.deleteImage, binding.addBtn, binding.readerLayout.editBtn, binding.readerLayout.lateFeeBtn, binding.readerLayout.depositBtn);
        // Scrolling near the end of readerList calls onLoadMore through this attachment.
        new LoadMore(this).attach(binding.readerList);
        refreshReaders();
    }

    /**
     * position indexes into readers. The text fields are filled immediately, and the borrow list
     * is then loaded asynchronously.
     */
    private void chooseReaderDetail(int position) {
        binding.readerState.showContent();
        adapter.setSelectPosition(position);
        adapter.notifyDataSetChanged();
        selectReader = readers.get(position);
        binding.readerLayout.createdTimeText.setText("开卡时间：" + selectReader.createTime);
        binding.readerLayout.idText.setText("卡号：" + selectReader.cardNo);
        binding.readerLayout.nameText.setText("姓名：" + selectReader.readerName);
        binding.readerLayout.phoneText.setText("电话：" + selectReader.phone);
        binding.readerLayout.lateFeeText.setText("应缴滞纳金：" + selectReader.payLateFee);
        binding.readerLayout.maxCountText.setText("最大借阅量：" + selectReader.borrowMax);
        binding.readerLayout.remarkText.setText("备注：" + selectReader.remark);
        binding.readerLayout.depositText.setText("押金：" + selectReader.deposit);
        // Comparing the BigDecimal values with compareTo treats "0" and "0.00" alike as zero. A
        // zero deposit offers payment and any other amount offers a refund, matching the check in
        // the deposit click.
        if (new BigDecimal(selectReader.deposit).compareTo(BigDecimal.ZERO) == 0) {
            binding.readerLayout.depositBtn.setText("支付押金");
        } else {
            binding.readerLayout.depositBtn.setText("退还押金");
        }
        binding.readerLayout.detailState.showLoading();
        // Snapshot used by the reply to detect that another reader was chosen before it arrived.
        final ReaderInfo reader = selectReader;
        ReaderRequest request = new ReaderRequest();
        request.cardNo = selectReader.cardNo;
        RetrofitApi.getLiberaryProtocol(context).getReaderBorrow(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QueryReaderBorrowResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        // A late reply for a reader who is no longer selected is discarded so it
                        // cannot overwrite the panel.
                        if (reader != selectReader) {
                            return;
                        }
                        binding.readerLayout.detailState.showRetry();
                    }

                    @Override
                    public void onNext(QueryReaderBorrowResponse response) {
                        super.onNext(response);
                        if (reader != selectReader) {
                            return;
                        }
                        if (!response.code.equals("0000")) {
                            binding.readerLayout.detailState.showRetry();
                            BigToast.getInstance().showToast(context, response.msg);
                        } else {
                            // A successful reply with no rows shows the empty state instead of an
                            // empty list.
                            if (response.datas.size() == 0) {
                                binding.readerLayout.detailState.showEmpty();
                            } else {
                                binding.readerLayout.detailState.showContent();
                                // A new adapter is set for each loaded reader's borrows.
                                borrowAdapter = new ReaderBorrowAdapter(context, response.datas);
                                binding.readerLayout.noReturnList.setAdapter(borrowAdapter);
                            }
                        }
                    }
                });

    }

    /**
     * isLoading is reset so a new search can start even while a page fetch is pending; the
     * sequence check in getReaders makes that older reply be ignored.
     */
    private void refreshReaders() {
        hasMore = true;
        isLoading = false;
        page = 1;
        readers.clear();
        if (adapter != null) {
            // Selection is cleared because positions in the old list mean nothing in the new one.
            adapter.setSelectPosition(-1);
        }
        getReaders();
    }

    private void getReaders() {
        isLoading = true;
        final int seq = ++requestSeq;
        // The full-list loading state is shown only for page 1, so later pages load without hiding
        // the rows already shown.
        if (page == 1) {
            binding.listState.showLoading();
        }
        QueryBookRequest request = new QueryBookRequest();
        // With an empty search box, searchWord is left unset on the request.
        if (!TextUtils.isEmpty(binding.searchEdit.getText())) {
            request.searchWord = binding.searchEdit.getText().toString();
        }
        request.page = page;
        request.rows = 20;
        RetrofitApi.getLiberaryProtocol(context).getReader(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QueryReaderResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed first page shows retry, while a failed later page steps page
                        // back so the next scroll retries it.
                        if (page == 1) {
                            binding.listState.showRetry();
                        } else {
                            page--;
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onNext(QueryReaderResponse response) {
                        super.onNext(response);
                        if (seq != requestSeq) {
                            return;
                        }
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "加载会员数据失败");
                            if (page == 1) {
                                binding.listState.showRetry();
                            } else {
                                page--;
                            }
                        } else {
                            binding.listState.showContent();
                            // For page 1 the list, adapter and selection start fresh, and the
                            // reader area goes back to empty. If page 1 returns null datas, the
                            // final branch sets hasMore to false.
                            if (page == 1 && response.datas != null) {
                                readers = response.datas;
                                adapter = new ReaderAdapter(context, response.datas, position -> {
                                    chooseReaderDetail(position);
                                });
                                binding.readerList.setAdapter(adapter);
                                binding.readerState.showEmpty();
                            } else if (response.datas != null && response.datas.size() > 0) {
                                readers.addAll(response.datas);
                                adapter.notifyDataSetChanged();
                            } else {
                                hasMore = false;
                            }
                        }
                        // Cleared after any current reply, success or failure, so paging can
                        // continue.
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // For example, with page 3 loaded, a scroll moves page to 4 and fetches it. If that fails,
        // page returns to 3.
        if (hasMore && !isLoading) {
            page++;
            getReaders();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adding or editing a reader and paying a deposit all use this request code, so any of
        // them returning OK reloads the list from page 1.
        if (requestCode == ContextRequestCode.EDIT_READER && resultCode == Activity.RESULT_OK) {
            refreshReaders();
        }
    }

    /**
     * Set by chooseReaderDetail and read by the edit and deposit actions.
     */
    private ReaderInfo selectReader;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deleteImage:
                binding.searchEdit.setText("");
                break;
            case R.id.addBtn:
                Intent intent = new Intent(context, ReaderEditActivity.class);
                intent.putExtra("type", ReaderEditActivity.TYPE_ADD);
                startActivityForResult(intent, ContextRequestCode.EDIT_READER);
                break;
            case R.id.editBtn:
                Intent editIntent = new Intent(context, ReaderEditActivity.class);
                editIntent.putExtra("type", ReaderEditActivity.TYPE_UPDATE);
                // The reader is handed to the edit screen as Gson JSON.
                editIntent.putExtra("reader", new Gson().toJson(selectReader));
                startActivityForResult(editIntent, ContextRequestCode.EDIT_READER);
                break;
            case R.id.depositBtn:
                // A zero deposit opens the settlement screen for payment under the EDIT_READER
                // code, so a successful payment refreshes the list.
                if (new BigDecimal(selectReader.deposit).compareTo(BigDecimal.ZERO) == 0) {
                    Intent depositIntent = new Intent(context, BookSettlementActivity.class);
                    depositIntent.putExtra("type", LiberaryPayType.DEPOSIT);
                    depositIntent.putExtra("reader", new Gson().toJson(selectReader));
                    startActivityForResult(depositIntent, ContextRequestCode.EDIT_READER);
                } else {
                    ReaderRequest request = new ReaderRequest();
                    request.cardNo = selectReader.cardNo;
                    // Captured so the refund reply updates the reader it was made for, even if the
                    // selection has changed.
                    final ReaderInfo reader = selectReader;
                    BookGiveBackDialog dialog = new BookGiveBackDialog(context, selectReader.deposit, new BookGiveBackDialog.GiveBackListener() {
                        @Override
                        public void onGiveBack() {
                            RetrofitApi.getLiberaryProtocol(context).giveBack(request)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApiObserver<BaseResponse>() {
                                        @Override
                                        public void onError(ExceptionHandle.ResponseException e) {
                                            super.onError(e);
                                            BigToast.getInstance().showToast(context, e.message);
                                        }

                                        @Override
                                        public void onNext(BaseResponse response) {
                                            super.onNext(response);
                                            if (response.code.equals("0000")) {
                                                BigToast.getInstance().showToast(context, "退押金成功");
                                                // The receipt is printed with the old deposit amount
                                                // before the field is reset to "0", so this order
                                                // must be kept.
                                                DeviceUtils.printLiberary(context, LiberaryPayType.DEPOSIT_RETURN, reader, reader.deposit);
                                                reader.deposit = "0";
                                                // The reader object is updated either way, but the
                                                // panel is redrawn only while that reader is still
                                                // selected.
                                                if (reader == selectReader) {
                                                    binding.readerLayout.depositText.setText("押金：" + selectReader.deposit);
                                                    binding.readerLayout.depositBtn.setText("支付押金");
                                                }
                                            } else {
                                                BigToast.getInstance().showToast(context, response.msg);
                                            }
                                        }
                                    });
                        }
                    });
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 接收扫码内容，填入搜索框并刷新读者列表
     */
    public void receiveBarcode(String content) {
        // The raw scan is logged before any conversion.
        PosApp.get(context).sendLog("scan", "position:member 内容：" + content);
        // A magnetic-card code is used when one can be extracted; otherwise the scanned text is
        // searched as it is.
        String code = StringUtils.getMagneticCard(content);
        if (code != null) {
            binding.searchEdit.setText(code);
        } else {
            binding.searchEdit.setText(content);
        }
        refreshReaders();
    }

}
