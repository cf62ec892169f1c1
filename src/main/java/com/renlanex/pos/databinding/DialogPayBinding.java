/*
 * Binds the dialog_pay layout, a LinearLayout root whose only bound child is a
 * LottieAnimationView. inflate builds the tree and calls bind, which throws a NullPointerException
 * with the resource name if payAnimation is absent.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renlanex.pos.R;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView payAnimation;

  private DialogPayBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView payAnimation) {
    this.rootView = rootView;
    this.payAnimation = payAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean payAnimation was not found.
    missingId: {
      id = R.id.payAnimation;
      LottieAnimationView payAnimation = rootView.findViewById(id);
      if (payAnimation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogPayBinding((LinearLayout) rootView, payAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
