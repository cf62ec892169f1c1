/*
 * Binds the item_book_maintenance_history layout: three text views found by id, plus mainLayout,
 * which is the root itself. bind fills idText, quantityText and timeText in that order and fails
 * with the name of the first missing id. inflate feeds bind a freshly inflated tree.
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

public final class ItemBookMaintenanceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idText;

  /**
   * Refers to the same LinearLayout object as rootView, so changes made through either affect the
   * same view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView timeText;

  private ItemBookMaintenanceHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idText, @NonNull LinearLayout mainLayout, @NonNull TextView quantityText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.idText = idText;
    this.mainLayout = mainLayout;
    this.quantityText = quantityText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookMaintenanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookMaintenanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_maintenance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookMaintenanceHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.idText;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      // No lookup happens here and id is not changed, so mainLayout can never cause the failure
      // path; a miss on quantityText still reports R.id.quantityText.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.quantityText;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemBookMaintenanceHistoryBinding((LinearLayout) rootView, idText, mainLayout,
          quantityText, timeText);
    }
    // Throws rather than returning null, so callers never receive a binding with an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
