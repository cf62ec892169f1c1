/*
 * Binds the dialog_book_print layout: inflate turns the layout into views and hands the root to
 * bind. bind locates a RecyclerView, a StateView and three TextViews under the LinearLayout root
 * and returns them as one immutable binding. If any of the five is absent, binding stops at the
 * first one and throws an exception carrying its resource name.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class DialogBookPrintBinding implements ViewBinding {
  /**
   * Root LinearLayout; the five located children hang beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * List view that bind only locates; adapters and layout managers are set by callers.
   */
  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Instances are created only by bind after all five lookups succeed.
   */
  private DialogBookPrintBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bookList,
      @NonNull TextView cancelBtn, @NonNull StateView stateView, @NonNull TextView submitBtn,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bookList = bookList;
    this.cancelBtn = cancelBtn;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the result is the inflated root rather than the parent; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_book_print, parent, false);
    // Attaches after inflation; this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so a break leaves it on the missing view and skips the
    // views not yet checked.
    missingId: {
      id = R.id.bookList;
      // A view under this ID that is not a RecyclerView triggers ClassCastException here, not the
      // missing-view path.
      RecyclerView bookList = rootView.findViewById(id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached with all references non-null; the root must be a LinearLayout for the cast to
      // succeed.
      return new DialogBookPrintBinding((LinearLayout) rootView, bookList, cancelBtn, stateView,
          submitBtn, titleText);
    }
    // Example: with stateView absent, id is R.id.stateView, and its resource name is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
