/*
 * Binds the layout_receipt view tree: a LinearLayout root and three required TextViews. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds the three children by
 * id and builds the binding only if all exist. Otherwise it throws a NullPointerException that
 * names the first absent id.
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

public final class LayoutReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCreatedTime;

  @NonNull
  public final TextView textReceiptId;

  @NonNull
  public final TextView textShopName;

  private LayoutReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCreatedTime, @NonNull TextView textReceiptId,
      @NonNull TextView textShopName) {
    this.rootView = rootView;
    this.textCreatedTime = textCreatedTime;
    this.textReceiptId = textReceiptId;
    this.textShopName = textShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attachToRoot stays false. Attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // id is updated before each findViewById, which searches the whole subtree under rootView.
      // After a break, id therefore holds the failed lookup.
      id = R.id.text_created_time;
      TextView textCreatedTime = rootView.findViewById(id);
      if (textCreatedTime == null) {
        break missingId;
      }

      id = R.id.text_receipt_id;
      TextView textReceiptId = rootView.findViewById(id);
      if (textReceiptId == null) {
        break missingId;
      }

      // Checked last, so it is named only if the other two views are present. With text_receipt_id
      // and text_shop_name both missing, the message names text_receipt_id.
      id = R.id.text_shop_name;
      TextView textShopName = rootView.findViewById(id);
      if (textShopName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, but only after all children
      // have been found.
      return new LayoutReceiptBinding((LinearLayout) rootView, textCreatedTime, textReceiptId,
          textShopName);
    }
    // The name uses package:type/entry form, so a missing shop name reads
    // com.renlanex.pos:id/text_shop_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
