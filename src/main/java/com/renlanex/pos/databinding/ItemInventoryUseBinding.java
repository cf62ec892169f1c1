/*
 * Binds the item_inventory_use layout to typed fields: the root LinearLayout, which also serves as
 * mainLayout, and five children found by ID. Both inflate overloads end in bind, so the checks in
 * bind apply to every binding created here. Lookup order decides which missing view is reported
 * when several are absent.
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

public final class ItemInventoryUseBinding implements ViewBinding {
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
  public final TextView quantityText;

  @NonNull
  public final TextView unitText;

  private ItemInventoryUseBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeText,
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
  public static ItemInventoryUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there, because attaching
    // happens through addView below; that call needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_inventory_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryUseBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the ID it was searching
    // for, and the code after the block turns that ID into the exception.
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

      // The root doubles as mainLayout and is cast instead of looked up; this cast is where a
      // non-LinearLayout root fails.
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

      // Reached only after all five lookups succeed, so every field of the binding is non-null.
      return new ItemInventoryUseBinding((LinearLayout) rootView, barcodeText, deleteLayout,
          mainLayout, nameText, quantityText, unitText);
    }
    // Converts the failing ID to its resource name so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
