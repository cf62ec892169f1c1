/*
 * Builds a batch of library books for a repair report or a repair completion and sends the batch
 * in one request. A code typed or scanned in is resolved by the server, confirmed through
 * BookMaintenanceDialog, and kept as a pair in two lists inherited from BaseMaintenanceFragment:
 * the BorrowBook in books for display, and its maintenance entry in maintenanceBooks for upload.
 * The type field is chosen through BookRepairDialog and set back to TYPE_ADD whenever the view is
 * created; it decides which lookup and submit endpoints are called. After each change, resetList
 * refreshes the count, the search box, the empty state and the adapter.
 */
package com.renlanex.pos.ui.liberary.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.BorrowBook;
import com.renlanex.pos.api.vo.liberary.request.BookMaintenanceRequest;
import com.renlanex.pos.api.vo.liberary.request.QueryBorrowBookRequest;
import com.renlanex.pos.api.vo.liberary.response.QueryBorrowBookResponse;
import com.renlanex.pos.databinding.FragmentBookRepairBinding;
import com.renlanex.pos.ui.liberary.activity.BookMaintenanceHistoryActivity;
import com.renlanex.pos.ui.liberary.adapter.BookMaintenanceAdapter;
import com.renlanex.pos.ui.liberary.dialog.BookMaintenanceDialog;
import com.renlanex.pos.ui.liberary.dialog.BookRepairDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookRepairFragment extends BaseMaintenanceFragment implements BookMaintenanceAdapter.OnDeleteListener {

    private Context context;
    private FragmentBookRepairBinding binding;
    private static final int TYPE_ADD  = 0;
    private static final int  TYPE_UPDATE = 1;
    /**
     * TYPE_ADD sends lookups to queryRepairBook and submissions to addRepair. Any other value uses
     * queryRepairedBook and editRepair.
     */
    private int type = TYPE_ADD;
    private BookMaintenanceAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBookRepairBinding.inflate(LayoutInflater.from(context),container,false);
        // initView runs on every view creation, so type returns to TYPE_ADD whenever the view is
        // rebuilt.
        initView();
        return binding.getRoot();
    }


    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.deleteImage:
                binding.searchEdit.setText("");
                break;
            case R.id.submitBtn:
                // Submission needs at least one confirmed entry in maintenanceBooks.
                if(maintenanceBooks.size() == 0){
                    BigToast.getInstance().showToast(context,"请添加图书信息");
                    return;
                }
                makeBill();
                break;
            case R.id.clearBtn:
                clearList();
                break;
            case R.id.historyBtn:
                Intent intent = new Intent(context,BookMaintenanceHistoryActivity.class);
                intent.putExtra("type", BookMaintenanceHistoryActivity.TYPE_REPAIR);
                startActivity(intent);
                break;
            case R.id.typeBtn:
                // The dialog reports the chosen type. The button label follows it, and later
                // lookups and submissions use the matching endpoints, while entries already in the
                // lists stay as they are.
                new BookRepairDialog(context, type -> {
                    BookRepairFragment.this.type = type;
                    binding.typeBtn.setText(BookRepairFragment.this.type == TYPE_ADD ? "报修" : "修复");
                }).show();
                break;
        }
    }

    private void initView() {
        type = TYPE_ADD;
        binding.stateView.setEmptyResource(R.layout.layout_empty);
        binding.typeBtn.setText(type == TYPE_ADD ? "报修" : "修复");
        // The adapter displays books and reports delete taps back through onDelete.
        adapter = new BookMaintenanceAdapter(context,books,BookRepairFragment.this);
        binding.bookList.setAdapter(adapter);
        clearList();
        setSearchEdit(binding.searchEdit,binding.deleteImage);
        ListenerUtils.setClickListener(this::onViewClicked, binding.typeBtn, binding.historyBtn, binding.clearBtn,
                binding.submitBtn, binding.deleteImage);
    }

    @Override
    public void resetList(){
        // Runs after each add or delete. It shows the count of books, empties and refocuses the
        // search box for the next code, and switches between the empty and content views.
        binding.numberText.setText("数量：" + books.size());
        binding.searchEdit.setText("");
        binding.searchEdit.requestFocus();
        if (books.size() == 0){
            binding.stateView.showEmpty();
        }else {
            binding.stateView.showContent();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Uploads every pending maintenanceBooks entry in one request to the endpoint chosen by type.
     * submitBtn is passed to the progress helpers on both start and finish, and only a "0000"
     * reply leads to clearList.
     */
    public void makeBill(){
        showProgressDialog("上传报修信息，请稍后...", binding.submitBtn);
        BookMaintenanceRequest request = new BookMaintenanceRequest();
        request.bookMaintenanceList = maintenanceBooks;
        (type == TYPE_ADD ? RetrofitApi.getLiberaryProtocol(context).addRepair(request)
                : RetrofitApi.getLiberaryProtocol(context).editRepair(request))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                dismissProgressDialog(binding.submitBtn);
                BigToast.getInstance().showToast(context,e.message);
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                dismissProgressDialog(binding.submitBtn);
                if (!response.code.equals("0000")) {
                    BigToast.getInstance().showToast(context,response.msg);
                } else {
                    BigToast.getInstance().showToast(context, "上报成功");
                    clearList();
                }
            }
        });

    }


    @Override
    public void getBookInfo(String code) {
        LoadingDialogUtil.getInstance().showDialog(context,"搜索中，请稍后...");
        QueryBorrowBookRequest request = new QueryBorrowBookRequest();
        request.identificationCode = code;
        (type == TYPE_ADD ? RetrofitApi.getLiberaryProtocol(context).queryRepairBook(request)
                : RetrofitApi.getLiberaryProtocol(context).queryRepairedBook(request))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<QueryBorrowBookResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                LoadingDialogUtil.getInstance().dismissDialog();
                BigToast.getInstance().showToast(context,"获取书籍错误："+e.message);
                if( books.size() > 0){
                    binding.stateView.showContent();
                }else {
                    binding.stateView.showEmpty();
                }
            }


            @Override
            public void onNext(QueryBorrowBookResponse response) {
                super.onNext(response);
                LoadingDialogUtil.getInstance().dismissDialog();
                if (response.code.equals("0000") && response.data != null) {
                    BorrowBook book = response.data;
                    book.identificationCode = code;
                    new BookMaintenanceDialog(context, book, maintenance -> {
                        books.add(book);
                        maintenanceBooks.add(maintenance);
                        resetList();
                    }).show();

                }else {
                    BigToast.getInstance().showToast(context,"获取书籍错误："+response.msg);
                    if( books.size() > 0){
                        binding.stateView.showContent();
                    }else {
                        binding.stateView.showEmpty();
                    }
                }
            }
        });
    }

    /**
     * Shows the scanned code in the search box and looks it up at once.
     */
    public void receiveBarcode(String barcode){
        binding.searchEdit.setText(barcode);
        getBookInfo(barcode);
    }

    @Override
    public void onDelete(int position) {
        books.remove(books.get(position));
        maintenanceBooks.remove(maintenanceBooks.get(position));
        resetList();
    }
}
