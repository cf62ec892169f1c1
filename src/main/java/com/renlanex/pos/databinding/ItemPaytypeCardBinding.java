/*
 * Binds the item_paytype_card layout: a LinearLayout root holding a RelativeLayout mainLayout and
 * a typeText, both found by ID. Inflate builds the tree and calls bind. bind returns a binding
 * only when both children exist and otherwise throws, naming the absent one.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ItemPaytypeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID under the root rather than taken from the root. Because findViewById casts to
   * RelativeLayout, a view of another type under this ID would throw a ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView typeText;

  private ItemPaytypeCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaytypeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaytypeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paytype_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaytypeCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // mainLayout is checked before typeText, so when both are absent the message names mainLayout.
    missingId: {
      id = R.id.mainLayout;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPaytypeCardBinding((LinearLayout) rootView, mainLayout, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
