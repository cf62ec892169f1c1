/*
 * Holds typed references to the views of the item_take_order layout: a created-time text, a delete
 * text, an order list, a take-order text and a total-price text. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves each child by id in a
 * fixed order and either returns a complete binding or throws naming the first view it could not
 * find. No field is null in a returned binding, so callers can use them without checks.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;
import com.renlanex.pos.widget.NoScrollListView;

public final class ItemTakeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdTimeText;

  @NonNull
  public final TextView deleteBtn;

  /**
   * findViewById's result is assigned to NoScrollListView without a type check, so a view of
   * another type under R.id.orderList makes bind throw ClassCastException at this assignment.
   */
  @NonNull
  public final NoScrollListView orderList;

  @NonNull
  public final TextView takeOrderBtn;

  @NonNull
  public final TextView totalPriceText;

  private ItemTakeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdTimeText, @NonNull TextView deleteBtn,
      @NonNull NoScrollListView orderList, @NonNull TextView takeOrderBtn,
      @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.createdTimeText = createdTimeText;
    this.deleteBtn = deleteBtn;
    this.orderList = orderList;
    this.takeOrderBtn = takeOrderBtn;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still passing parent lets the root take its layout parameters from
    // parent; the root is attached only through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_take_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so when several views are absent only the first in
      // that order, here createdTimeText, is reported.
      id = R.id.createdTimeText;
      TextView createdTimeText = rootView.findViewById(id);
      if (createdTimeText == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.orderList;
      NoScrollListView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.takeOrderBtn;
      TextView takeOrderBtn = rootView.findViewById(id);
      if (takeOrderBtn == null) {
        break missingId;
      }

      id = R.id.totalPriceText;
      TextView totalPriceText = rootView.findViewById(id);
      if (totalPriceText == null) {
        break missingId;
      }

      // Reached only after all five lookups have succeeded; the root itself is cast to
      // LinearLayout and fails with ClassCastException if it is another type.
      return new ItemTakeOrderBinding((LinearLayout) rootView, createdTimeText, deleteBtn,
          orderList, takeOrderBtn, totalPriceText);
    }
    // getResourceName turns the int id left by the failed step into a readable name such as
    // package:id/entry, so the exception tells which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
