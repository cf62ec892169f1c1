/*
 * Runs the borrowing screen: scanned barcodes add books to a pending list, a searched reader is
 * chosen, and the borrow button submits both in one request. receiveBarcode is called from outside
 * with each barcode and appends the server's book record, tagged with that barcode, to books.
 * getReaders runs when Enter is pressed in the search box and, when exactly one reader matches,
 * stores it in reader and calls chooseReaderDetail to fill the reader card and load that reader's
 * borrow records. borrowBooks needs at least one book and a chosen reader, and on success clears
 * both so the next loan starts empty. Three state views (bookState, readerState and the reader
 * layout's detailState) switch between loading, empty, retry and content as their requests
 * progress.
 */
package com.renlanex.pos.ui.liberary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.BorrowBook;
import com.renlanex.pos.api.vo.liberary.model.ReaderInfo;
import com.renlanex.pos.api.vo.liberary.request.BorrowBookRequest;
import com.renlanex.pos.api.vo.liberary.request.QueryBookRequest;
import com.renlanex.pos.api.vo.liberary.request.QueryBorrowBookRequest;
import com.renlanex.pos.api.vo.liberary.request.ReaderRequest;
import com.renlanex.pos.api.vo.liberary.response.QueryBorrowBookResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryReaderBorrowResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryReaderResponse;
import com.renlanex.pos.databinding.FragmentBorrowBookBinding;
import com.renlanex.pos.ui.liberary.adapter.BorrowBookAdapter;
import com.renlanex.pos.ui.liberary.adapter.ReaderBorrowAdapter;
import com.renlanex.pos.ui.liberary.dialog.BorrowSuccessDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialogUtil;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//借书 录入条码 录入读者
public class BorrowBookFragment extends Fragment {

    private FragmentBorrowBookBinding borrowBookBinding;
    private Context context;
    private BorrowBookAdapter bookAdapter;
    /**
     * Rebuilt each time chooseReaderDetail loads records, and attached to noReturnList.
     */
    private ReaderBorrowAdapter borrowedAdapter;
    /**
     * The reader picked by getReaders, or null when none is picked. borrowBooks refuses to submit
     * while it is null, and a failed search, a search error or a completed loan resets it to null.
     */
    private ReaderInfo reader;
    /**
     * Books waiting to be borrowed. bookAdapter shows this same list, the adapter's delete
     * callback removes entries by index, and borrowBooks sends the list object itself as
     * bookBorrowInfoList.
     */
    private List<BorrowBook> books=new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        borrowBookBinding = FragmentBorrowBookBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return borrowBookBinding.getRoot();
    }

    private void initView() {
        // The reader card's button row is hidden on this screen.
        borrowBookBinding.readerLayout.btnLayout.setVisibility(View.GONE);
        borrowBookBinding.readerState.setLoadingResource(R.layout.layout_loading);
        borrowBookBinding.readerState.setEmptyResource(R.layout.layout_empty);

        borrowBookBinding.bookState.setEmptyResource(R.layout.layout_empty);
        borrowBookBinding.bookState.setLoadingResource(R.layout.layout_loading);

        borrowBookBinding.readerLayout.detailState.setLoadingResource(R.layout.layout_loading);
        borrowBookBinding.readerLayout.detailState.setEmptyResource(R.layout.layout_empty);
        borrowBookBinding.readerLayout.detailState.setRetryResource(R.layout.layout_retry);
        // Retrying on the detail view reruns chooseReaderDetail for the reader currently held in
        // reader.
        borrowBookBinding.readerLayout.detailState.setOnRetryClickListener(this::chooseReaderDetail);

        // Each time the view is created, the reader and the pending books are reset, so a rebuilt
        // view starts with nothing chosen and both panels empty.
        reader=null;
        borrowBookBinding.bookState.showEmpty();
        borrowBookBinding.readerState.showEmpty();
        // The clear icon is visible only while the search box holds text.
        borrowBookBinding.searchEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            if(TextUtils.isEmpty(s)){
                borrowBookBinding.deleteImage.setVisibility(View.INVISIBLE);
            }else {
                borrowBookBinding.deleteImage.setVisibility(View.VISIBLE);
            }
        }));
        borrowBookBinding.searchEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the Enter key-down event starts a search; editor actions that arrive with a
            // null KeyEvent return false and are left to the default handling.
            if(keyEvent!=null && keyEvent.getKeyCode()== KeyEvent.KEYCODE_ENTER && keyEvent.getAction()==KeyEvent.ACTION_DOWN){
                getReaders();
                ScreenUtils.hideKeyboard(borrowBookBinding.searchEdit);
                return true;
            }
            return false;
        });
        books.clear();
        // The delete callback removes the entry at the given index from the shared list and
        // redraws the whole list.
        bookAdapter=new BorrowBookAdapter(context, books, index -> {
            books.remove(index);
            bookAdapter.notifyDataSetChanged();
        });
        borrowBookBinding.bookList.setAdapter(bookAdapter);
        ListenerUtils.setClickListener(this::onViewClicked, borrowBookBinding.deleteImage,
                borrowBookBinding.readerLayout.lateFeeBtn,borrowBookBinding.readerLayout.depositBtn,borrowBookBinding.borrowBtn);
    }

    /**
     * Looks up the scanned barcode and appends the returned book to books. The same barcode
     * scanned twice is queried and added twice, since no duplicate check is made here.
     */
    public void receiveBarcode(String barcode){
        borrowBookBinding.bookState.showLoading();
        QueryBorrowBookRequest request=new QueryBorrowBookRequest();
        request.identificationCode=barcode;
        RetrofitApi.getLiberaryProtocol(context)
                .queryBorrowBook(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QueryBorrowBookResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException ex) {
                        super.onError(ex);
                        BigToast.getInstance().showToast(context,"获取书籍错误："+ex.message);
                        // After a failed lookup the list stays visible if earlier books exist, so
                        // one bad scan doesn't hide the pending books.
                        if(books.size()>0) {
                            borrowBookBinding.bookState.showContent();
                        }else {
                            borrowBookBinding.bookState.showEmpty();
                        }
                    }

                    @Override
                    public void onNext(@NonNull QueryBorrowBookResponse response) {
                        super.onNext(response);
                        // A "0000" code with null data is also treated as failure, so only a real
                        // book record is ever added.
                        if(!response.code.equals("0000") || response.data==null){
                            BigToast.getInstance().showToast(context,"获取书籍错误："+response.msg);
                            if(books.size()>0) {
                                borrowBookBinding.bookState.showContent();
                            }else {
                                borrowBookBinding.bookState.showEmpty();
                            }
                        }else {
                            borrowBookBinding.bookState.showContent();
                            BorrowBook book = response.data;
                            // The scanned barcode is copied onto the returned book so it travels
                            // with it in the borrow request.
                            book.identificationCode=barcode;
                            books.add(book);
                            bookAdapter.notifyDataSetChanged();
                        }
                    }

                });
    }

    /**
     * Searches readers by the search box text; with empty text searchWord is left unset. A network
     * error clears reader and shows the empty view without a toast.
     */
    private void getReaders(){
        borrowBookBinding.readerState.showLoading();
        QueryBookRequest request=new QueryBookRequest();
        if(!TextUtils.isEmpty(borrowBookBinding.searchEdit.getText())){
            request.searchWord=borrowBookBinding.searchEdit.getText().toString();
        }
        // Only page 1 with two rows is fetched. onNext accepts the result only when exactly one
        // reader comes back.
        request.page=1;
        request.rows=2;
        RetrofitApi.getLiberaryProtocol(context)
                .getReader(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QueryReaderResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException ex) {
                        super.onError(ex);
                        reader=null;
                        borrowBookBinding.readerState.showEmpty();
                    }

                    @Override
                    public void onNext(@NonNull QueryReaderResponse response) {
                        super.onNext(response);
                        // Any other code or count shows a toast and the empty view. A reader
                        // chosen earlier is cleared from reader.
                        if(!response.code.equals("0000") || response.datas.size()!=1){
                            reader=null;
                            BigToast.getInstance().showToast(context,"加载会员数据失败");
                            borrowBookBinding.readerState.showEmpty();
                            return;
                        }else {
                            // Clearing the search box on success also hides the clear icon through
                            // the text watcher, ready for the next search.
                            borrowBookBinding.searchEdit.setText("");
                            borrowBookBinding.readerState.showContent();
                            reader=response.datas.get(0);
                            chooseReaderDetail();
                        }
                    }
                });
    }

    /**
     * Fills the reader card from reader, which must be non-null, then loads that reader's borrow
     * records by card number. The text fields are set before the request, so the card shows even
     * if the records fail to load.
     */
    private void chooseReaderDetail(){
        borrowBookBinding.readerLayout.createdTimeText.setText("开卡时间："+reader.createTime);
        borrowBookBinding.readerLayout.idText.setText("卡号："+reader.cardNo);
        borrowBookBinding.readerLayout.nameText.setText("姓名："+reader.readerName);
        borrowBookBinding.readerLayout.phoneText.setText("电话："+reader.phone);
        borrowBookBinding.readerLayout.lateFeeText.setText("应缴滞纳金："+reader.payLateFee);
        borrowBookBinding.readerLayout.depositText.setText("押金："+reader.deposit);
        borrowBookBinding.readerLayout.maxCountText.setText("最大借阅量："+reader.borrowMax);
        borrowBookBinding.readerLayout.remarkText.setText("备注："+reader.remark);

        borrowBookBinding.readerLayout.detailState.showLoading();
        ReaderRequest request=new ReaderRequest();
        request.cardNo=reader.cardNo;
        RetrofitApi.getLiberaryProtocol(context)
                .getReaderBorrow(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QueryReaderBorrowResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException ex) {
                        super.onError(ex);
                        borrowBookBinding.readerLayout.detailState.showEmpty();
                    }

                    @Override
                    public void onNext(@NonNull QueryReaderBorrowResponse response) {
                        super.onNext(response);
                        if(response.code.equals("0000")){
                            // With no records the empty view covers the list; an adapter from an
                            // earlier reader is left attached but hidden.
                            if(response.datas.size()==0) {
                                borrowBookBinding.readerLayout.detailState.showEmpty();
                                return;
                            }
                            borrowBookBinding.readerLayout.detailState.showContent();
                            borrowedAdapter=new ReaderBorrowAdapter(context,response.datas);
                            borrowBookBinding.readerLayout.noReturnList.setAdapter(borrowedAdapter);
                        }else {
                            borrowBookBinding.readerLayout.detailState.showEmpty();
                            BigToast.getInstance().showToast(context,response.msg);
                        }
                    }
                });
    }

    /**
     * deleteImage clears the search text and borrowBtn submits the loan.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.deleteImage:
                borrowBookBinding.searchEdit.setText("");
                break;
            case R.id.borrowBtn:
                borrowBooks();
                break;
        }
    }

    /**
     * Books are checked before the reader, so with neither added the user sees the add-books
     * message first.
     */
    private void borrowBooks(){
        if(books.size()<1){
            BigToast.getInstance().showToast(context, "请添加书籍");
            return;
        }
        if(reader==null) {
            BigToast.getInstance().showToast(context, "请添加借阅人");
            return;
        }

        LoadingDialogUtil.getInstance().showDialog(context,"添加借阅中，请稍后...");
        BorrowBookRequest request=new BorrowBookRequest();
        request.bookBorrowInfoList=books;
        request.cardNo=reader.cardNo;
        RetrofitApi.getLiberaryProtocol(context)
                .borrowBook(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException ex) {
                        super.onError(ex);
                        // On a network error the dialog is closed and the book list stays as it
                        // was, and reader and books are kept so the user can submit again.
                        borrowBookBinding.bookState.showContent();
                        LoadingDialogUtil.getInstance().dismissDialog();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        super.onNext(response);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        if(!response.code.equals("0000")){
                            BigToast.getInstance().showToast(context,response.msg);
                            return;
                        }else {
                            // On success a confirmation dialog opens, reader and books are
                            // cleared, and both panels show their empty views.
                            new BorrowSuccessDialog(context,"借阅完成").show();
                            reader=null;
                            books.clear();
                            borrowBookBinding.readerState.showEmpty();
                            borrowBookBinding.bookState.showEmpty();
                        }
                    }
                });
    }
}
