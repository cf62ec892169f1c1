/*
 * Binds the dialog_inventory_choose_sku layout, a title over a RecyclerView. Both inflate
 * overloads end in bind, which requires skuList and then titleText under the given root. The first
 * absent id is named in a NullPointerException, so a returned instance always has both references
 * set.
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

public final class DialogInventoryChooseSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView skuList;

  /**
   * The lookup for titleText is limited to this root, so the same id in other dialog layouts does
   * not clash as long as each dialog binds its own tree.
   */
  @NonNull
  public final TextView titleText;

  private DialogInventoryChooseSkuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView skuList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.skuList = skuList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryChooseSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryChooseSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View as the layout's own root, which the
    // LinearLayout cast in bind needs.
    View root = inflater.inflate(R.layout.dialog_inventory_choose_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryChooseSkuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skuList;
      RecyclerView skuList = rootView.findViewById(id);
      if (skuList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogInventoryChooseSkuBinding((LinearLayout) rootView, skuList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
