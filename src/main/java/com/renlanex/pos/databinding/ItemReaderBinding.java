/*
 * Binds the item_reader layout into a holder with three TextViews and a nested LinearLayout.
 * inflate builds the tree, bind resolves each child by id, and the constructor freezes them with
 * the root; getRoot returns that root for the caller to place.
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

public final class ItemReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  private ItemReaderBinding(@NonNull LinearLayout rootView, @NonNull TextView idText,
      @NonNull LinearLayout mainLayout, @NonNull TextView nameText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.idText = idText;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView below does when requested, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.idText;
      TextView idText = (TextView) rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      // mainLayout is found by an id search that covers the root and its descendants, then cast to
      // LinearLayout. A view of another type with that id throws ClassCastException instead of
      // reaching the missing-view path.
      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = (TextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      return new ItemReaderBinding((LinearLayout) rootView, idText, mainLayout, nameText, phoneText);
    }
    // Example: if phoneText is absent, the three earlier lookups pass, the break leaves id at
    // R.id.phoneText, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
