/*
 * Binds item_card_record: four text views and mainLayout, each found by id under the root. The
 * inflate overloads build the view tree and hand its root to bind. bind checks amountText,
 * giftAmountText, mainLayout, operatorText and timeText in turn. It either returns a binding
 * holding all five plus the root, or throws, naming the first id that was not found.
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

public final class ItemCardRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView giftAmountText;

  /**
   * Found through R.id.mainLayout, so it is the root only if the root itself carries that id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final TextView timeText;

  private ItemCardRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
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
  public static ItemCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout attributes on the root resolve against parent when one is given; with a null parent
    // they are not applied.
    View root = inflater.inflate(R.layout.item_card_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      // If this lookup fails, operatorText and timeText are not searched, and the message names
      // R.id.mainLayout.
      id = R.id.mainLayout;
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

      // Reached only after all five lookups succeed; the root cast throws ClassCastException for
      // any other view type.
      return new ItemCardRecordBinding((LinearLayout) rootView, amountText, giftAmountText,
          mainLayout, operatorText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers need no null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
