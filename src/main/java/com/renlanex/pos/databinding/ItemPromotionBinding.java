/*
 * Binds the item_promotion layout, a LinearLayout root holding one promotionCheck CheckBox found
 * by ID. Inflate builds the tree and calls bind, which returns the binding when the CheckBox
 * exists and otherwise throws naming it.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ItemPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox promotionCheck;

  private ItemPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox promotionCheck) {
    this.rootView = rootView;
    this.promotionCheck = promotionCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the missing view.
    int id;
    // id is assigned only on the failure path. That is enough for the code after the block, which
    // is reached only through the break because the block otherwise returns.
    missingId: {
      CheckBox promotionCheck = rootView.findViewById(R.id.promotionCheck);
      if (promotionCheck == null) {
        id = R.id.promotionCheck;
        break missingId;
      }
      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new ItemPromotionBinding((LinearLayout) rootView, promotionCheck);
    }
    // getResourceName gives the package:id/promotionCheck form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
