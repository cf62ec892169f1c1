/*
 * Wraps the item_cashier_member layout in a holder for its root LinearLayout and six child views.
 * The inflate overloads inflate the layout and delegate to bind. bind finds each child by id in
 * field order and throws a NullPointerException naming the first one that is missing. Unlike
 * several sibling bindings, mainLayout here is found by its own id rather than taken from the
 * root.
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

public final class ItemCashierMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView chooseText;

  @NonNull
  public final TextView levelText;

  /**
   * Found by R.id.mainLayout during bind, so it is a separate lookup from rootView. A missing
   * mainLayout id fails bind.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  /**
   * Private; only bind creates instances, after checking each argument for null.
   */
  private ItemCashierMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText,
      @NonNull TextView chooseText, @NonNull TextView levelText, @NonNull LinearLayout mainLayout,
      @NonNull TextView nameText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.chooseText = chooseText;
    this.levelText = levelText;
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
  public static ItemCashierMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashierMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is returned. The parent only provides layout params, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_cashier_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashierMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for error reporting. For example, if both levelText and phoneText are missing,
    // the exception names levelText because the block is left there.
    missingId: {
      id = R.id.balanceText;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.chooseText;
      TextView chooseText = rootView.findViewById(id);
      if (chooseText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      // This is a real lookup, so a layout whose mainLayout id is absent is rejected even if the
      // root itself is a LinearLayout.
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

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      // All six lookups succeeded; the root still has to be a LinearLayout, or the cast throws.
      return new ItemCashierMemberBinding((LinearLayout) rootView, balanceText, chooseText,
          levelText, mainLayout, nameText, phoneText);
    }
    // id holds the value of the step that failed, and it is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
