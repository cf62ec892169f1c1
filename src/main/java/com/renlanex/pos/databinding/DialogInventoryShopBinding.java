/*
 * Binds the dialog_inventory_shop layout, a title plus a RecyclerView. Both inflate overloads pass
 * the new tree to bind, which requires shopList and then titleText. Any absent id ends in a
 * NullPointerException that names it, so a returned instance always has both fields set.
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

public final class DialogInventoryShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No adapter or layout manager is set here, so the list stays empty until the caller configures
   * it.
   */
  @NonNull
  public final RecyclerView shopList;

  @NonNull
  public final TextView titleText;

  private DialogInventoryShopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView shopList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.shopList = shopList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_inventory_shop, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shopList;
      RecyclerView shopList = rootView.findViewById(id);
      if (shopList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Example: a root that contains shopList but no titleText never gets here; id is left at
      // R.id.titleText, and the throw below names it.
      return new DialogInventoryShopBinding((LinearLayout) rootView, shopList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
