/*
 * Binds the one RecyclerView with ID patternList from the dialog_sku_pricemode layout to a public
 * final field. It uses the same ID and field name as the binding for dialog_sku_pattern, but the
 * lookup runs only under this layout's root. bind throws if the view is missing or if the root is
 * not a LinearLayout.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogSkuPricemodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView patternList;

  /**
   * Private; instances come only from bind, after patternList has been found.
   */
  private DialogSkuPricemodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView patternList) {
    this.rootView = rootView;
    this.patternList = patternList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkuPricemodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkuPricemodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the value reaching bind is the inflated root, not parent.
    View root = inflater.inflate(R.layout.dialog_sku_pricemode, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkuPricemodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, any break means patternList is missing from this layout, and id keeps
    // R.id.patternList for the message.
    missingId: {
      id = R.id.patternList;
      RecyclerView patternList = rootView.findViewById(id);
      if (patternList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSkuPricemodeBinding((LinearLayout) rootView, patternList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
