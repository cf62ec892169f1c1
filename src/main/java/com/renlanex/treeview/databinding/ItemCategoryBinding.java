/*
 * Holds typed references to the views of the item_category layout, so callers avoid their own
 * lookups. Both inflate overloads end in bind. bind finds each child by id and either returns a
 * filled instance or throws NullPointerException naming the first id it could not find. The root
 * view serves as both rootView and mainLayout.
 */
package com.renlanex.treeview.databinding;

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
 * Views of item_category, the row of the category trees.
 */
public final class ItemCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as mainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout arrowLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final View nameAppendView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View paddingView;

  @NonNull
  public final TextView topText;

  /**
   * Private, so the only instances are those bind builds after every required child has been
   * found.
   */
  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull LinearLayout arrowLayout, @NonNull LinearLayout mainLayout,
      @NonNull View nameAppendView, @NonNull TextView nameText, @NonNull View paddingView,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.arrowLayout = arrowLayout;
    this.mainLayout = mainLayout;
    this.nameAppendView = nameAppendView;
    this.nameText = nameText;
    this.paddingView = paddingView;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to derive the root's layout parameters from.
   */
  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because attaching would make it return the parent
    // instead of the layout root. When attachToParent is set, the root is added to the parent by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order: arrowImage, arrowLayout, nameAppendView, nameText,
   * paddingView, topText. The root is cast to LinearLayout, so a root of any other type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it was looking for.
    // Falling past the block therefore always means some view is missing.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.arrowLayout;
      LinearLayout arrowLayout = rootView.findViewById(id);
      if (arrowLayout == null) {
        break missingId;
      }

      // mainLayout is the root itself.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.nameAppendView;
      View nameAppendView = rootView.findViewById(id);
      if (nameAppendView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.paddingView;
      View paddingView = rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // rootView and mainLayout are passed the same object, so both fields point to the root.
      return new ItemCategoryBinding((LinearLayout) rootView, arrowImage, arrowLayout, mainLayout,
          nameAppendView, nameText, paddingView, topText);
    }
    // getResourceName gives the full resource name, so the message shows a readable name rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
