/*
 * Wraps the dialog_credit_bill layout under a LinearLayout root, binding addBtn, closeBtn and
 * titleText as TextViews and organizationList as a RecyclerView. Callers get an instance from
 * inflate or bind. bind checks all four ids first, so the constructor never receives a null view
 * and the fields never change afterwards.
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

import com.renlanex.pos.R;

public final class DialogCreditBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final RecyclerView organizationList;

  @NonNull
  public final TextView titleText;

  /**
   * Reachable only from bind, after every lookup has succeeded.
   */
  private DialogCreditBillBinding(@NonNull LinearLayout rootView, @NonNull TextView addBtn,
      @NonNull TextView closeBtn, @NonNull RecyclerView organizationList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.closeBtn = closeBtn;
    this.organizationList = organizationList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so bind receives the layout root. If a parent is given it
   * still supplies LayoutParams, and the view is added to it only when attachToParent is true.
   */
  @NonNull
  public static DialogCreditBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_credit_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditBillBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error message.
    int id;
    // For instance, with only organizationList absent, addBtn and closeBtn resolve and id becomes
    // R.id.organizationList. The break then skips straight to building the error message.
    missingId: {
      id = R.id.addBtn;
      TextView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.organizationList;
      RecyclerView organizationList = rootView.findViewById(id);
      if (organizationList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCreditBillBinding((LinearLayout) rootView, addBtn, closeBtn,
          organizationList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
