/*
 * Binds the item_order layout to typed fields. The root LinearLayout doubles as mainLayout, and
 * the amount, order ID, status and time texts are found by ID. inflate always ends in bind, which
 * stops at the first missing text view and throws an exception naming it.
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

import com.renlanex.pos.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull LinearLayout mainLayout, @NonNull TextView orderIdText,
      @NonNull TextView statusText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.mainLayout = mainLayout;
    this.orderIdText = orderIdText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first absent view in the
    // order amountText, orderIdText, statusText, timeText.
    missingId: {
      id = R.id.amountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      // mainLayout is the root, taken by cast without a lookup, so only the four text views can be
      // reported missing.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.orderIdText;
      TextView orderIdText = rootView.findViewById(id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so all fields of the new binding are non-null.
      return new ItemOrderBinding((LinearLayout) rootView, amountText, mainLayout, orderIdText,
          statusText, timeText);
    }
    // Turns the missing ID into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
