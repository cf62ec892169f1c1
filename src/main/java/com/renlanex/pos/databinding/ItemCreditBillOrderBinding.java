/*
 * Gives typed access to the views of the item_credit_bill_order row: an arrow image, two text
 * views, a check box, and a nested LinearLayout plus a RecyclerView. The inflate overloads build
 * the tree from item_credit_bill_order and pass its root to bind. bind looks each child up by id
 * in declaration order and throws naming the first id not found. mainLayout is the root itself
 * cast to LinearLayout, so it and getRoot return the same object.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ItemCreditBillOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CheckBox orderCheck;

  @NonNull
  public final LinearLayout skuLayout;

  /**
   * A RecyclerView inside the row, found by id like the other children, so it must exist in the
   * layout or bind throws.
   */
  @NonNull
  public final RecyclerView skuList;

  private ItemCreditBillOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull TextView idText, @NonNull TextView infoText, @NonNull LinearLayout mainLayout,
      @NonNull CheckBox orderCheck, @NonNull LinearLayout skuLayout,
      @NonNull RecyclerView skuList) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.idText = idText;
    this.infoText = infoText;
    this.mainLayout = mainLayout;
    this.orderCheck = orderCheck;
    this.skuLayout = skuLayout;
    this.skuList = skuList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditBillOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditBillOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row root that bind searches;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_credit_bill_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditBillOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // This cast runs after the arrowImage, idText and infoText lookups, so a layout missing
      // arrowImage reports that id even if its root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.orderCheck;
      CheckBox orderCheck = rootView.findViewById(id);
      if (orderCheck == null) {
        break missingId;
      }

      id = R.id.skuLayout;
      LinearLayout skuLayout = rootView.findViewById(id);
      if (skuLayout == null) {
        break missingId;
      }

      id = R.id.skuList;
      // findViewById is generic, so the result is typed as RecyclerView here, and a view of
      // another type under this id would fail with ClassCastException on assignment.
      RecyclerView skuList = rootView.findViewById(id);
      if (skuList == null) {
        break missingId;
      }

      return new ItemCreditBillOrderBinding((LinearLayout) rootView, arrowImage, idText, infoText,
          mainLayout, orderCheck, skuLayout, skuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
