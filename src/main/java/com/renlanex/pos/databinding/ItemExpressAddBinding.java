/*
 * Gives typed access to the views of the item_express_add row: barcode, name, quantity and unit
 * text views plus a deleteLayout LinearLayout. These sit under a root LinearLayout that is also
 * exposed as mainLayout. Both inflate overloads go through item_express_add and then bind, which
 * finds each child by id in field order and throws naming the first id not found.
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

public final class ItemExpressAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeText;

  /**
   * A LinearLayout found by id rather than a TextView; bind requires it, so a layout without it
   * fails to bind.
   */
  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView unitText;

  private ItemExpressAddBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeText,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout mainLayout,
      @NonNull TextView nameText, @NonNull TextView quantityText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.deleteLayout = deleteLayout;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.quantityText = quantityText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_express_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // The cast occurs after barcodeText and deleteLayout are found, so those two are checked
      // before the root type.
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

      id = R.id.unitText;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as mainLayout.
      return new ItemExpressAddBinding((LinearLayout) rootView, barcodeText, deleteLayout,
          mainLayout, nameText, quantityText, unitText);
    }
    // getResourceName turns the int left in id into its name for the message, such as the unitText
    // id when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
