/*
 * Binds the presentation_settlement layout. inflate builds the tree and passes its root to bind,
 * which finds three child views by id and builds the binding only when all three exist; otherwise
 * it throws naming the first missing id. getRoot returns the LinearLayout root. The same
 * messageText and noSkuLayout ids appear in the cashier presentation layout, and each binding
 * searches for them only under its own root.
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

public final class PresentationSettlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dualScreenImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout noSkuLayout;

  private PresentationSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dualScreenImage, @NonNull TextView messageText,
      @NonNull LinearLayout noSkuLayout) {
    this.rootView = rootView;
    this.dualScreenImage = dualScreenImage;
    this.messageText = messageText;
    this.noSkuLayout = noSkuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.presentation_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationSettlementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw, with id left at the view that was not
    // found; dualScreenImage is checked first.
    missingId: {
      id = R.id.dualScreenImage;
      ImageView dualScreenImage = rootView.findViewById(id);
      if (dualScreenImage == null) {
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

      // The root passed in must itself be a LinearLayout, or this cast throws.
      return new PresentationSettlementBinding((LinearLayout) rootView, dualScreenImage,
          messageText, noSkuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
