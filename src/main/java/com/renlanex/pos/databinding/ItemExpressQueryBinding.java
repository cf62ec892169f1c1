/*
 * Gives typed access to the five TextViews of the item_express_query row: barcode, name,
 * noTakeQuantity, quantity and unit. The inflate overloads build item_express_query and pass the
 * root to bind, which resolves each child by id in field order and throws naming the first one not
 * found. The root LinearLayout stays private behind getRoot.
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

public final class ItemExpressQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final TextView nameText;

  /**
   * A separate view from quantityText; bind requires both.
   */
  @NonNull
  public final TextView noTakeQuantityText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView unitText;

  private ItemExpressQueryBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeText,
      @NonNull TextView nameText, @NonNull TextView noTakeQuantityText,
      @NonNull TextView quantityText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.nameText = nameText;
    this.noTakeQuantityText = noTakeQuantityText;
    this.quantityText = quantityText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the row is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the row root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_express_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barcodeText;
      TextView barcodeText = rootView.findViewById(id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Checked third: with barcodeText and nameText present but this view absent, the exception
      // names noTakeQuantityText.
      id = R.id.noTakeQuantityText;
      TextView noTakeQuantityText = rootView.findViewById(id);
      if (noTakeQuantityText == null) {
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

      // The root is cast only after all five lookups pass.
      return new ItemExpressQueryBinding((LinearLayout) rootView, barcodeText, nameText,
          noTakeQuantityText, quantityText, unitText);
    }
    // The message joins the fixed prefix with the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
