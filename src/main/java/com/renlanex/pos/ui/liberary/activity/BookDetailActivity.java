/*
 * Shows one book's details and its list of collection identification codes, looked up by the ISBN
 * passed in the launching Intent under "id". Each onResume runs initView, which sets up the state
 * view and buttons and then calls getBookDetail. The loaded BookInfo is kept in a field that the
 * print, history, edit and add handlers read. Adding or deleting an identification code sends a
 * request behind a loading dialog, and on success calls initView again so the whole page is
 * fetched fresh. Returning from the edit page with RESULT_OK closes this page.
 */
package com.renlanex.pos.ui.liberary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.BookInfo;
import com.renlanex.pos.api.vo.liberary.request.BookStatusAddRequest;
import com.renlanex.pos.api.vo.liberary.request.BookStatusDeleteRequest;
import com.renlanex.pos.api.vo.liberary.request.QueryBookInfoRequest;
import com.renlanex.pos.api.vo.liberary.response.QueryBookInfoResponse;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.databinding.ActivityBookDetailBinding;
import com.renlanex.pos.ui.liberary.adapter.BookDetailAdapter;
import com.renlanex.pos.ui.liberary.dialog.BookPrintDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * 图书详情页面
 */
public class BookDetailActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate and used as the Context for network, toast, image and
     * dialog calls, including inside the observers.
     */
    private Context context;
    private ActivityBookDetailBinding binding;
    /**
     * Book from the last successful getBookDetail call; null until then, and read by the button
     * handlers in onViewClicked and by the delete callback.
     */
    private BookInfo bookInfo;
    /**
     * Rebuilt from bookInfo.bookStatusList on every successful load.
     */
    private BookDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityBookDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        // requireNonNull throws if the theme supplies no action bar, so this page needs a theme
        // that has one.
        Objects.requireNonNull(supportActionBar).setTitle("图书详情");
        //设置返回键
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        //设置返回键图标
        supportActionBar.setHomeAsUpIndicator(R.mipmap.ic_title_back_arrow);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the details again each time the page
        // returns to the foreground, for example after the history or edit page closes.
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        binding.stateView.setRetryResource(R.layout.layout_retry);
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.stateView.setEmptyResource(R.layout.layout_empty);
        // Retry reruns all of initView, which shows the loading layout and sends a new detail
        // request.
        binding.stateView.setOnRetryClickListener(this::initView);
        binding.stateView.showLoading();
        // These handlers read bookInfo, which is set only after getBookDetail succeeds.
        ListenerUtils.setClickListener(this::onViewClicked, binding.printBtn, binding.historyBtn,
                binding.editBtn, binding.addBtn);
        getBookDetail();
    }

    /**
     * 获取图书详情
     */
    private void getBookDetail() {
        QueryBookInfoRequest request = new QueryBookInfoRequest();
        // The ISBN comes from the Intent extra named "id" and is sent as is.
        request.isbn = getIntent().getStringExtra("id");
        RetrofitApi.getLiberaryProtocol(context)
                .getBookInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QueryBookInfoResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        // A transport or parse failure shows its message and switches to the retry
                        // layout.
                        BigToast.getInstance().showToast(context, e.message);
                        binding.stateView.showRetry();
                    }

                    @Override
                    public void onNext(QueryBookInfoResponse response) {
                        super.onNext(response);
                        // Only the code "0000" counts as success. Any other code shows the server
                        // message and the retry layout, and success with null datas shows the
                        // empty layout.
                        if (response.code.equals("0000")) {
                            if (response.datas != null) {
                                binding.stateView.showContent();
                                bookInfo = response.datas;
                                //set商品信息
                                if (bookInfo.imgUrl != null) {
                                    binding.skuImage.setVisibility(View.VISIBLE);
                                    binding.imageText.setVisibility(View.GONE);
                                    Glide.with(context)
                                            .load("http://" + bookInfo.imgUrl)
                                            .listener(PosApp.get(context).glideListener)
                                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                                            .into(binding.skuImage);
                                } else {
                                    binding.skuImage.setVisibility(View.GONE);
                                    binding.imageText.setVisibility(View.VISIBLE);
                                }
                                binding.nameText.setText("图书名称：" + bookInfo.skuName);
                                binding.isbnText.setText("ISBN编码：" + bookInfo.isbn);
                                binding.publisherText.setText("出版社：" + bookInfo.press);
                                binding.priceText.setText("销售价（元）：" + bookInfo.price);
                                binding.inventoryText.setText("销售库存：" + bookInfo.quantity);
                                binding.categoryText.setText("图书类目：" + bookInfo.categoryName);
                                binding.revisionText.setText("首版时间：" + bookInfo.firstEdition);
                                binding.sizeText.setText("开本：" + bookInfo.bookSize);
                                binding.pageText.setText("页数：" + bookInfo.bookPage);
                                binding.packageText.setText("包装：" + bookInfo.bookPack);
                                binding.positionText.setText("所在位置：" + bookInfo.bookshelfCode);
                                // Shown as the in-library count over total holdings; for example,
                                // existence 3 and bookNum 5 display "3/5".
                                binding.numberText.setText("在馆数/馆藏数：" + bookInfo.existence + "/" + bookInfo.bookNum);
                                // The adapter reports a row position. The callback looks up that
                                // row's id and identification code in bookStatusList and asks the
                                // server to delete it.
                                adapter = new BookDetailAdapter(context, bookInfo.bookStatusList, position -> deleteStatus(bookInfo.bookStatusList.get(position).id,bookInfo.bookStatusList.get(position).identificationCode));
                                binding.bookList.setAdapter(adapter);
                            } else {
                                BigToast.getInstance().showToast(context, "没有对应商品");
                                binding.stateView.showEmpty();
                            }
                        } else {
                            BigToast.getInstance().showToast(context, response.msg);
                            binding.stateView.showRetry();
                        }
                    }
                });
    }

    /**
     * 删除图书状态
     */
    private void deleteStatus(String id,String identificationCode) {
        // The dialog is dismissed in both onError and onNext, so it closes whatever the outcome.
        LoadingDialogUtil.getInstance().showDialog(this, "正在删除馆藏识别码，请稍后...");
        BookStatusDeleteRequest request = new BookStatusDeleteRequest();
        request.id = id;
        request.identificationCode = identificationCode;
        RetrofitApi.getLiberaryProtocol(context)
                .deletedBookStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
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
                        if (response.code.equals("0000")) {
                            // After a successful delete the whole detail is reloaded, so the
                            // counts and the code list match the server.
                            initView();
                        } else {
                            BigToast.getInstance().showToast(context, response.msg);
                        }
                    }
                });
    }

    /**
     * 添加图书状态
     */
    private void addStatus(String bookshelfCode,String isbn) {
        // Adds a new identification code for this book; the request carries only the book's shelf
        // code and ISBN, and the dialog closes on either outcome.
        LoadingDialogUtil.getInstance().showDialog(this, "正在添加馆藏识别码，请稍后...");
        BookStatusAddRequest request = new BookStatusAddRequest();
        request.bookshelfCode = bookshelfCode;
        request.isbn = isbn;
        RetrofitApi.getLiberaryProtocol(context)
                .addBookStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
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
                        if (response.code.equals("0000")) {
                            // A successful add reloads the page, so the new code appears in the
                            // list.
                            initView();
                        } else {
                            BigToast.getInstance().showToast(context, response.msg);
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //返回键的点击事件
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish closes the page, and the call still passes through to the superclass
                // result.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the edit request shows this toast text and ends the page. Any
        // other result leaves the page open, and onResume reloads it.
        if (requestCode == ContextRequestCode.EDIT_BOOK && resultCode == Activity.RESULT_OK) {
            BigToast.getInstance().showToast(context, "删除成功");
            finish();
        }
    }

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.printBtn:
                // The print dialog receives the currently loaded bookInfo.
                BookPrintDialog printDialog = new BookPrintDialog(context, bookInfo);
                printDialog.show();
                break;
            case R.id.historyBtn:
                intent = new Intent(this, BookHistoryActivity.class);
                // The history page gets the book as JSON and parses it back into a BookInfo with
                // Gson.
                intent.putExtra("book", new Gson().toJson(bookInfo));
                startActivity(intent);
                break;
            case R.id.editBtn:
                intent = new Intent(this, BookEditActivity.class);
                intent.putExtra("type", BookEditActivity.TYPE_EDIT);
                // The edit page gets the edit mode under "type" and the ISBN under "barcode".
                intent.putExtra("barcode", bookInfo.isbn);
                // Started for a result so that onActivityResult can close this page when the edit
                // page returns RESULT_OK.
                startActivityForResult(intent, ContextRequestCode.EDIT_BOOK);
                break;
            case R.id.addBtn:
                addStatus(bookInfo.bookshelfCode,bookInfo.isbn);
                break;
        }
    }
}
