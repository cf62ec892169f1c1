/*
 * Wraps the dialog_card_read layout and holds its one required child, payAnimation, which is found
 * by id. Both inflate overloads lead into bind, which checks that the view exists before the
 * private constructor stores it, so a built instance never holds a null field.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogCardReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView payAnimation;

  private DialogCardReadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView payAnimation) {
    this.rootView = rootView;
    this.payAnimation = payAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here stops the inflater from attaching the view. The parent only supplies
    // layout params, and the view is attached below only when that is requested.
    View root = inflater.inflate(R.layout.dialog_card_read, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardReadBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.payAnimation;
      ImageView payAnimation = rootView.findViewById(id);
      if (payAnimation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DialogCardReadBinding((LinearLayout) rootView, payAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
