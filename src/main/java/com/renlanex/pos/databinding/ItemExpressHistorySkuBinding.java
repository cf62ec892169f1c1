/*
 * Gives typed access to the four TextViews of the item_express_history_sku row: barcode, name,
 * quantity and unit. Both inflate overloads build that layout and pass its root to bind. bind
 * finds each child by id in field order and either builds the instance or throws naming the first
 * id that came back null. The root LinearLayout is held privately and reachable only through
 * getRoot.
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

public final class ItemExpressHistorySkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView unitText;

  private ItemExpressHistorySkuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barcodeText, @NonNull TextView nameText, @NonNull TextView quantityText,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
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
  public static ItemExpressHistorySkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment: returns a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressHistorySkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_express_history_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressHistorySkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the message: when several children are absent, barcodeText is
      // checked and reported first.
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

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new ItemExpressHistorySkuBinding((LinearLayout) rootView, barcodeText, nameText,
          quantityText, unitText);
    }
    // id keeps the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
