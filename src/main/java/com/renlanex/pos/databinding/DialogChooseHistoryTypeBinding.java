/*
 * Wraps the dialog_choose_history_type layout, binding four TextViews (allText, borrowText,
 * returnText and titleText) under a LinearLayout root. Both inflate overloads end in bind, which
 * resolves the ids in that order. bind throws NullPointerException naming the first id it cannot
 * find, so a returned instance always has every field set.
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

public final class DialogChooseHistoryTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView borrowText;

  @NonNull
  public final TextView returnText;

  @NonNull
  public final TextView titleText;

  private DialogChooseHistoryTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView allText,
      @NonNull TextView borrowText, @NonNull TextView returnText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.allText = allText;
    this.borrowText = borrowText;
    this.returnText = returnText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The returned root has no parent and no parent-derived LayoutParams until the caller adds it
   * somewhere.
   */
  @NonNull
  public static DialogChooseHistoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseHistoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the layout root; true would return parent
    // instead.
    View root = inflater.inflate(R.layout.dialog_choose_history_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseHistoryTypeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error message.
    int id;
    // If borrowText and titleText are both missing, the check for borrowText breaks first and the
    // message names borrowText.
    missingId: {
      id = R.id.allText;
      TextView allText = rootView.findViewById(id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.borrowText;
      TextView borrowText = rootView.findViewById(id);
      if (borrowText == null) {
        break missingId;
      }

      id = R.id.returnText;
      TextView returnText = rootView.findViewById(id);
      if (returnText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all four
      // children exist.
      return new DialogChooseHistoryTypeBinding((LinearLayout) rootView, allText, borrowText,
          returnText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
