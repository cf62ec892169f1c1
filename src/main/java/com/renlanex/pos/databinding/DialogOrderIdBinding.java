/*
 * Binds the dialog_order_id layout (a LinearLayout root containing a nested LinearLayout, one
 * EditText and title, cancel and submit texts) to non-null final fields. inflate creates the tree
 * and calls bind; bind verifies every child and throws a NullPointerException naming the first
 * missing one.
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

public final class DialogOrderIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Typed as LinearLayout here and in bind, so the view with id contentLayout must be a
   * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText orderEdit;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  private DialogOrderIdBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull LinearLayout contentLayout, @NonNull EditText orderEdit,
      @NonNull TextView submitBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentLayout = contentLayout;
    this.orderEdit = orderEdit;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off here so the returned view is the layout root; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_order_id, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderIdBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order cancelBtn, contentLayout, orderEdit, submitBtn, titleText. id is
    // updated before each one, so a break leaves it set to the first id not found.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.orderEdit;
      EditText orderEdit = rootView.findViewById(id);
      if (orderEdit == null) {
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

      return new DialogOrderIdBinding((LinearLayout) rootView, cancelBtn, contentLayout, orderEdit,
          submitBtn, titleText);
    }
    // The message carries the resource name of that id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
