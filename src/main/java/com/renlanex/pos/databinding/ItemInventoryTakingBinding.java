/*
 * Turns the item_inventory_taking layout into a typed holder of its views. inflate builds the view
 * tree and passes it to bind, which looks up each required child by ID and stops at the first one
 * it cannot find. The holder keeps the root LinearLayout and seven child views, all set once in
 * the constructor, so callers read them as fields instead of searching the tree again.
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

public final class ItemInventoryTakingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView differentText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView unitText;

  private ItemInventoryTakingBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeText,
      @NonNull LinearLayout deleteLayout, @NonNull TextView differentText,
      @NonNull LinearLayout mainLayout, @NonNull TextView nameText, @NonNull TextView quantityText,
      @NonNull TextView stockText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.deleteLayout = deleteLayout;
    this.differentText = differentText;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.quantityText = quantityText;
    this.stockText = stockText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryTakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryTakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // unattached. The addView below does the attaching, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_inventory_taking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryTakingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A break out of this block therefore
    // leaves id naming the first missing view in the order checked.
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

      id = R.id.differentText;
      TextView differentText = rootView.findViewById(id);
      if (differentText == null) {
        break missingId;
      }

      // mainLayout is the root itself, taken by cast rather than lookup, so it cannot be missing.
      // A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.stockText;
      TextView stockText = rootView.findViewById(id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      return new ItemInventoryTakingBinding((LinearLayout) rootView, barcodeText, deleteLayout,
          differentText, mainLayout, nameText, quantityText, stockText, unitText);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
