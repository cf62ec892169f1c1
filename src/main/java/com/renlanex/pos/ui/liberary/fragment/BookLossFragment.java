/*
 * Screen for reporting lost library books. A typed or scanned code is looked up on the server, a
 * dialog collects the loss details, and each confirmed book is added to the inherited lists shown
 * in a list view. Submitting sends all collected records in one request and clears the lists on a
 * "0000" response. resetList is the redraw point after any list change and depends on adapter, so
 * initView must run before anything calls it.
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
import com.renlanex.pos.databinding.FragmentBookLossBinding;
import com.renlanex.pos.ui.liberary.activity.BookMaintenanceHistoryActivity;
import com.renlanex.pos.ui.liberary.adapter.BookMaintenanceAdapter;
import com.renlanex.pos.ui.liberary.dialog.BookMaintenanceDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 图书丢失维护
 */
public class BookLossFragment extends BaseMaintenanceFragment
    implements BookMaintenanceAdapter.OnDeleteListener {

  private FragmentBookLossBinding binding;
  /**
   * Separate from the inherited context field; onAttach sets both to the same value, so the base
   * helpers and this class use the same Context.
   */
  private Context context;
  private BookMaintenanceAdapter adapter;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentBookLossBinding.inflate(LayoutInflater.from(context), container, false);
    initView();
    return binding.getRoot();
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.historyBtn: {//历史记录
        Intent intent = new Intent(context, BookMaintenanceHistoryActivity.class);
        intent.putExtra("type", BookMaintenanceHistoryActivity.TYPE_LOSS);
        startActivity(intent);
        break;
      }
      case R.id.clearBtn:
        clearList();
        break;
      case R.id.deleteImage://清除搜索框
        binding.searchEdit.setText("");
        break;
      case R.id.submitBtn:
        // Submission needs at least one maintenance record; with an empty list it only shows a
        // prompt and sends nothing.
        if (maintenanceBooks.size() == 0) {
          BigToast.getInstance().showToast(context, "请添加图书信息");
        } else {
          makeBill();
        }
        break;
      default:
        break;
    }
  }

  private void initView() {
    binding.stateView.setEmptyResource(R.layout.layout_empty);
    // The adapter wraps the books list itself, so changes to books appear after
    // notifyDataSetChanged in resetList. It must exist before the resetList call below, which uses
    // it.
    adapter = new BookMaintenanceAdapter(context, books, this);
    binding.bookList.setAdapter(adapter);
    resetList();
    setSearchEdit(binding.searchEdit, binding.deleteImage);
    //设置点击监听
    ListenerUtils.setClickListener(this::onViewClicked,
        binding.historyBtn, binding.clearBtn, binding.submitBtn, binding.deleteImage);
  }

  @Override
  public void resetList() {
    binding.numberText.setText("数量：" + books.size());
    // Clearing the search box also fires the text watcher from setSearchEdit, which hides the
    // clear icon.
    binding.searchEdit.setText("");
    binding.searchEdit.requestFocus();
    if (books.size() == 0) {
      binding.stateView.showEmpty();
    } else {
      binding.stateView.showContent();
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * 提交报失信息
   */
  public void makeBill() {
    showProgressDialog("上传报损信息，请稍后...", binding.submitBtn);
    BookMaintenanceRequest request = new BookMaintenanceRequest();
    // The request refers to the same list object, not a copy.
    request.bookMaintenanceList = maintenanceBooks;
    RetrofitApi.getLiberaryProtocol(context)
        .addLoss(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiObserver<BaseResponse>() {
          @Override
          public void onError(ExceptionHandle.ResponseException responseThrowable) {
            super.onError(responseThrowable);
            dismissProgressDialog(binding.submitBtn);
            BigToast.getInstance().showToast(context, responseThrowable.message);
          }

          @Override
          public void onNext(BaseResponse response) {
            super.onNext(response);
            dismissProgressDialog(binding.submitBtn);
            // Only "0000" counts as success; any other code keeps both lists intact so the user
            // can resubmit, and shows the server's message.
            if (response.code.equals("0000")) {
              BigToast.getInstance().showToast(context, "报失成功");
              clearList();
            } else {
              BigToast.getInstance().showToast(context, response.msg);
            }
          }
        });
  }

  @Override
  public void getBookInfo(String identificationCode) {
    // Only the loading dialog is shown here; unlike makeBill, no button is disabled during the
    // lookup.
    LoadingDialogUtil.getInstance().showDialog(context, "搜索中，请稍后...");
    QueryBorrowBookRequest request = new QueryBorrowBookRequest();
    request.identificationCode = identificationCode;
    RetrofitApi.getLiberaryProtocol(context)
        .queryLossBook(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiObserver<QueryBorrowBookResponse>() {
          @Override
          public void onError(ExceptionHandle.ResponseException responseThrowable) {
            super.onError(responseThrowable);
            LoadingDialogUtil.getInstance().dismissDialog();
            BigToast.getInstance()
                .showToast(context, "获取书籍错误：" + responseThrowable.message);
            // After a failed lookup, the state view is put back to match whatever the list already
            // holds.
            if (books.size() > 0) {
              binding.stateView.showContent();
            } else {
              binding.stateView.showEmpty();
            }
          }

          @Override
          public void onNext(QueryBorrowBookResponse response) {
            super.onNext(response);
            LoadingDialogUtil.getInstance().dismissDialog();
            if (response.code.equals("0000") && response.data != null) {
              BorrowBook book = response.data;
              // Stamps the searched code onto the returned book, so the stored entry carries the
              // code it was found by.
              book.identificationCode = identificationCode;
              BookMaintenanceDialog dialog = new BookMaintenanceDialog(context,
                  book,
                  bookMaintenance -> {
                    // Both lists grow together, and only when the dialog reports a record, keeping
                    // index i of books matched with index i of maintenanceBooks for onDelete.
                    books.add(book);
                    maintenanceBooks.add(bookMaintenance);
                    resetList();
                  });
              dialog.show();
            } else {
              BigToast.getInstance().showToast(context, "获取书籍错误：" + response.msg);
              if (books.size() > 0) {
                binding.stateView.showContent();
              } else {
                binding.stateView.showEmpty();
              }
            }
          }
        });
  }

  /**
   * 接收识读信息
   */
  public void receiveBarcode(String code) {
    // Shows the scanned code in the search box and queries at once, without going through the
    // Enter key path of setSearchEdit.
    binding.searchEdit.setText(code);
    getBookInfo(code);
  }

  @Override
  public void onDelete(int position) {
    // Fetches the element at position from each list, removes it by value and then redraws. The
    // same position works for both lists because they are always filled in pairs.
    books.remove(books.get(position));
    maintenanceBooks.remove(maintenanceBooks.get(position));
    resetList();
  }
}
