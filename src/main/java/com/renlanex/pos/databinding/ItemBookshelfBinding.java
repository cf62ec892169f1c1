/*
 * Binds four text views and mainLayout in the item_bookshelf layout, all located by id. bind walks
 * countText, deleteText, editText, idText and mainLayout in that order and quits at the first
 * null. inflate supplies a tree from item_bookshelf and optionally attaches it first.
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

public final class ItemBookshelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView idText;

  /**
   * Unlike rootView, this comes from an id lookup, so it may be the root itself if the root
   * carries R.id.mainLayout, or it may be a descendant.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private ItemBookshelfBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull TextView deleteText, @NonNull TextView editText, @NonNull TextView idText,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.countText = countText;
    this.deleteText = deleteText;
    this.editText = editText;
    this.idText = idText;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps attachment under control here, while still using parent for
    // layout parameters.
    View root = inflater.inflate(R.layout.item_bookshelf, parent, false);
    // Attaching happens before bind, so if bind throws, root is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.deleteText;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      // findViewById is generic, so the result is assigned to LinearLayout without an explicit
      // cast; a view of another type with this id fails with ClassCastException.
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      return new ItemBookshelfBinding((LinearLayout) rootView, countText, deleteText, editText,
          idText, mainLayout);
    }
    // Example: if deleteText exists but editText does not, id equals R.id.editText here, and
    // idText and mainLayout are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
