/*
 * Binds the item_barcode layout. bind looks up barcodeText and deleteLayout by id and throws with
 * the missing view's resource name if either is absent; otherwise it builds an object holding both
 * plus the root. layoutMain is the root itself rather than a child, so it is never searched for
 * and can never be the missing view.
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

public final class ItemBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Refers to the same LinearLayout as rootView and getRoot, so either handle reaches the same
   * view.
   */
  @NonNull
  public final LinearLayout layoutMain;

  private ItemBarcodeBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeText,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.deleteLayout = deleteLayout;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout parameters. addView attaches the root,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barcodeText;
      TextView barcodeText = (TextView) rootView.findViewById(id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = (LinearLayout) rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup and no null check, so it cannot trigger the
      // exception below.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new ItemBarcodeBinding((LinearLayout) rootView, barcodeText, deleteLayout, layoutMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
