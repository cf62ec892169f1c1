/*
 * Shared base for library book maintenance screens, keeping two lists that subclasses fill and
 * display: the books that were looked up and the maintenance records entered for them.
 * setSearchEdit sets up a search box so that pressing Enter passes its text to the subclass's
 * getBookInfo. clearList empties both lists and then asks the subclass to redraw through
 * resetList.
 */
package com.renlanex.pos.ui.liberary.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.renlanex.pos.api.vo.liberary.model.BookMaintenance;
import com.renlanex.pos.api.vo.liberary.model.BorrowBook;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialogUtil;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 图书维护基类
 */
public abstract class BaseMaintenanceFragment extends Fragment {

  public Context context;

  /**
   * Index-aligned with maintenanceBooks: entry i of each list describes the same book, so every
   * add or remove must touch both lists.
   */
  public List<BorrowBook> books = new ArrayList<>();
  public List<BookMaintenance> maintenanceBooks = new ArrayList<>();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  /**
   * Disables the given button while the loading dialog is up, so pair each call with
   * dismissProgressDialog on the same button.
   */
  public void showProgressDialog(String text, Button button) {
    LoadingDialogUtil.getInstance().showDialog(context, text);
    button.setEnabled(false);
  }

  public void dismissProgressDialog(Button button) {
    LoadingDialogUtil.getInstance().dismissDialog();
    button.setEnabled(true);
  }

  public void clearList() {
    books.clear();
    maintenanceBooks.clear();
    resetList();
  }

  public void setSearchEdit(EditText edit, ImageView imageView) {
    edit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
      if (TextUtils.isEmpty(s)) {
        imageView.setVisibility(View.INVISIBLE);
      } else {
        imageView.setVisibility(View.VISIBLE);
      }
    }));

    // Acts only on an Enter key-down event; when the action arrives with a null event, false is
    // returned so the default editor handling runs.
    edit.setOnEditorActionListener((v, actionId, event) -> {
      if (event != null
          && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
          && event.getAction() == KeyEvent.ACTION_DOWN) {
        if (edit.getText().toString().length() == 0) {
          BigToast.getInstance().showToast(context, "请填写搜索内容");
        } else {
          getBookInfo(edit.getText().toString());
        }
        ScreenUtils.hideKeyboard(edit);
        return true;
      }
      return false;
    });
    edit.requestFocus();
  }

  public abstract void getBookInfo(String identificationCode);

  public abstract void resetList();
}
