/*
 * Binds the dialog_liberary_category layout, whose LinearLayout root holds a ListView for
 * categories and a title TextView. inflate creates the layout and hands its root to bind. bind
 * finds both views by ID and throws if either is missing, so the two fields are always set.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogLiberaryCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView categoryList;

  @NonNull
  public final TextView titleText;

  private DialogLiberaryCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView categoryList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiberaryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiberaryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added by hand
    // after inflating.
    View root = inflater.inflate(R.layout.dialog_liberary_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiberaryCategoryBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.categoryList;
      ListView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // class fails with ClassCastException rather than the missing-view message.
      return new DialogLiberaryCategoryBinding((LinearLayout) rootView, categoryList, titleText);
    }
    // If categoryList is missing, titleText is never looked up, so the message names categoryList
    // even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
