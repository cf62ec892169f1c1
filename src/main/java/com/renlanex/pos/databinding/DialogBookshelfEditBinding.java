/*
 * Binds the dialog_bookshelf_edit layout: inflate creates the views and bind resolves six children
 * beneath the LinearLayout root, two of them nested LinearLayouts along with an EditText and three
 * TextViews. Because the only constructor is private and called from bind after the checks, each
 * instance has non-null fields. The first child that cannot be found ends binding with an
 * exception naming its ID.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogBookshelfEditBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  /**
   * Nested LinearLayout separate from the root; only its reference is held here.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText nameEdit;

  /**
   * Second nested LinearLayout, also just looked up by bind.
   */
  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Called solely from bind once all six children are found.
   */
  private DialogBookshelfEditBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn,
      @NonNull LinearLayout contentLayout, @NonNull EditText nameEdit,
      @NonNull LinearLayout progressLayout, @NonNull TextView submitBtn,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.nameEdit = nameEdit;
    this.progressLayout = progressLayout;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookshelfEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookshelfEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, since attaching through
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_bookshelf_edit, parent, false);
    // Attaching here instead of in inflate needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookshelfEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order and set id first, so when one returns null the break carries that
    // ID to the error path.
    missingId: {
      id = R.id.closeBtn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // findViewById searches the root and its descendants, and returns the root itself if its ID
      // matches.
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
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

      // All six views were found; the cast assumes the root passed to bind is a LinearLayout.
      return new DialogBookshelfEditBinding((LinearLayout) rootView, closeBtn, contentLayout,
          nameEdit, progressLayout, submitBtn, titleText);
    }
    // Example: if progressLayout is absent, id stays R.id.progressLayout and its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
