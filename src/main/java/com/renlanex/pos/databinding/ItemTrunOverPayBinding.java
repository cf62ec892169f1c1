/*
 * Gives typed access to the views of the item_trun_over_pay layout: one inner LinearLayout and
 * three text views for name, number and price. inflate creates the layout and optionally attaches
 * it to a parent, then hands the root to bind. bind finds each child by id and throws a
 * NullPointerException for the first one it cannot find. The resulting binding only reads views
 * and does not change them.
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

public final class ItemTrunOverPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.layout_main_cashier, whose name differs from this field's name, so the id and
   * the field must be changed together.
   */
  @NonNull
  public final LinearLayout layoutMainCashier;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView priceText;

  private ItemTrunOverPayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMainCashier, @NonNull TextView nameText,
      @NonNull TextView numberText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.layoutMainCashier = layoutMainCashier;
    this.nameText = nameText;
    this.numberText = numberText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrunOverPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrunOverPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives layout parameters from parent but is never attached by the inflater
    // itself; attaching happens only through addView when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_trun_over_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrunOverPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go layout_main_cashier, nameText, numberText, priceText; if several are missing,
      // only the first one in this order appears in the exception.
      id = R.id.layout_main_cashier;
      LinearLayout layoutMainCashier = rootView.findViewById(id);
      if (layoutMainCashier == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // Cast to LinearLayout: the layout's root must be of that type, or this throws
      // ClassCastException.
      return new ItemTrunOverPayBinding((LinearLayout) rootView, layoutMainCashier, nameText,
          numberText, priceText);
    }
    // The id kept from the failed step is converted to its full resource name for the message, for
    // example the name of R.id.numberText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
