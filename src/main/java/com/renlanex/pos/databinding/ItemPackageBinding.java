/*
 * Binds one item_package view tree: its eight looked-up children, plus the root, which also fills
 * mainLayout, sit in final fields. inflate builds the tree from the item_package layout and always
 * finishes in bind. bind searches for each child in turn and passes them to the private
 * constructor only when all are found. Any absent child ends in a NullPointerException naming its
 * resource, and a root that is not a LinearLayout ends in a ClassCastException.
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

public final class ItemPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Holds the root view, not a separate child; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView memberPriceText;

  @NonNull
  public final TextView minPriceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView unitText;

  private ItemPackageBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeText,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout mainLayout,
      @NonNull TextView memberPriceText, @NonNull TextView minPriceText, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull TextView quantityText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.deleteLayout = deleteLayout;
    this.mainLayout = mainLayout;
    this.memberPriceText = memberPriceText;
    this.minPriceText = minPriceText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the view is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the inflater only uses parent for layout params. The explicit addView
    // below does the attaching and requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup records its ID first, so a break reports the first absent view in field order.
    // If memberPriceText and minPriceText are both missing, only memberPriceText is named.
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

      // The root itself is mainLayout, which is why no ID is searched. The cast throws a
      // ClassCastException for any other root type.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.memberPriceText;
      TextView memberPriceText = rootView.findViewById(id);
      if (memberPriceText == null) {
        break missingId;
      }

      id = R.id.minPriceText;
      TextView minPriceText = rootView.findViewById(id);
      if (minPriceText == null) {
        break missingId;
      }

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

      id = R.id.unitText;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      return new ItemPackageBinding((LinearLayout) rootView, barcodeText, deleteLayout, mainLayout,
          memberPriceText, minPriceText, nameText, priceText, quantityText, unitText);
    }
    // Runs only after a break, because the block otherwise returns. The stored ID is resolved into
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
