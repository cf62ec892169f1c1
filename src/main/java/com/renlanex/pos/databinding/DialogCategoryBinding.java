/*
 * Wraps the dialog_category layout, binding an ImageView, a LinearLayout, a ListView and a
 * TextView under a LinearLayout root. Either inflate overload produces the root view and hands it
 * to bind. bind resolves the four ids and only then calls the private constructor, so a missing id
 * ends in NullPointerException instead of a half-filled instance.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allTickImage;

  @NonNull
  public final LinearLayout allTypeLayout;

  @NonNull
  public final ListView categoryList;

  @NonNull
  public final TextView titleText;

  private DialogCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView allTickImage,
      @NonNull LinearLayout allTypeLayout, @NonNull ListView categoryList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.allTickImage = allTickImage;
    this.allTypeLayout = allTypeLayout;
    this.categoryList = categoryList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves the same as the three-argument form with a null parent and attachToParent false, so
   * the view is not added to any view group.
   */
  @NonNull
  public static DialogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Passing true would make
    // the inflater return parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error message.
    int id;
    // The checks run in field order, so if allTickImage and categoryList are both missing, the
    // exception names allTickImage.
    missingId: {
      id = R.id.allTickImage;
      ImageView allTickImage = rootView.findViewById(id);
      if (allTickImage == null) {
        break missingId;
      }

      id = R.id.allTypeLayout;
      LinearLayout allTypeLayout = rootView.findViewById(id);
      if (allTypeLayout == null) {
        break missingId;
      }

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

      // rootView is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogCategoryBinding((LinearLayout) rootView, allTickImage, allTypeLayout,
          categoryList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
