/*
 * Binds the item_member_record layout to typed fields: a root LinearLayout and five views found by
 * ID. inflate creates the tree and always hands it to bind. bind checks the views in the order
 * amountText, giftAmountText, mainLayout, operatorText, timeText, and the first missing one stops
 * the binding with an exception naming it.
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

public final class ItemMemberRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView giftAmountText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final TextView timeText;

  private ItemMemberRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull TextView giftAmountText, @NonNull LinearLayout mainLayout,
      @NonNull TextView operatorText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.giftAmountText = giftAmountText;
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
  public static ItemMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only; attaching is left to addView below, which
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search so that, after a break, it still holds the ID of the view
    // that was not found.
    missingId: {
      id = R.id.amountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.giftAmountText;
      TextView giftAmountText = rootView.findViewById(id);
      if (giftAmountText == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      // mainLayout is found by ID rather than assumed to be the root; findViewById would still
      // return the root if the root has this ID.
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout only once all five lookups have passed, so a root of
      // another type fails here rather than earlier.
      return new ItemMemberRecordBinding((LinearLayout) rootView, amountText, giftAmountText,
          mainLayout, operatorText, timeText);
    }
    // Reached only through a break, so id is always the missing view's ID when it is resolved to a
    // name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
