/*
 * Wraps the item_book_print layout, whose only bound child is the CheckBox bookCheck. inflate
 * creates the tree, and bind confirms that bookCheck is present, returning the binding or throwing
 * with the missing id's name.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ItemBookPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox bookCheck;

  private ItemBookPrintBinding(@NonNull LinearLayout rootView, @NonNull CheckBox bookCheck) {
    this.rootView = rootView;
    this.bookCheck = bookCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately after inflation, so the inflater always receives false.
    View root = inflater.inflate(R.layout.item_book_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only possible failure message names R.id.bookCheck.
   */
  @NonNull
  public static ItemBookPrintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bookCheck;
      CheckBox bookCheck = rootView.findViewById(id);
      if (bookCheck == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemBookPrintBinding((LinearLayout) rootView, bookCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
