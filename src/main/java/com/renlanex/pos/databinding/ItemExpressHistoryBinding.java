/*
 * Gives typed access to the item_express_history row: an operator and a time TextView under a root
 * LinearLayout that is also exposed as mainLayout. The inflate overloads build the tree from
 * item_express_history and pass the root to bind, which checks operatorText then timeText and
 * throws naming the first one not found.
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

public final class ItemExpressHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; taken by cast, never by id lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final TextView timeText;

  private ItemExpressHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull TextView operatorText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.operatorText = operatorText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so the returned view is the row root; the parent gets it only through
    // addView below.
    View root = inflater.inflate(R.layout.item_express_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first in this bind, so a root that is not a LinearLayout throws
      // ClassCastException before either id is checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.operatorText;
      TextView operatorText = rootView.findViewById(id);
      if (operatorText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemExpressHistoryBinding((LinearLayout) rootView, mainLayout, operatorText,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
