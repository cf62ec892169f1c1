/*
 * Wraps the item_inventory_transfer layout: inflate creates the views and bind collects the
 * required children into final fields. bind checks the children in a fixed order and throws on the
 * first absent one, so a returned binding always holds every view. The root LinearLayout is kept
 * privately and exposed through getRoot, and it also serves as mainLayout.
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

public final class ItemInventoryTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView unitText;

  private ItemInventoryTransferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barcodeText, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout mainLayout, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView quantityText, @NonNull TextView subtotalText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.deleteLayout = deleteLayout;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.subtotalText = subtotalText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the root ends up detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit the container. Attaching is left to the
    // explicit addView, which dereferences parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_inventory_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryTransferBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before every lookup so that the code after this labeled block knows
    // which view was missing. For example, if priceText is absent, id still holds R.id.priceText
    // and the message names it.
    missingId: {
      id = R.id.barcodeText;
      TextView barcodeText = rootView.findViewById(id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      // No lookup is needed because mainLayout and the root are the same view. The cast throws if
      // the inflated root is some other layout type.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.subtotalText;
      TextView subtotalText = rootView.findViewById(id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so getRoot and mainLayout return
      // the same object.
      return new ItemInventoryTransferBinding((LinearLayout) rootView, barcodeText, deleteLayout,
          mainLayout, nameText, priceText, quantityText, subtotalText, unitText);
    }
    // This point is reached only through a break, with id set to the missing view's ID, which is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
