/*
 * Gives typed access to the views of the item_credit_bill layout so callers skip repeated
 * findViewById calls. Both inflate overloads build the tree from that layout and pass its root to
 * bind. bind looks up each required child by id in field order and either returns a filled
 * instance or throws naming the first id it could not find. The root LinearLayout also serves as
 * mainLayout, so those two references are the same object.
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

public final class ItemCreditBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind takes it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView payAllText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  private ItemCreditBillBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull TextView nameText, @NonNull TextView payAllText, @NonNull TextView priceText,
      @NonNull TextView quantityText) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.payAllText = payAllText;
    this.priceText = priceText;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root comes back detached and callers must add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind needs; adding to the parent is then done by hand only when asked.
    View root = inflater.inflate(R.layout.item_credit_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditBillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the given view is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.payAllText;
      TextView payAllText = rootView.findViewById(id);
      if (payAllText == null) {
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

      return new ItemCreditBillBinding((LinearLayout) rootView, mainLayout, nameText, payAllText,
          priceText, quantityText);
    }
    // getResourceName turns the int left in id into its resource name, so an absent priceText
    // yields a message ending in its qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
