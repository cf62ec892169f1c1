/*
 * Maps the modify_item_paytype layout to two references: the root LinearLayout, exposed as
 * mainLayout, and the payBtn text view found inside it. inflate creates the tree and calls bind.
 * bind throws if payBtn is absent; otherwise it returns a binding in which mainLayout and getRoot
 * refer to the same object.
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

public final class ModifyItemPaytypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView payBtn;

  private ModifyItemPaytypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull TextView payBtn) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.payBtn = payBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyItemPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyItemPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modify_item_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyItemPaytypeBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup. A root that is not a LinearLayout fails here with
    // ClassCastException, before payBtn is searched.
    LinearLayout mainLayout = (LinearLayout) rootView;

    // A missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // This is the only lookup. If payBtn is absent, id still holds its id, so the message below
      // names payBtn.
      id = R.id.payBtn;
      TextView payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      return new ModifyItemPaytypeBinding((LinearLayout) rootView, mainLayout, payBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
