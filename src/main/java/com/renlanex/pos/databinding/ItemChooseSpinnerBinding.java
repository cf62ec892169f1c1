/*
 * Wraps the item_choose_spinner layout in a holder for its root LinearLayout and three child
 * views. The inflate overloads inflate the layout and hand the root to bind. bind looks up
 * mainLayout, nameText and tickImage in that order. It builds the holder only if all three exist,
 * and otherwise throws a NullPointerException naming the first missing id.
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

public final class ItemChooseSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Obtained by R.id.mainLayout during bind rather than taken from the root, so it is a separate
   * lookup from rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView tickImage;

  private ItemChooseSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull TextView nameText, @NonNull ImageView tickImage) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.tickImage = tickImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned; the addView below does the attaching and
    // needs a non-null parent when asked to.
    View root = inflater.inflate(R.layout.item_choose_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both mainLayout and nameText reports mainLayout.
      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tickImage;
      ImageView tickImage = rootView.findViewById(id);
      if (tickImage == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must still be a LinearLayout for this cast to pass.
      return new ItemChooseSpinnerBinding((LinearLayout) rootView, mainLayout, nameText, tickImage);
    }
    // id is the value from the lookup that returned null, resolved to a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
