/*
 * Wraps the item_choose_category layout in a holder for its root LinearLayout and six views. The
 * inflate overloads inflate the layout and call bind. bind takes the root as mainLayout and finds
 * the other five children by id in field order. If any of them is missing, bind throws a
 * NullPointerException naming the first absent one.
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

public final class ItemChooseCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout arrowLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as plain View, so any widget carrying the paddingView id satisfies bind.
   */
  @NonNull
  public final View paddingView;

  @NonNull
  public final ImageView tickImage;

  /**
   * Private; instances exist only after bind has null-checked each child view.
   */
  private ItemChooseCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull LinearLayout arrowLayout, @NonNull LinearLayout mainLayout,
      @NonNull TextView nameText, @NonNull View paddingView, @NonNull ImageView tickImage) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.arrowLayout = arrowLayout;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.paddingView = paddingView;
    this.tickImage = tickImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; attaching is handled by the addView below, which
    // throws if the parent is null and the flag is true.
    View root = inflater.inflate(R.layout.item_choose_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first missing view. For example, with arrowLayout and tickImage both
    // absent, only arrowLayout is reported.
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

      // Taken from the root rather than looked up, so this step can never trigger the missing-view
      // path.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // No cast is needed beyond View, so this check fails only when no view with the id exists.
      id = R.id.paddingView;
      View paddingView = rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.tickImage;
      ImageView tickImage = rootView.findViewById(id);
      if (tickImage == null) {
        break missingId;
      }

      return new ItemChooseCategoryBinding((LinearLayout) rootView, arrowImage, arrowLayout,
          mainLayout, nameText, paddingView, tickImage);
    }
    // Converts the id of the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
