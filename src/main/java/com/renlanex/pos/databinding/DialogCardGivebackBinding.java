/*
 * Binds the dialog_card_giveback layout: inflate produces the views and bind collects a StateView
 * and five TextViews from under the LinearLayout root into final fields. It differs from the book
 * giveback binding only by the extra totalAmountText view, which is required like the rest. A
 * missing view stops binding at that ID and throws with its resource name, so a returned instance
 * never holds null.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class DialogCardGivebackBinding implements ViewBinding {
  /**
   * Layout root exposed by getRoot; the six children are reached through the public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView depositAmountText;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Sixth child; bind fails if the layout lacks it, just as for the others.
   */
  @NonNull
  public final TextView totalAmountText;

  /**
   * Private constructor; bind is its only caller, after all six lookups.
   */
  private DialogCardGivebackBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn,
      @NonNull TextView depositAmountText, @NonNull StateView stateView,
      @NonNull TextView submitBtn, @NonNull TextView titleText,
      @NonNull TextView totalAmountText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.depositAmountText = depositAmountText;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
    this.totalAmountText = totalAmountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardGivebackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardGivebackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through LayoutInflater would return the parent, so false is passed to get back the
    // inflated root for bind.
    View root = inflater.inflate(R.layout.dialog_card_giveback, parent, false);
    // The caller-requested attach happens here and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardGivebackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the six searches, so a break leaves it on the first missing view
    // and the remaining ones go unchecked.
    missingId: {
      id = R.id.closeBtn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.depositAmountText;
      TextView depositAmountText = rootView.findViewById(id);
      if (depositAmountText == null) {
        break missingId;
      }

      id = R.id.stateView;
      // A view with this ID that is not a StateView throws ClassCastException here instead of
      // following the missing-ID path.
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalAmountText;
      TextView totalAmountText = rootView.findViewById(id);
      if (totalAmountText == null) {
        break missingId;
      }

      // Reached only with six non-null children; the root must be a LinearLayout for the cast.
      return new DialogCardGivebackBinding((LinearLayout) rootView, closeBtn, depositAmountText,
          stateView, submitBtn, titleText, totalAmountText);
    }
    // Example: if totalAmountText is absent, id is R.id.totalAmountText, and its resource name is
    // appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
