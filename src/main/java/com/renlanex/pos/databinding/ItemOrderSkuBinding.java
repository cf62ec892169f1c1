/*
 * Holds the child views of one inflated item_order_sku tree in final fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the tree and pass it to bind, which finds
 * each required child by ID and hands them all to the private constructor. bind also works on a
 * tree inflated elsewhere. A missing child, or a root that is not a LinearLayout, makes bind
 * throw, so it never returns a partly filled binding.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ItemOrderSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView promotionImage;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView unitText;

  private ItemOrderSkuBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeText,
      @NonNull LinearLayout layoutMain, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull ImageView promotionImage, @NonNull TextView quantityText,
      @NonNull TextView subtotalText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.layoutMain = layoutMain;
    this.nameText = nameText;
    this.priceText = priceText;
    this.promotionImage = promotionImage;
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
  public static ItemOrderSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but passing attach as false lets it derive layout params from
    // that parent without adding the view. The addView below then keeps those params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSkuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // failed. The checks run in a fixed order, so if priceText and unitText are both absent, only
    // priceText is reported.
    missingId: {
      id = R.id.barcodeText;
      TextView barcodeText = rootView.findViewById(id);
      if (barcodeText == null) {
        break missingId;
      }

      // The root doubles as layoutMain. A root of another type fails here with a
      // ClassCastException, not the missing-view exception.
      LinearLayout layoutMain = (LinearLayout) rootView;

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

      id = R.id.promotionImage;
      ImageView promotionImage = rootView.findViewById(id);
      if (promotionImage == null) {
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

      return new ItemOrderSkuBinding((LinearLayout) rootView, barcodeText, layoutMain, nameText,
          priceText, promotionImage, quantityText, subtotalText, unitText);
    }
    // Reached only through a break, since the block otherwise returns. The resolved name has the
    // form package:id/entry, for example ending in id/nameText when nameText was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
