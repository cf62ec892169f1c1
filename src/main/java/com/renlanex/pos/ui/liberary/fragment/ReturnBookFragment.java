/*
 * Lets a library operator return borrowed books for one reader. A reader must be chosen first.
 * Each scanned or typed code is then looked up against that reader's card and appended to a list,
 * and its late fee is added to a running total. The list, reader and total are fields shared by
 * the lookup callbacks, the adapter's remove callback and the submit handler, so each of them
 * updates the total text and the empty/content state together. Submitting with a positive total
 * hands everything to a settlement screen; with no fee it calls the return API directly, and
 * either success clears the screen.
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
import com.renlanex.pos.api.vo.liberary.model.BorrowBook;
import com.renlanex.pos.api.vo.liberary.model.ReaderInfo;
import com.renlanex.pos.api.vo.liberary.request.BorrowBookRequest;
import com.renlanex.pos.api.vo.liberary.request.QueryBorrowBookRequest;
import com.renlanex.pos.api.vo.liberary.response.QueryBorrowBookResponse;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.constant.LiberaryPayType;
import com.renlanex.pos.databinding.FragmentReturnBookBinding;
import com.renlanex.pos.ui.liberary.activity.BookSettlementActivity;
import com.renlanex.pos.ui.liberary.adapter.ReturnBookAdapter;
import com.renlanex.pos.ui.liberary.dialog.BorrowSuccessDialog;
import com.renlanex.pos.ui.liberary.dialog.ChooseReaderDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialogUtil;
import com.renlanex.widget.SimpleTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ReturnBookFragment extends Fragment {
    private FragmentReturnBookBinding binding;
    private Context context;
    /**
     * The adapter holds this same list instance, so the list is only cleared and changed in place
     * and never reassigned; each change is followed by notifyDataSetChanged so the rows stay in
     * step.
     */
    private List<BorrowBook> books = new ArrayList<>();
    private ReturnBookAdapter bookAdapter;
    /**
     * Null means no reader is selected; lookups and submission refuse to proceed while it is null.
     */
    private ReaderInfo reader;
    /**
     * Sum of the payLatefee values of the listed books, kept unscaled; it is rounded only when
     * displayed.
     */
    private BigDecimal totalPrice = BigDecimal.ZERO;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for inflation, toasts, dialogs and API calls, all of which run while the fragment
        // is attached.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReturnBookBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Field values outlive the view, so a recreated view starts again with no reader, no books and
     * a zero total.
     */
    private void initView() {
        books.clear();
        reader = null;
        totalPrice = BigDecimal.ZERO;
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.stateView.setEmptyResource(R.layout.layout_empty);
        binding.stateView.setRetryResource(R.layout.layout_retry);
        binding.searchEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if (TextUtils.isEmpty(s)) {
                binding.deleteImage.setVisibility(View.INVISIBLE);
            } else {
                binding.deleteImage.setVisibility(View.VISIBLE);
            }
        }));
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts only to a key-down Enter event, such as one from a keyboard or scanner; IME
            // actions that arrive with a null event fall through and return false.
            if ((event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && KeyEvent.ACTION_DOWN == event.getAction()) {
                getBook(v.getText().toString());
                return true;
            }
            return false;
        });
        // Subtracts before removing because the fee is read from books.get(position). Example:
        // fees 1.5 and 2.255 total 3.755, shown as 3.76 with HALF_UP; removing the first leaves
        // 2.255, shown as 2.26.
        bookAdapter = new ReturnBookAdapter(context, books, position -> {
            totalPrice = totalPrice.subtract(new BigDecimal(books.get(position).payLatefee));
            binding.totalText.setText("总计：" + totalPrice.setScale(2, RoundingMode.HALF_UP).toString());
            books.remove(position);
            bookAdapter.notifyDataSetChanged();
            // When the last row is removed, the state view switches back to its empty layout.
            if (books.size() == 0) {
                binding.stateView.showEmpty();
            }
        });
        binding.bookList.setAdapter(bookAdapter);
        binding.stateView.showEmpty();
        ListenerUtils.setClickListener(this::onViewClicked, binding.submitBtn,
                binding.deleteImage, binding.readerBtn);
    }

    /**
     * Scanned barcodes pushed in by the host go through the same lookup as a typed code followed
     * by Enter.
     */
    public void receiveBarcode(String barcode) {
        getBook(barcode);
    }

    /**
     * Queries the server with the code and the selected reader's card number; a hit is appended to
     * the list and its fee is added to the total.
     */
    private void getBook(String code) {
        if (reader == null) {
            BigToast.getInstance().showToast(context, "请先添加读者再添加书籍");
            return;
        }
        binding.stateView.showLoading();
        QueryBorrowBookRequest request = new QueryBorrowBookRequest();
        request.identificationCode = code;
        request.cardNo = reader.cardNo;
        RetrofitApi.getLiberaryProtocol(context)
                .queryReturnBook(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QueryBorrowBookResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        BigToast.getInstance().showToast(context, "获取书籍错误：" + e.message);
                        // A failed lookup keeps the books already added and only picks empty or
                        // content according to whether any remain.
                        if (books.size() == 0) {
                            binding.stateView.showEmpty();
                        } else {
                            binding.stateView.showContent();
                        }
                    }

                    @Override
                    public void onNext(QueryBorrowBookResponse response) {
                        super.onNext(response);
                        // Only code "0000" with a non-null record counts as a hit; every other
                        // reply is reported with the server's message.
                        if (response.code.equals("0000") && response.data != null) {
                            binding.stateView.showContent();
                            totalPrice = totalPrice.add(new BigDecimal(response.data.payLatefee));
                            binding.totalText.setText("总计：" + totalPrice.setScale(2, RoundingMode.HALF_UP).toString());
                            // The scanned code is stored on the returned record, so it travels
                            // with the list into the settlement or return request.
                            response.data.identificationCode = code;
                            books.add(response.data);
                            bookAdapter.notifyDataSetChanged();
                        } else {
                            BigToast.getInstance().showToast(context, "获取书籍错误：" + response.msg);
                            if (books.size() == 0) {
                                binding.stateView.showEmpty();
                            } else {
                                binding.stateView.showContent();
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the settlement screen launched on submit; on success it resets exactly as a
        // direct return does.
        if (requestCode == ContextRequestCode.SETTLEMENT && resultCode == Activity.RESULT_OK) {
            books.clear();
            totalPrice = BigDecimal.ZERO;
            binding.totalText.setText("总计：0.00");
            binding.stateView.showEmpty();
            reader = null;
            loadReader();
            new BorrowSuccessDialog(context, "归还完成").show();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deleteImage:
                binding.searchEdit.setText("");
                break;
            case R.id.readerBtn:
                // The reader button toggles: with a reader set it clears the reader, otherwise it
                // opens the chooser.
                if (reader != null) {
                    reader = null;
                    loadReader();
                } else {
                    // The lambda parameter shadows the field, hence the explicit this.reader
                    // assignment.
                    new ChooseReaderDialog(context, reader -> {
                        this.reader = reader;
                        loadReader();
                    }).show();
                }
                break;
            case R.id.submitBtn:
                if (reader == null) {
                    BigToast.getInstance().showToast(context, "请添加读者");
                } else if (books.size() < 1) {
                    BigToast.getInstance().showToast(context, "请添加书籍");
                } else if (totalPrice.compareTo(BigDecimal.ZERO) > 0) {
                    Intent intent = new Intent(context, BookSettlementActivity.class);
                    intent.putExtra("type", LiberaryPayType.LATE_FEE);
                    intent.putExtra("book", new Gson().toJson(books));
                    intent.putExtra("price", totalPrice.toString());
                    intent.putExtra("reader", new Gson().toJson(reader));
                    startActivityForResult(intent, ContextRequestCode.SETTLEMENT);
                } else {
                    // No fee is due (the total is not above zero), so the return is posted
                    // directly with the current list and card number.
                    LoadingDialogUtil.getInstance().showDialog(context, "还书中，请稍后...");
                    BorrowBookRequest request = new BorrowBookRequest();
                    // The request refers to the live list rather than a copy.
                    request.bookBorrowInfoList = this.books;
                    request.cardNo = this.reader.cardNo;
                    RetrofitApi.getLiberaryProtocol(context)
                            .returnBook(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiObserver<BaseResponse>() {
                                @Override
                                public void onError(ExceptionHandle.ResponseException e) {
                                    super.onError(e);
                                    BigToast.getInstance().showToast(context, e.message);
                                    LoadingDialogUtil.getInstance().dismissDialog();
                                }

                                @Override
                                public void onNext(BaseResponse response) {
                                    super.onNext(response);
                                    LoadingDialogUtil.getInstance().dismissDialog();
                                    if (!response.code.equals("0000")) {
                                        BigToast.getInstance().showToast(context, response.msg);
                                    } else {
                                        books.clear();
                                        totalPrice = BigDecimal.ZERO;
                                        binding.totalText.setText("总计：0.00");
                                        binding.stateView.showEmpty();
                                        reader = null;
                                        loadReader();
                                        new BorrowSuccessDialog(context, "归还完成").show();
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Renders the selected reader's card, name and phone and labels the button to cancel; with no
     * reader it blanks the text and labels the button to add.
     */
    private void loadReader() {
        if (reader != null) {
            binding.readerBtn.setText("取消读者");
            binding.readerCardText.setText("卡号：" + reader.cardNo);
            binding.readerContentText.setText("姓名：" + reader.readerName + "  手机号：" + reader.phone);
        } else {
            binding.readerBtn.setText("添加读者");
            binding.readerCardText.setText("");
            binding.readerContentText.setText("");
        }
    }
}
