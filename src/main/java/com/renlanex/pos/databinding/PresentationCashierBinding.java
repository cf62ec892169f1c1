/*
 * Maps the eleven child views of the presentation_cashier layout to typed fields. The views
 * include a RecyclerView, an image banner, a divider, and total and message texts. The inflate
 * overloads create the tree and pass its root to bind. bind searches for each id in a fixed order
 * and throws on the first one missing. It builds the binding only when every view is found, and
 * getRoot returns the LinearLayout root that bind was given.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;
import com.youth.banner.Banner;

/**
 * Every field is final and is set once by the private constructor, which bind calls only after all
 * eleven lookups succeed.
 */
public final class PresentationCashierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cashierLayout;

  @NonNull
  public final RecyclerView cashierList;

  /**
   * This field is typed as plain View, so the element with this id may be any view class.
   */
  @NonNull
  public final View divideLine;

  /**
   * This field has the Banner type from the com.youth.banner library. The view with id
   * dualScreenBanner must be that type for the assignment in bind to work.
   */
  @NonNull
  public final Banner dualScreenBanner;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout noSkuLayout;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView refundText;

  @NonNull
  public final ImageView settlementImage;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView totalPriceText;

  private PresentationCashierBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cashierLayout, @NonNull RecyclerView cashierList,
      @NonNull View divideLine, @NonNull Banner dualScreenBanner, @NonNull TextView messageText,
      @NonNull LinearLayout noSkuLayout, @NonNull TextView quantityText,
      @NonNull TextView refundText, @NonNull ImageView settlementImage,
      @NonNull LinearLayout totalLayout, @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.cashierLayout = cashierLayout;
    this.cashierList = cashierList;
    this.divideLine = divideLine;
    this.dualScreenBanner = dualScreenBanner;
    this.messageText = messageText;
    this.noSkuLayout = noSkuLayout;
    this.quantityText = quantityText;
    this.refundText = refundText;
    this.settlementImage = settlementImage;
    this.totalLayout = totalLayout;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static PresentationCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is given.
    // The parent only supplies layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.presentation_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already-inflated tree whose root is a LinearLayout holding all eleven ids.
   */
  @NonNull
  public static PresentationCashierBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Each step records its id before searching. On a null result the break leaves id pointing
      // at that view, and the remaining lookups never run.
      id = R.id.cashierLayout;
      RelativeLayout cashierLayout = rootView.findViewById(id);
      if (cashierLayout == null) {
        break missingId;
      }

      id = R.id.cashierList;
      RecyclerView cashierList = rootView.findViewById(id);
      if (cashierList == null) {
        break missingId;
      }

      id = R.id.divideLine;
      // No cast is needed for this lookup, because any View matches the declared type.
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.dualScreenBanner;
      Banner dualScreenBanner = rootView.findViewById(id);
      if (dualScreenBanner == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.noSkuLayout;
      LinearLayout noSkuLayout = rootView.findViewById(id);
      if (noSkuLayout == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.refundText;
      TextView refundText = rootView.findViewById(id);
      if (refundText == null) {
        break missingId;
      }

      id = R.id.settlementImage;
      ImageView settlementImage = rootView.findViewById(id);
      if (settlementImage == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.totalPriceText;
      TextView totalPriceText = rootView.findViewById(id);
      if (totalPriceText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass. A root that is not a LinearLayout
      // therefore fails with ClassCastException instead of the missing-view message.
      return new PresentationCashierBinding((LinearLayout) rootView, cashierLayout, cashierList,
          divideLine, dualScreenBanner, messageText, noSkuLayout, quantityText, refundText,
          settlementImage, totalLayout, totalPriceText);
    }
    // Converts the failing id into its resource name. For example, a layout without totalPriceText
    // fails with a message naming that id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
