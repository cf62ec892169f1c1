/*
 * Wraps the item_cashier layout in a typed holder of eleven child views plus its root
 * LinearLayout. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * each child in a fixed order and stops at the first missing one. It then throws a
 * NullPointerException naming that id; otherwise it builds the holder through the private
 * constructor. Once built, every field is final and non-null, so callers can use the views without
 * null checks.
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

public final class ItemCashierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final LinearLayout plusLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView promotionImage;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final ImageView reduceImage;

  @NonNull
  public final LinearLayout reduceLayout;

  @NonNull
  public final TextView subtotalText;

  /**
   * Private, so instances come only from bind, which has already null-checked every view it passes
   * in.
   */
  private ItemCashierBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteImage,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout mainLayout,
      @NonNull TextView nameText, @NonNull ImageView plusImage, @NonNull LinearLayout plusLayout,
      @NonNull TextView priceText, @NonNull ImageView promotionImage,
      @NonNull TextView quantityText, @NonNull ImageView reduceImage,
      @NonNull LinearLayout reduceLayout, @NonNull TextView subtotalText) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.deleteLayout = deleteLayout;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.plusImage = plusImage;
    this.plusLayout = plusLayout;
    this.priceText = priceText;
    this.promotionImage = promotionImage;
    this.quantityText = quantityText;
    this.reduceImage = reduceImage;
    this.reduceLayout = reduceLayout;
    this.subtotalText = subtotalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so that the root view is
    // returned. The parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_cashier, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in field order, so when several views are missing only the first is
    // reported. For example, if nameText and priceText are both absent, the error names nameText
    // and priceText is never checked.
    missingId: {
      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      // Needs no lookup or id: the root is taken as mainLayout, so a wrong root type fails with a
      // ClassCastException rather than the missing-view error.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.plusImage;
      ImageView plusImage = rootView.findViewById(id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.plusLayout;
      LinearLayout plusLayout = rootView.findViewById(id);
      if (plusLayout == null) {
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

      id = R.id.reduceImage;
      ImageView reduceImage = rootView.findViewById(id);
      if (reduceImage == null) {
        break missingId;
      }

      id = R.id.reduceLayout;
      LinearLayout reduceLayout = rootView.findViewById(id);
      if (reduceLayout == null) {
        break missingId;
      }

      id = R.id.subtotalText;
      TextView subtotalText = rootView.findViewById(id);
      if (subtotalText == null) {
        break missingId;
      }

      // Reached only after all ten id lookups have returned non-null views.
      return new ItemCashierBinding((LinearLayout) rootView, deleteImage, deleteLayout, mainLayout,
          nameText, plusImage, plusLayout, priceText, promotionImage, quantityText, reduceImage,
          reduceLayout, subtotalText);
    }
    // id still holds the failed lookup's value when the labeled block is left, and that value is
    // converted to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
