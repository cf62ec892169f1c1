/*
 * Gives typed access to the seven TextViews of the item_credit_bill_history row, whose root is a
 * LinearLayout kept privately and returned by getRoot. The inflate overloads build the tree from
 * that layout and hand its root to bind. bind finds each child by id in the order the fields are
 * declared, then either builds the instance or throws with the name of the first id that came back
 * null. No field here refers to the root itself, unlike the bindings that expose it as mainLayout.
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

public final class ItemCreditBillHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdOperatorText;

  @NonNull
  public final TextView createdTimeText;

  @NonNull
  public final TextView organizationText;

  @NonNull
  public final TextView payOperatorText;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView typeText;

  private ItemCreditBillHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdOperatorText, @NonNull TextView createdTimeText,
      @NonNull TextView organizationText, @NonNull TextView payOperatorText,
      @NonNull TextView payTimeText, @NonNull TextView priceText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.createdOperatorText = createdOperatorText;
    this.createdTimeText = createdTimeText;
    this.organizationText = organizationText;
    this.payOperatorText = payOperatorText;
    this.payTimeText = payTimeText;
    this.priceText = priceText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attachment: the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the row's own root so bind can search it; the parent,
    // when given, still supplies layout params and receives the view only if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_credit_bill_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditBillHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null, so if both createdOperatorText and typeText are absent
      // only createdOperatorText is named in the exception.
      id = R.id.createdOperatorText;
      TextView createdOperatorText = rootView.findViewById(id);
      if (createdOperatorText == null) {
        break missingId;
      }

      id = R.id.createdTimeText;
      TextView createdTimeText = rootView.findViewById(id);
      if (createdTimeText == null) {
        break missingId;
      }

      id = R.id.organizationText;
      TextView organizationText = rootView.findViewById(id);
      if (organizationText == null) {
        break missingId;
      }

      id = R.id.payOperatorText;
      TextView payOperatorText = rootView.findViewById(id);
      if (payOperatorText == null) {
        break missingId;
      }

      id = R.id.payTimeText;
      TextView payTimeText = rootView.findViewById(id);
      if (payTimeText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all seven lookups succeed, so a missing
      // child is reported before a wrong root type would raise ClassCastException.
      return new ItemCreditBillHistoryBinding((LinearLayout) rootView, createdOperatorText,
          createdTimeText, organizationText, payOperatorText, payTimeText, priceText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
