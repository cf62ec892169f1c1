/*
 * Binds the views of the presentation_cashier_small layout. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up nine child views by id and hands them, with
 * the root, to the private constructor, so the public fields are set only when every lookup
 * succeeded. getRoot returns the LinearLayout root. Callers either inflate a fresh tree or call
 * bind on one already inflated, and in both cases the root must be a LinearLayout.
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

public final class PresentationCashierSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cashierLayout;

  @NonNull
  public final RecyclerView cashierList;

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

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field is ever null.
   */
  private PresentationCashierSmallBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cashierLayout, @NonNull RecyclerView cashierList,
      @NonNull TextView messageText, @NonNull LinearLayout noSkuLayout,
      @NonNull TextView quantityText, @NonNull TextView refundText,
      @NonNull ImageView settlementImage, @NonNull LinearLayout totalLayout,
      @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.cashierLayout = cashierLayout;
    this.cashierList = cashierList;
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

  @NonNull
  public static PresentationCashierSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationCashierSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent without
    // attaching. Attaching is done below only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.presentation_cashier_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationCashierSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a jump to the throw below, skipping the
    // return, and id still holds the id that failed. Lookups run in field order, so if both
    // messageText and quantityText are missing, only messageText is reported.
    missingId: {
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

      // The cast requires the passed view itself to be a LinearLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new PresentationCashierSmallBinding((LinearLayout) rootView, cashierLayout,
          cashierList, messageText, noSkuLayout, quantityText, refundText, settlementImage,
          totalLayout, totalPriceText);
    }
    // getResourceName returns the full package:type/entry name, so the message names the exact
    // view id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
