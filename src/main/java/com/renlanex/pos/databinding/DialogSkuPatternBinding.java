/*
 * Binds the one RecyclerView with ID patternList from the dialog_sku_pattern layout to a public
 * final field. Both inflate overloads finish in bind, which throws if that view is missing or if
 * the root is not a LinearLayout.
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

public final class DialogSkuPatternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView patternList;

  /**
   * Private; bind calls it only once patternList was found.
   */
  private DialogSkuPatternBinding(@NonNull LinearLayout rootView,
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
  public static DialogSkuPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkuPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root for bind rather than parent.
    View root = inflater.inflate(R.layout.dialog_sku_pattern, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkuPatternBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break can only mean patternList is absent, since it is the sole lookup; id still holds
    // R.id.patternList for the message.
    missingId: {
      id = R.id.patternList;
      RecyclerView patternList = rootView.findViewById(id);
      if (patternList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSkuPatternBinding((LinearLayout) rootView, patternList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
