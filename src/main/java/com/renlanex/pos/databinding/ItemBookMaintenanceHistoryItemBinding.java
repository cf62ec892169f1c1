/*
 * Gives typed access to one image view and four text views in the
 * item_book_maintenance_history_item layout. Callers either inflate through one of the two factory
 * methods or bind an existing tree. Both paths end in bind, which checks all five ids and either
 * returns a binding or throws. The fields are final, so the views a binding refers to never
 * change.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

/**
 * Implements ViewBinding, whose contract is getRoot; here that root is a LinearLayout.
 */
public final class ItemBookMaintenanceHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView isbnText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  private ItemBookMaintenanceHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookImage, @NonNull TextView codeText, @NonNull TextView isbnText,
      @NonNull TextView nameText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.codeText = codeText;
    this.isbnText = isbnText;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookMaintenanceHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookMaintenanceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching, so that the root's layout attributes are read
    // against it.
    View root = inflater.inflate(R.layout.item_book_maintenance_history_item, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; this needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookMaintenanceHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run bookImage, codeText, isbnText, nameText, statusText. That order only decides
      // which id is reported when several are missing.
      id = R.id.bookImage;
      ImageView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.isbnText;
      TextView isbnText = rootView.findViewById(id);
      if (isbnText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemBookMaintenanceHistoryItemBinding((LinearLayout) rootView, bookImage, codeText,
          isbnText, nameText, statusText);
    }
    // For example, a layout lacking both isbnText and statusText fails at isbnText, since the
    // break happens before statusText is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
