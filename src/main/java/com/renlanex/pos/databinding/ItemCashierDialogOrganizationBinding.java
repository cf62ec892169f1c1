/*
 * Wraps the item_cashier_dialog_organization layout in a holder for its root and a single nameText
 * child. Either inflate overload inflates the layout and calls bind. bind casts the root and looks
 * up nameText, throwing a NullPointerException with the resource name if nameText is absent.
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

public final class ItemCashierDialogOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from the root view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  private ItemCashierDialogOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashierDialogOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashierDialogOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if asked, is done by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cashier_dialog_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashierDialogOrganizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is reused as mainLayout without an id lookup, so only nameText can trigger the
      // missing-view path.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemCashierDialogOrganizationBinding((LinearLayout) rootView, mainLayout,
          nameText);
    }
    // Reached only when nameText is absent, so id always equals R.id.nameText here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
